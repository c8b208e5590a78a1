/*
 * Holds typed references to the views of a calendar layout with a LinearLayout root. Either
 * inflate overload passes the new root to bind, which looks up all seventeen required children in
 * a fixed order and throws on the first one absent. Once bind succeeds, every public field is
 * non-null and refers to a view inside the same tree, so callers read and update the views through
 * this object instead of calling findViewById.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  /**
   * day1Label through day7Label are seven separate TextViews, each looked up by its own id.
   */
  @NonNull
  public final TextView day1Label;

  @NonNull
  public final TextView day2Label;

  @NonNull
  public final TextView day3Label;

  @NonNull
  public final TextView day4Label;

  @NonNull
  public final TextView day5Label;

  @NonNull
  public final TextView day6Label;

  @NonNull
  public final TextView day7Label;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final ImageButton nextMonthButton;

  @NonNull
  public final ImageButton previousMonthButton;

  /**
   * The six week rows are separate LinearLayout fields, and bind requires all six to exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout weekFiveLayout;

  @NonNull
  public final LinearLayout weekFourLayout;

  @NonNull
  public final LinearLayout weekOneLayout;

  @NonNull
  public final LinearLayout weekSixLayout;

  @NonNull
  public final LinearLayout weekThreeLayout;

  @NonNull
  public final LinearLayout weekTwoLayout;

  /**
   * Parameters are positional and many share a type, so a swapped pair of TextViews or
   * LinearLayouts would still compile and bind the wrong views. The call at the end of bind must
   * match this order exactly.
   */
  private ViewCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView day1Label, @NonNull TextView day2Label, @NonNull TextView day3Label,
      @NonNull TextView day4Label, @NonNull TextView day5Label, @NonNull TextView day6Label,
      @NonNull TextView day7Label, @NonNull LinearLayout labelContainer,
      @NonNull ImageButton nextMonthButton, @NonNull ImageButton previousMonthButton,
      @NonNull LinearLayout weekFiveLayout, @NonNull LinearLayout weekFourLayout,
      @NonNull LinearLayout weekOneLayout, @NonNull LinearLayout weekSixLayout,
      @NonNull LinearLayout weekThreeLayout, @NonNull LinearLayout weekTwoLayout) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.day1Label = day1Label;
    this.day2Label = day2Label;
    this.day3Label = day3Label;
    this.day4Label = day4Label;
    this.day5Label = day5Label;
    this.day6Label = day6Label;
    this.day7Label = day7Label;
    this.labelContainer = labelContainer;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.weekFiveLayout = weekFiveLayout;
    this.weekFourLayout = weekFourLayout;
    this.weekOneLayout = weekOneLayout;
    this.weekSixLayout = weekSixLayout;
    this.weekThreeLayout = weekThreeLayout;
    this.weekTwoLayout = weekTwoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The root gets no layout params from a parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does that only when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, so at a break the id names the view that failed.
   * For example, if day3Label and weekTwoLayout are both missing, the walk stops at day3Label and
   * only that one is reported.
   */
  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.day1Label;
      TextView day1Label = ViewBindings.findChildViewById(rootView, id);
      if (day1Label == null) {
        break missingId;
      }

      id = R.id.day2Label;
      TextView day2Label = ViewBindings.findChildViewById(rootView, id);
      if (day2Label == null) {
        break missingId;
      }

      id = R.id.day3Label;
      TextView day3Label = ViewBindings.findChildViewById(rootView, id);
      if (day3Label == null) {
        break missingId;
      }

      id = R.id.day4Label;
      TextView day4Label = ViewBindings.findChildViewById(rootView, id);
      if (day4Label == null) {
        break missingId;
      }

      id = R.id.day5Label;
      TextView day5Label = ViewBindings.findChildViewById(rootView, id);
      if (day5Label == null) {
        break missingId;
      }

      id = R.id.day6Label;
      TextView day6Label = ViewBindings.findChildViewById(rootView, id);
      if (day6Label == null) {
        break missingId;
      }

      id = R.id.day7Label;
      TextView day7Label = ViewBindings.findChildViewById(rootView, id);
      if (day7Label == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      // Both month buttons must be ImageButtons. A view with the right id but another type throws
      // ClassCastException here instead of the missing-view exception.
      ImageButton nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousMonthButton;
      ImageButton previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      // Week rows are checked in alphabetical order of their names: Five, Four, One, Six, Three,
      // Two. A missing weekOneLayout is therefore reported only after weekFiveLayout and
      // weekFourLayout are found.
      id = R.id.weekFiveLayout;
      LinearLayout weekFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekFiveLayout == null) {
        break missingId;
      }

      id = R.id.weekFourLayout;
      LinearLayout weekFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekFourLayout == null) {
        break missingId;
      }

      id = R.id.weekOneLayout;
      LinearLayout weekOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekOneLayout == null) {
        break missingId;
      }

      id = R.id.weekSixLayout;
      LinearLayout weekSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekSixLayout == null) {
        break missingId;
      }

      id = R.id.weekThreeLayout;
      LinearLayout weekThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekThreeLayout == null) {
        break missingId;
      }

      id = R.id.weekTwoLayout;
      LinearLayout weekTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekTwoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws here.
      return new ViewCalendarBinding((LinearLayout) rootView, dateLabel, day1Label, day2Label,
          day3Label, day4Label, day5Label, day6Label, day7Label, labelContainer, nextMonthButton,
          previousMonthButton, weekFiveLayout, weekFourLayout, weekOneLayout, weekSixLayout,
          weekThreeLayout, weekTwoLayout);
    }
    // getResourceName yields a name like package:id/day3Label for the id at the break, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
