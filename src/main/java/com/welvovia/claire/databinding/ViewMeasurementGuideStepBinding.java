/*
 * Wraps view_measurement_guide_step, a LinearLayout holding a step image and a suffix text.
 * inflate builds it unattached and optionally adds it to a parent. bind checks that both children
 * exist, reporting the first missing ID, and then casts the root to LinearLayout.
 */
package com.welvovia.claire.databinding;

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

import com.welvovia.claire.R;

public final class ViewMeasurementGuideStepBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stepImageView;

  @NonNull
  public final TextView suffixTextView;

  private ViewMeasurementGuideStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stepImageView, @NonNull TextView suffixTextView) {
    this.rootView = rootView;
    this.stepImageView = stepImageView;
    this.suffixTextView = suffixTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeasurementGuideStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasurementGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies LayoutParams here; adding to it is done separately, so it
    // cannot happen twice.
    View root = inflater.inflate(R.layout.view_measurement_guide_step, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasurementGuideStepBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      ImageView stepImageView = ViewBindings.findChildViewById(rootView, id = R.id.stepImageView);
      if (stepImageView == null) {
        break missingId;
      }

      // Looked up only after stepImageView; when both are absent the message names stepImageView.
      TextView suffixTextView = ViewBindings.findChildViewById(rootView, id = R.id.suffixTextView);
      if (suffixTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups but throws ClassCastException at this
      // cast.
      return new ViewMeasurementGuideStepBinding((LinearLayout) rootView, stepImageView,
          suffixTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
