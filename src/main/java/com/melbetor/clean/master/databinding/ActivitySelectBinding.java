/*
 * Holds typed references to the views of the activity_select screen: a clean action, a list, two
 * size labels and the included header as a HeaderBinding. inflate creates the tree from
 * R.layout.activity_select and passes the root to bind. bind checks the children in field order
 * and returns a binding only when all five are present. On the first absent id it throws a
 * NullPointerException carrying that id's resource name. Fields are final, so a binding is fixed
 * to one inflated tree.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

/**
 * Binds the activity_select layout. The fields are named for their use: clean, selectedSize,
 * titleBar and totalSize map to the ids tv_clean, tv_size, header and tv_total.
 */
public final class ActivitySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clean;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedSize;

  @NonNull
  public final HeaderBinding titleBar;

  @NonNull
  public final TextView totalSize;

  public ActivitySelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clean,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedSize,
      @NonNull HeaderBinding titleBar, @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.clean = clean;
    this.recyclerView = recyclerView;
    this.selectedSize = selectedSize;
    this.titleBar = titleBar;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches when asked, keeping the
    // inflated root as the value that gets bound.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_clean;
      TextView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      // Checked before tv_total, so a header that lacks one of its own children throws from
      // HeaderBinding.bind before tv_total is looked up.
      id = R.id.header;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the nested header here means titleBar.iconBack and titleBar.tvTitle are ready as
      // soon as this binding is returned.
      HeaderBinding binding_titleBar = HeaderBinding.bind(titleBar);

      id = R.id.tv_total;
      TextView totalSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSize == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivitySelectBinding((ConstraintLayout) rootView, clean, recyclerView,
          selectedSize, binding_titleBar, totalSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
