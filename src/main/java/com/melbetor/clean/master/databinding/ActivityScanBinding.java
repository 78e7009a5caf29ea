/*
 * Gives typed access to the included header, main icon and size text of the activity_scan layout.
 * Both inflate methods hand the inflated root to bind. bind finds the three views by id in order
 * and throws on the first missing one, so it never returns a binding that lacks a view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView iconMain;

  @NonNull
  public final TextView sizeText;

  public ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
      @NonNull ImageView iconMain, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.header = header;
    this.iconMain = iconMain;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater. A null
    // parent with true fails there.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header root is wrapped in its own binding before the next lookup, so that
      // binding is created even if a later view turns out missing.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.icon_main;
      ImageView iconMain = ViewBindings.findChildViewById(rootView, id);
      if (iconMain == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. The cast throws ClassCastException otherwise,
      // even after every lookup has succeeded.
      return new ActivityScanBinding((ConstraintLayout) rootView, binding_header, iconMain,
          sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
