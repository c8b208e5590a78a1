/*
 * Holds typed references to the views of the fragment_sleep_tracking layout, whose root is a
 * CoordinatorLayout. The two inflate overloads build the tree from that layout and pass its root
 * to bind. bind looks up each required descendant by id, wraps the toolbar view in its own
 * ViewToolbarFragmentBinding, and hands everything to the private constructor. All fields are
 * final and set once, and bind throws on the first missing view rather than producing a partial
 * binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSleepTrackingBinding implements ViewBinding {
  /**
   * Root view, reachable through getRoot; the public coordinatorLayout field refers to this same
   * object, because bind fills both from the cast rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonSleepStart;

  @NonNull
  public final MaterialButton buttonSleepWake;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Not found by a lookup: bind fills it with the root itself, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Guideline is a View used to position others, so bind looks it up by id and
   * requires it like any visible view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewClouds;

  @NonNull
  public final LinearLayout layoutSleepTime;

  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final Group loadingUpdateGroup;

  /**
   * The four mood buttons are separate fields with numbered ids, and bind looks them up in order
   * from 1 to 4.
   */
  @NonNull
  public final ImageButton mood1Button;

  @NonNull
  public final ImageButton mood2Button;

  @NonNull
  public final ImageButton mood3Button;

  @NonNull
  public final ImageButton mood4Button;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final MaterialButton skipOrCancelButton;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHoursIndicator;

  @NonNull
  public final TextView textViewMinutesIndicator;

  @NonNull
  public final TextView textViewSleepStartLabel;

  @NonNull
  public final TextView textViewSleepTimeHours;

  @NonNull
  public final TextView textViewSleepTimeMinutes;

  @NonNull
  public final TextView textViewSleepWakeLabel;

  @NonNull
  public final TextView textViewSubtitle;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a View; it is built by
   * passing the view found under R.id.toolbarSleepTracking to ViewToolbarFragmentBinding.bind.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarSleepTracking;

  @NonNull
  public final TextView wakeUpMoodLabel;

  /**
   * Only assigns its arguments in field order; from bind, coordinatorLayout and rootView receive
   * the same object.
   */
  private FragmentSleepTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonSleepStart, @NonNull MaterialButton buttonSleepWake,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Guideline guideline2, @NonNull ImageView imageViewClouds,
      @NonNull LinearLayout layoutSleepTime, @NonNull ProgressBar loadingProgressView,
      @NonNull Group loadingUpdateGroup, @NonNull ImageButton mood1Button,
      @NonNull ImageButton mood2Button, @NonNull ImageButton mood3Button,
      @NonNull ImageButton mood4Button, @NonNull ProgressBar savingProgressView,
      @NonNull MaterialButton skipOrCancelButton, @NonNull TextView textViewDate,
      @NonNull TextView textViewHoursIndicator, @NonNull TextView textViewMinutesIndicator,
      @NonNull TextView textViewSleepStartLabel, @NonNull TextView textViewSleepTimeHours,
      @NonNull TextView textViewSleepTimeMinutes, @NonNull TextView textViewSleepWakeLabel,
      @NonNull TextView textViewSubtitle, @NonNull ViewToolbarFragmentBinding toolbarSleepTracking,
      @NonNull TextView wakeUpMoodLabel) {
    this.rootView = rootView;
    this.buttonSleepStart = buttonSleepStart;
    this.buttonSleepWake = buttonSleepWake;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline2 = guideline2;
    this.imageViewClouds = imageViewClouds;
    this.layoutSleepTime = layoutSleepTime;
    this.loadingProgressView = loadingProgressView;
    this.loadingUpdateGroup = loadingUpdateGroup;
    this.mood1Button = mood1Button;
    this.mood2Button = mood2Button;
    this.mood3Button = mood3Button;
    this.mood4Button = mood4Button;
    this.savingProgressView = savingProgressView;
    this.skipOrCancelButton = skipOrCancelButton;
    this.textViewDate = textViewDate;
    this.textViewHoursIndicator = textViewHoursIndicator;
    this.textViewMinutesIndicator = textViewMinutesIndicator;
    this.textViewSleepStartLabel = textViewSleepStartLabel;
    this.textViewSleepTimeHours = textViewSleepTimeHours;
    this.textViewSleepTimeMinutes = textViewSleepTimeMinutes;
    this.textViewSleepWakeLabel = textViewSleepWakeLabel;
    this.textViewSubtitle = textViewSubtitle;
    this.toolbarSleepTracking = toolbarSleepTracking;
    this.wakeUpMoodLabel = wakeUpMoodLabel;
  }

  /**
   * Returns the CoordinatorLayout root, typed more narrowly than the View the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sleep_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first missing id is reported; views after it are
   * not searched.
   */
  @NonNull
  public static FragmentSleepTrackingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // Ids mix naming styles while the fields use camelCase, so an error for the buttonSleepStart
      // field shows the id button_sleep_start.
      id = R.id.button_sleep_start;
      MaterialButton buttonSleepStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonSleepStart == null) {
        break missingId;
      }

      id = R.id.button_sleep_wake;
      MaterialButton buttonSleepWake = ViewBindings.findChildViewById(rootView, id);
      if (buttonSleepWake == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; this cast runs after the first three lookups, so
      // with a root of another type a missing button among those three is reported first,
      // otherwise ClassCastException is thrown here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView_clouds;
      ImageView imageViewClouds = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClouds == null) {
        break missingId;
      }

      id = R.id.layout_sleepTime;
      LinearLayout layoutSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepTime == null) {
        break missingId;
      }

      id = R.id.loadingProgressView;
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.loadingUpdateGroup;
      Group loadingUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingUpdateGroup == null) {
        break missingId;
      }

      id = R.id.mood1Button;
      ImageButton mood1Button = ViewBindings.findChildViewById(rootView, id);
      if (mood1Button == null) {
        break missingId;
      }

      id = R.id.mood2Button;
      ImageButton mood2Button = ViewBindings.findChildViewById(rootView, id);
      if (mood2Button == null) {
        break missingId;
      }

      id = R.id.mood3Button;
      ImageButton mood3Button = ViewBindings.findChildViewById(rootView, id);
      if (mood3Button == null) {
        break missingId;
      }

      id = R.id.mood4Button;
      ImageButton mood4Button = ViewBindings.findChildViewById(rootView, id);
      if (mood4Button == null) {
        break missingId;
      }

      id = R.id.savingProgressView;
      ProgressBar savingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressView == null) {
        break missingId;
      }

      id = R.id.skipOrCancelButton;
      MaterialButton skipOrCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOrCancelButton == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHoursIndicator;
      TextView textViewHoursIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewHoursIndicator == null) {
        break missingId;
      }

      id = R.id.textViewMinutesIndicator;
      TextView textViewMinutesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinutesIndicator == null) {
        break missingId;
      }

      id = R.id.textView_sleep_start_label;
      TextView textViewSleepStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSleepStartLabel == null) {
        break missingId;
      }

      id = R.id.textViewSleepTimeHours;
      TextView textViewSleepTimeHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewSleepTimeHours == null) {
        break missingId;
      }

      id = R.id.textViewSleepTimeMinutes;
      TextView textViewSleepTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textViewSleepTimeMinutes == null) {
        break missingId;
      }

      id = R.id.textView_sleep_wake_label;
      TextView textViewSleepWakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSleepWakeLabel == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View, so the same missing-view check applies to it
      // as to every other id.
      id = R.id.toolbarSleepTracking;
      View toolbarSleepTracking = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSleepTracking == null) {
        break missingId;
      }
      // The nested binding is created before wakeUpMoodLabel is checked; if that label is missing,
      // the toolbar binding is built and then dropped when the error is thrown.
      ViewToolbarFragmentBinding binding_toolbarSleepTracking = ViewToolbarFragmentBinding.bind(toolbarSleepTracking);

      id = R.id.wakeUpMoodLabel;
      TextView wakeUpMoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpMoodLabel == null) {
        break missingId;
      }

      // rootView is cast again as the root and the earlier cast is passed as coordinatorLayout, so
      // both fields hold the same view.
      return new FragmentSleepTrackingBinding((CoordinatorLayout) rootView, buttonSleepStart,
          buttonSleepWake, continueButton, coordinatorLayout, guideline2, imageViewClouds,
          layoutSleepTime, loadingProgressView, loadingUpdateGroup, mood1Button, mood2Button,
          mood3Button, mood4Button, savingProgressView, skipOrCancelButton, textViewDate,
          textViewHoursIndicator, textViewMinutesIndicator, textViewSleepStartLabel,
          textViewSleepTimeHours, textViewSleepTimeMinutes, textViewSleepWakeLabel, textViewSubtitle,
          binding_toolbarSleepTracking, wakeUpMoodLabel);
    }
    // Runs only after a break; id still holds the failed view's id, which getResourceName turns
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never gets a binding that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
