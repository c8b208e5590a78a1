/*
 * Gives typed access to the continue button and goal number picker of the
 * fragment_step_tracking_goal layout under a LinearLayout root. inflate creates the view tree and
 * hands it to bind, which constructs the binding only when both views are present and otherwise
 * throws with the missing view's resource name.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentStepTrackingGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final NumberPicker goalNumberPicker;

  private FragmentStepTrackingGoalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull NumberPicker goalNumberPicker) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.goalNumberPicker = goalNumberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepTrackingGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepTrackingGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because LayoutInflater would otherwise return parent instead of the
    // layout root, and bind's cast would then hit the wrong view. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_tracking_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepTrackingGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order written. If both views are absent, the break happens at
    // continueButton, so only that ID is reported.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.goalNumberPicker;
      NumberPicker goalNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (goalNumberPicker == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentStepTrackingGoalBinding((LinearLayout) rootView, continueButton,
          goalNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
