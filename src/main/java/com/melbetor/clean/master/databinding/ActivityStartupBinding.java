/*
 * Gives typed access to the title icon and progress bar of the activity_startup layout. Both
 * inflate methods pass the inflated root to bind. bind finds the two views by id and throws with
 * the missing view's resource name when either is absent.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityStartupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.iconTitle = iconTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout
    // parameters, and the addView below attaches only on request.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_title;
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      // The bar is looked up under the id progress but stored as progressBar.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityStartupBinding((ConstraintLayout) rootView, iconTitle, progressBar);
    }
    // Reached only by a break, with id holding the first missing view's id. For example, a layout
    // lacking icon_title yields a message ending in id/icon_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
