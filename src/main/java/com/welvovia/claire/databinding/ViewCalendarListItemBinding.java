/*
 * Binds a calendar list item, a LinearLayout root with a date TextView and a GridLayout. Both
 * inflate overloads end in bind, which finds the two children by id, throws for the first one
 * absent and otherwise builds the binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewCalendarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the framework android.widget.GridLayout. A view with this id of an unrelated
   * GridLayout class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayoutCalendar;

  @NonNull
  public final TextView textViewDate;

  private ViewCalendarListItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridLayoutCalendar, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.gridLayoutCalendar = gridLayoutCalendar;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, and the view is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The grid is looked up before the date text, so if both are missing, the exception names
      // gridLayout_calendar.
      id = R.id.gridLayout_calendar;
      GridLayout gridLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewCalendarListItemBinding((LinearLayout) rootView, gridLayoutCalendar,
          textViewDate);
    }
    // The id still holds the failed lookup, and getResourceName turns it into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
