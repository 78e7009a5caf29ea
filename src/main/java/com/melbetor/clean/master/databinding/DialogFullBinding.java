/*
 * Binds the dialog_full layout: a top icon, a content text and two action texts inside a
 * RelativeLayout root. inflate builds the tree from R.layout.dialog_full and passes the root to
 * bind. bind first takes the root itself as clMain and then finds the four children by id in
 * order. The binding is returned only when all are found; otherwise a NullPointerException reports
 * the first missing id.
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

/**
 * Binds the dialog_full layout. rootView and clMain are the same RelativeLayout. The layout is
 * also shown as notification RemoteViews.
 */
public final class DialogFullBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvClose;

  public DialogFullBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull ImageView iconTop, @NonNull TextView contentText, @NonNull TextView tvAction,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.iconTop = iconTop;
    this.contentText = contentText;
    this.tvAction = tvAction;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, which bind needs, rather than the
    // parent; attaching happens in the addView below when requested.
    View root = inflater.inflate(R.layout.dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // clMain is the root itself rather than a child lookup, so it can never be reported missing.
      // The cast throws ClassCastException if the root is not a RelativeLayout, before any id is
      // checked.
      RelativeLayout clMain = (RelativeLayout) rootView;

      id = R.id.icon_top;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      // The field contentText maps to the id tv_content.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // This second cast cannot fail, since the same view already passed the cast to clMain.
      return new DialogFullBinding((RelativeLayout) rootView, clMain, iconTop, contentText,
          tvAction, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
