/*
 * Binds a calendar day cell: a ConstraintLayout root with a background image, a day TextView and
 * two plain views. The inflate overloads build the tree and hand the root to bind, which finds all
 * four children by id in order, throws for the first one absent and otherwise builds the binding.
 * Only the image and text views are checked for type; the two plain views accept any widget.
 */
package com.welvovia.claire.databinding;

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

import com.welvovia.claire.R;

public final class ViewCalendarDayIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final TextView textViewDay;

  /**
   * Typed only as View, so any widget with this id passes. The only way this lookup can fail is if
   * the id is absent.
   */
  @NonNull
  public final View viewActiveDayIndicator;

  @NonNull
  public final View viewDayCircle;

  private ViewCalendarDayIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBackground, @NonNull TextView textViewDay,
      @NonNull View viewActiveDayIndicator, @NonNull View viewDayCircle) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.textViewDay = textViewDay;
    this.viewActiveDayIndicator = viewActiveDayIndicator;
    this.viewDayCircle = viewDayCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the caller decides where the cell is added.
   */
  @NonNull
  public static ViewCalendarDayIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params. Attaching happens through addView and only
    // when attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.view_calendar_day_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayIndicatorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The resource ids contain underscores, such as imageView_background, while the fields drop
      // them and use camel case. Search the layout for the underscored form.
      id = R.id.imageView_background;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.textView_day;
      // A view with this id that is not a TextView fails here with ClassCastException, not the
      // missing-view exception.
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.view_activeDayIndicator;
      View viewActiveDayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveDayIndicator == null) {
        break missingId;
      }

      id = R.id.view_dayCircle;
      View viewDayCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewDayCircle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ViewCalendarDayIndicatorBinding((ConstraintLayout) rootView, imageViewBackground,
          textViewDay, viewActiveDayIndicator, viewDayCircle);
    }
    // The message carries the resource name of the first id found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
