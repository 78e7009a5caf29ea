/*
 * Turns the clean layout into typed references to its header, size text and tips text. inflate
 * creates the view tree unattached and optionally adds it to parent; bind then looks the children
 * up in field order, so when several are missing the error names the first of them. The returned
 * binding holds the views only and copies no text or state from them.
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

/**
 * Binds the activity_clean layout, shared by the junk clean and photo clean screens.
 */
public final class ActivityCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTips;

  public ActivityCleanBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
      @NonNull TextView tvSize, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.header = header;
    this.tvSize = tvSize;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root itself, which bind expects, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.header;
      // Children are searched below the root at any depth, but the root itself is never matched.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityCleanBinding((ConstraintLayout) rootView, binding_header, tvSize, tvTips);
    }
    // Reached only through a break, with id holding the last id tried; the name comes out as, for
    // example, com.melbetor.clean.master:id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
