/*
 * Gives typed access to the views of the fragment_sleep_tracking_time_dialog layout under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree that already exists. bind resolves each required view by ID and either
 * constructs the binding or throws naming the first view it could not find, so no field of a
 * returned instance is null.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSleepTrackingTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatTextView title;

  private FragmentSleepTrackingTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout list, @NonNull TimePicker timePicker,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.headerLayout = headerLayout;
    this.list = list;
    this.timePicker = timePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTrackingTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTrackingTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the layout's root gets its layout parameters, and attaching is left
    // to the addView below. When attachToParent is true, parent must not be null because it is
    // dereferenced.
    View root = inflater.inflate(R.layout.fragment_sleep_tracking_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepTrackingTimeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. For example, if done_button is found and headerLayout is absent, the message names
    // headerLayout and the views after it are not searched.
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // below rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSleepTrackingTimeDialogBinding((ConstraintLayout) rootView, doneButton,
          headerLayout, list, timePicker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
