/*
 * Binds the weather_hour layout, exposing its icon, a LineView and the hour text under a
 * LinearLayout root. Both inflate methods end in bind, which finds each child by id and either
 * returns a full binding or throws naming the first id it could not find.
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
import com.melbetor.clean.master.custom.LineView;

public final class WeatherHourBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final LineView lineView;

  @NonNull
  public final TextView tvHour;

  public WeatherHourBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconWeather,
      @NonNull LineView lineView, @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.iconWeather = iconWeather;
    this.lineView = lineView;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; when attachToParent is true the root
    // is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHourBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The lookup order decides which id is reported when several are absent: icon_weather first,
    // then lineView, then tv_hour.
    missingId: {
      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The generic lookup result is cast to LineView on assignment, so a view with this id of
      // another type throws ClassCastException here rather than the missing-view error.
      LineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      return new WeatherHourBinding((LinearLayout) rootView, iconWeather, lineView, tvHour);
    }
    // Only reached through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
