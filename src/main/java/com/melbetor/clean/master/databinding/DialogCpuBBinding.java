/*
 * Gives typed access to the dialog_cpu_b layout: its RelativeLayout root, an app icon, the action
 * and content texts, and a close icon. Both inflate methods route the root to bind. bind finds the
 * four child views by id in a fixed order and throws on the first missing one. The root is also
 * stored as clMain, so a bound instance holds it in two fields.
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

public final class DialogCpuBBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  public DialogCpuBBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull ImageView iconApp, @NonNull TextView actionText, @NonNull ImageView closeIcon,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.iconApp = iconApp;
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
  public static DialogCpuBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpuBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the parent only shapes layout parameters. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cpu_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpuBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout clMain = (RelativeLayout) rootView;

      // Lookups run in this order, so if icon_app and tv_close are both missing, the message names
      // only icon_app.
      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new DialogCpuBBinding((RelativeLayout) rootView, clMain, iconApp, actionText,
          closeIcon, contentText);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
