/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so no
 * separate root exists and the parent serves as the root. Inflate adds the layout's views to
 * parent and then binds against parent, which must then contain a FrameLayout and a ToggleButton
 * with the expected ids.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewAdForecastBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that is the caller's parent, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout forecastView;

  @NonNull
  public final ToggleButton toggleButton;

  private ViewAdForecastBinding(@NonNull View rootView, @NonNull FrameLayout forecastView,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.forecastView = forecastView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdForecastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation: parent is the only container the views land in, so a
    // null fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so each call adds another set of
    // them.
    inflater.inflate(R.layout.view_ad_forecast, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAdForecastBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.forecastView;
      FrameLayout forecastView = ViewBindings.findChildViewById(rootView, id);
      if (forecastView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // No cast: the root stays a plain View, so any container holding both children is accepted.
      return new ViewAdForecastBinding(rootView, forecastView, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
