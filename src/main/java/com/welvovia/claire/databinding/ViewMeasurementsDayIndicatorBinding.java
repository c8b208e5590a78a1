/*
 * Wraps view_measurements_day_indicator, a layout inflated straight into a caller's parent,
 * exposing two image views and a text view. inflate fills the parent and binds against it. bind
 * looks up the three IDs in order and throws a NullPointerException naming the first that is
 * absent.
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

public final class ViewMeasurementsDayIndicatorBinding implements ViewBinding {
  /**
   * The parent passed to inflate, so getRoot returns a view the binding did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView activeImageView;

  @NonNull
  public final ImageView dayIndicatorImageView;

  @NonNull
  public final TextView indicatorTextView;

  private ViewMeasurementsDayIndicatorBinding(@NonNull View rootView,
      @NonNull ImageView activeImageView, @NonNull ImageView dayIndicatorImageView,
      @NonNull TextView indicatorTextView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.dayIndicatorImageView = dayIndicatorImageView;
    this.indicatorTextView = indicatorTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeasurementsDayIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, because the parent is the only root this layout can be bound to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the views land in parent right
    // away.
    inflater.inflate(R.layout.view_measurements_day_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMeasurementsDayIndicatorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Each result is cast to ImageView or TextView by assignment, so a view of another type
      // under the ID throws ClassCastException.
      ImageView activeImageView = ViewBindings.findChildViewById(rootView, id = R.id.activeImageView);
      if (activeImageView == null) {
        break missingId;
      }

      ImageView dayIndicatorImageView = ViewBindings.findChildViewById(rootView, id = R.id.dayIndicatorImageView);
      if (dayIndicatorImageView == null) {
        break missingId;
      }

      TextView indicatorTextView = ViewBindings.findChildViewById(rootView, id = R.id.indicatorTextView);
      if (indicatorTextView == null) {
        break missingId;
      }

      return new ViewMeasurementsDayIndicatorBinding(rootView, activeImageView,
          dayIndicatorImageView, indicatorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
