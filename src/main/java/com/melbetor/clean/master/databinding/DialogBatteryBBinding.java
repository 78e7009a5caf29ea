/*
 * Gives typed access to the views of the dialog_battery_b layout: its RelativeLayout root, a
 * battery icon, and the action, close and content texts. Both inflate methods pass the inflated
 * root to bind. bind finds the four child views by id in order and throws with the first missing
 * one's resource name. It also stores the root as clMain, so in a binding made by bind, clMain and
 * rootView are the same view.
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

public final class DialogBatteryBBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ImageView iconBattery;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView contentText;

  public DialogBatteryBBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull ImageView iconBattery, @NonNull TextView actionText, @NonNull TextView closeText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.iconBattery = iconBattery;
    this.actionText = actionText;
    this.closeText = closeText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater. Passing true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.dialog_battery_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain is the root itself, not a child lookup, so it cannot be missing. The cast throws
      // ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout clMain = (RelativeLayout) rootView;

      id = R.id.icon_battery;
      ImageView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // In this layout tv_close must be a TextView, because the assignment casts whatever view
      // carries that id.
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new DialogBatteryBBinding((RelativeLayout) rootView, clMain, iconBattery, actionText,
          closeText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
