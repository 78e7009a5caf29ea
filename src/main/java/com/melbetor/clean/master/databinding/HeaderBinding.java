/*
 * Binds the small header layout, a LinearLayout with a back icon and a title, and is reused by the
 * other bindings that contain it. It can inflate R.layout.header itself, but including bindings
 * call bind directly on the included view. bind finds icon_back, then tv_title, and throws naming
 * the first one absent.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

/**
 * Binds the header layout included at the top of most screens: a back icon and a title.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView tvTitle;

  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This is also the path the including bindings take: they skip inflate and call bind with the
    // view found under their header id.
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts to LinearLayout; when an including binding passes a view of another type, this
      // throws ClassCastException.
      return new HeaderBinding((LinearLayout) rootView, iconBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of the including binding's bind and carries this inner id's
    // name rather than header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
