/*
 * Gives typed access to the dialog_booster_b layout: its RelativeLayout root, the action, content,
 * tips and title texts, and a close icon. Both inflate methods pass the inflated root to bind.
 * bind looks the five child views up by id in order and throws with the first missing one's
 * resource name. It also stores the root as clMain, so in a bound instance clMain and rootView are
 * the same view.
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

public final class DialogBoosterBBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  public DialogBoosterBBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull TextView actionText, @NonNull ImageView closeIcon, @NonNull TextView contentText,
      @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.actionText = actionText;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoosterBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoosterBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. The addView below does the attaching and needs a
    // non-null parent when asked to attach.
    View root = inflater.inflate(R.layout.dialog_booster_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoosterBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than found by id, so no missing-view check applies. A
      // root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout clMain = (RelativeLayout) rootView;

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Although its id is tv_close, this view is taken as an ImageView. The layout must put an
      // ImageView or a subclass under that id, or this assignment throws ClassCastException.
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

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBoosterBBinding((RelativeLayout) rootView, clMain, actionText, closeIcon,
          contentText, tipsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
