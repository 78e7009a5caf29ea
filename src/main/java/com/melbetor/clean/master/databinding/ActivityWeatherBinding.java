/*
 * Gives typed access to the three RecyclerViews and the included header of the activity_weather
 * layout, with a LinearLayout root. inflate builds the tree from R.layout.activity_weather and
 * forwards the root to bind. bind looks the children up in the order dayRecyclerView, header,
 * hourRecyclerView, indexRecyclerView and binds the header through HeaderBinding.bind. It returns
 * the binding only when every child is found; otherwise it throws naming the first missing id.
 */
package com.melbetor.clean.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbetor.clean.master.R;

/**
 * Binds the activity_weather layout: the header, the hour list, the day list and the index rows.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView hourRecyclerView;

  @NonNull
  public final RecyclerView indexRecyclerView;

  public ActivityWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayRecyclerView, @NonNull HeaderBinding header,
      @NonNull RecyclerView hourRecyclerView, @NonNull RecyclerView indexRecyclerView) {
    this.rootView = rootView;
    this.dayRecyclerView = dayRecyclerView;
    this.header = header;
    this.hourRecyclerView = hourRecyclerView;
    this.indexRecyclerView = indexRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is not attached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View and handed to HeaderBinding.bind, which casts it to LinearLayout and
      // finds its back icon and title.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the header lacks icon_back or tv_title, the exception comes from HeaderBinding.bind, so
      // hourRecyclerView and indexRecyclerView are never checked.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.hourRecyclerView;
      RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourRecyclerView == null) {
        break missingId;
      }

      id = R.id.indexRecyclerView;
      RecyclerView indexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityWeatherBinding((LinearLayout) rootView, dayRecyclerView, binding_header,
          hourRecyclerView, indexRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
