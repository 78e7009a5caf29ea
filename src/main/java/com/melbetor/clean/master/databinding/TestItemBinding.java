/*
 * Wraps the inflated test_item layout and holds typed references to its views. Callers either
 * inflate the layout through an inflate method or pass an existing root to bind. Both paths end in
 * bind, which looks up each required child by id and builds the binding, or throws if one is
 * missing. The root ConstraintLayout is stored as both rootView and clMain.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

public final class TestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public TestItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached here; attaching happens next,
    // so parent must be non-null when attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TestItemBinding((ConstraintLayout) rootView, clMain, tvTips, tvTitle);
    }
    // Reached only through a break, so id names the first child not found, checked in the order
    // tv_tips then tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
