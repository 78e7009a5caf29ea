/*
 * Gives typed access to the five TextView entries of the activity_main layout, whose root is a
 * LinearLayout. The inflate overloads create the tree from R.layout.activity_main and delegate to
 * bind. bind finds each child by id in the order battery, booster, clean, cpu, photo, and builds
 * the binding only when all are present. A missing child makes bind throw a NullPointerException
 * naming that id instead of returning a partial binding.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iconBattery;

  @NonNull
  public final TextView iconBooster;

  @NonNull
  public final TextView iconClean;

  @NonNull
  public final TextView iconCpu;

  @NonNull
  public final TextView iconPhoto;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView iconBattery, @NonNull TextView iconBooster, @NonNull TextView iconClean, @NonNull TextView iconCpu, @NonNull TextView iconPhoto) {
    this.rootView = rootView;
    this.iconBattery = iconBattery;
    this.iconBooster = iconBooster;
    this.iconClean = iconClean;
    this.iconCpu = iconCpu;
    this.iconPhoto = iconPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; parent only
    // supplies layout params and the optional addView does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.icon_battery;
      TextView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.icon_booster;
      TextView iconBooster = ViewBindings.findChildViewById(rootView, id);
      if (iconBooster == null) {
        break missingId;
      }

      id = R.id.icon_clean;
      TextView iconClean = ViewBindings.findChildViewById(rootView, id);
      if (iconClean == null) {
        break missingId;
      }

      id = R.id.icon_cpu;
      TextView iconCpu = ViewBindings.findChildViewById(rootView, id);
      if (iconCpu == null) {
        break missingId;
      }

      id = R.id.icon_photo;
      TextView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type, for example
      // a view inflated from another layout.
      return new ActivityMainBinding((LinearLayout) rootView, iconBattery, iconBooster, iconClean, iconCpu, iconPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
