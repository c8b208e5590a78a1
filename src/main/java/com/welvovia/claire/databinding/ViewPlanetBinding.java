/*
 * Wraps view_planet, inflated straight into a caller's parent, exposing a planet image, two
 * circular progress views, title and subtitle text, and a click area. inflate fills the parent and
 * binds against it. bind looks up six IDs in a fixed order and builds the binding only if all are
 * found. The first missing ID ends the search with a NullPointerException naming its resource.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.CircularProgressView;

public final class ViewPlanetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same CircularProgressView type as progressView; the two are told apart only by ID.
   */
  @NonNull
  public final CircularProgressView averageProgressView;

  /**
   * Plain View, so any view type is accepted under this ID.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView planetImage;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewPlanetBinding(@NonNull View rootView,
      @NonNull CircularProgressView averageProgressView, @NonNull View clickArea,
      @NonNull ImageView planetImage, @NonNull CircularProgressView progressView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.averageProgressView = averageProgressView;
    this.clickArea = clickArea;
    this.planetImage = planetImage;
    this.progressView = progressView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent is the attach target, so bind receives parent rather than a new root.
    inflater.inflate(R.layout.view_planet, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlanetBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Assignment casts each result to its field type; for example, a plain View under
      // averageProgressView throws ClassCastException, not the missing-view error.
      CircularProgressView averageProgressView = ViewBindings.findChildViewById(rootView, id = R.id.averageProgressView);
      if (averageProgressView == null) {
        break missingId;
      }

      View clickArea = ViewBindings.findChildViewById(rootView, id = R.id.clickArea);
      if (clickArea == null) {
        break missingId;
      }

      ImageView planetImage = ViewBindings.findChildViewById(rootView, id = R.id.planetImage);
      if (planetImage == null) {
        break missingId;
      }

      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id = R.id.progressView);
      if (progressView == null) {
        break missingId;
      }

      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id = R.id.subtitleTextView);
      if (subtitleTextView == null) {
        break missingId;
      }

      // Last lookup; a missing title is reported only if all five earlier IDs were found.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id = R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPlanetBinding(rootView, averageProgressView, clickArea, planetImage,
          progressView, subtitleTextView, titleTextView);
    }
    // id still holds the value from the failed lookup, so for a layout lacking only planetImage
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
