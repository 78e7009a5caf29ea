/*
 * Holds typed references to the views of the activity_images layout so callers need no
 * findViewById calls. inflate builds the view tree from R.layout.activity_images, attaches it if
 * asked, then hands the root to bind. bind looks up each required child by id and either returns a
 * binding with all five children and the ConstraintLayout root, or throws naming the first missing
 * id. All fields are final and set once in the constructor, so a binding always refers to one view
 * tree.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

/**
 * Binds the activity_images layout. It has its own title bar instead of the included header.
 */
public final class ActivityImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  public ActivityImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClean, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.recyclerView = recyclerView;
    this.tvClean = tvClean;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given it only supplies layout params, and
    // the explicit addView below does the attaching. This way bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order and break out at the first null, so only one id is reported; if
    // both tv_clean and tv_title were absent, the message would name tv_clean.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityImagesBinding((ConstraintLayout) rootView, iconBack, recyclerView, tvClean,
          tvSelect, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/tv_select, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
