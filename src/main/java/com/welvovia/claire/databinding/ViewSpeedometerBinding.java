/*
 * Gives typed access to the view_speedometer layout: two Space anchors, a ConstraintLayout, a
 * label, min and max labels, a dial image and a trend image. inflate adds the layout's children
 * straight into the caller's parent and binds that parent, so the parent is the binding's root.
 * bind resolves all eight children in a fixed order before building the holder. It throws, naming
 * the first id that is absent.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewSpeedometerBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view passed to bind, which the children were added under.
   */
  @NonNull
  private final View rootView;

  /**
   * Space takes part in layout but draws nothing. These two references let code read the positions
   * of points in the layout, such as the circle centre.
   */
  @NonNull
  public final Space bottomOfDisplay;

  @NonNull
  public final Space circleCenter;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView maxValueLabel;

  @NonNull
  public final TextView minValueLabel;

  @NonNull
  public final ImageView speedometerDisplay;

  @NonNull
  public final ImageView trendImage;

  private ViewSpeedometerBinding(@NonNull View rootView, @NonNull Space bottomOfDisplay,
      @NonNull Space circleCenter, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView labelTextView, @NonNull TextView maxValueLabel,
      @NonNull TextView minValueLabel, @NonNull ImageView speedometerDisplay,
      @NonNull ImageView trendImage) {
    this.rootView = rootView;
    this.bottomOfDisplay = bottomOfDisplay;
    this.circleCenter = circleCenter;
    this.constraintLayout = constraintLayout;
    this.labelTextView = labelTextView;
    this.maxValueLabel = maxValueLabel;
    this.minValueLabel = minValueLabel;
    this.speedometerDisplay = speedometerDisplay;
    this.trendImage = trendImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the children to parent and returns
    // parent, so the result is ignored.
    inflater.inflate(R.layout.view_speedometer, parent);
    // Binding parent lets the lookups below find the views just added under it.
    return bind(parent);
  }

  @NonNull
  public static ViewSpeedometerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // The lookup order fixes which id is named when several are missing; with circleCenter and
    // trendImage both absent, circleCenter is reported.
    missingId: {
      id = R.id.bottomOfDisplay;
      Space bottomOfDisplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOfDisplay == null) {
        break missingId;
      }

      id = R.id.circleCenter;
      Space circleCenter = ViewBindings.findChildViewById(rootView, id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.maxValueLabel;
      TextView maxValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxValueLabel == null) {
        break missingId;
      }

      id = R.id.minValueLabel;
      TextView minValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (minValueLabel == null) {
        break missingId;
      }

      id = R.id.speedometerDisplay;
      ImageView speedometerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (speedometerDisplay == null) {
        break missingId;
      }

      id = R.id.trendImage;
      ImageView trendImage = ViewBindings.findChildViewById(rootView, id);
      if (trendImage == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ViewSpeedometerBinding(rootView, bottomOfDisplay, circleCenter,
          constraintLayout, labelTextView, maxValueLabel, minValueLabel, speedometerDisplay,
          trendImage);
    }
    // getResourceName turns the numeric id into a name ending in, for example,
    // id/speedometerDisplay, so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
