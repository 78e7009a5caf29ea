/*
 * Gives typed access to the dialog_clean_b layout: its RelativeLayout root, a top icon, the action
 * and content texts, and a close icon. Inflation ends in bind, which checks the four child views
 * by id in order and throws on the first one absent. bind also stores the root as clMain, so both
 * fields of a bound instance point to one view.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

public final class DialogCleanBBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  public DialogCleanBBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull ImageView iconTop, @NonNull TextView actionText, @NonNull ImageView closeIcon,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.iconTop = iconTop;
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here. Attachment happens below on request, and
    // fails at addView if the parent is null.
    View root = inflater.inflate(R.layout.dialog_clean_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain needs no lookup because it is the root. The cast fails with ClassCastException
      // before any lookup if the root is of another type.
      RelativeLayout clMain = (RelativeLayout) rootView;

      id = R.id.icon_top;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // The tv_close view is read as an ImageView, so its type in the layout must match or the
      // assignment throws ClassCastException.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new DialogCleanBBinding((RelativeLayout) rootView, clMain, iconTop, actionText,
          closeIcon, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
