/*
 * Binds the calendar container layout: a ConstraintLayout root, exposed both as the root and as
 * containerCalendarLayout, holding a FragmentContainerView. The inflate overloads lead into bind,
 * which finds the one child by id. If that child is absent, bind throws with the missing id's
 * resource name.
 */
package com.welvovia.claire.feature.calendars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvovia.claire.feature.calendars.R;

public final class ContainerCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCalendarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerViewCalendar;

  private ContainerCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerCalendarLayout, @NonNull FragmentContainerView fragmentContainerViewCalendar) {
    this.rootView = rootView;
    this.containerCalendarLayout = containerCalendarLayout;
    this.fragmentContainerViewCalendar = fragmentContainerViewCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflation, so bind still sees the layout root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.container_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCalendarBinding bind(@NonNull View rootView) {
    // containerCalendarLayout is the root itself, not a looked-up child, so it can never be
    // missing, and getRoot returns the same view. The cast throws ClassCastException for any other
    // root type, before the lookup below.
    ConstraintLayout containerCalendarLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.fragment_container_view_calendar;
      FragmentContainerView fragmentContainerViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewCalendar == null) {
        break missingId;
      }

      return new ContainerCalendarBinding((ConstraintLayout) rootView, containerCalendarLayout, fragmentContainerViewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
