/*
 * Wraps the inflated guided-measurement intro layout, whose root is a CoordinatorLayout, with
 * typed references to its steps list and to two included sections that each get their own binding.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * from bind directly. bind looks up every required child by ID and throws if one is absent, so a
 * returned instance never holds a null field.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentGuidedMeasurementIntroBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout stepsContainer;

  /**
   * Holds a nested binding rather than a raw view; bind builds it by passing the view found under
   * the stepsHintBox ID to HintBoxCenterUpBinding.bind.
   */
  @NonNull
  public final HintBoxCenterUpBinding stepsHintBox;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarMeasurementSteps;

  private FragmentGuidedMeasurementIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout stepsContainer, @NonNull HintBoxCenterUpBinding stepsHintBox,
      @NonNull ViewToolbarFragmentBinding toolbarMeasurementSteps) {
    this.rootView = rootView;
    this.stepsContainer = stepsContainer;
    this.stepsHintBox = stepsHintBox;
    this.toolbarMeasurementSteps = toolbarMeasurementSteps;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedMeasurementIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedMeasurementIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; when attachToParent is
    // true, parent must be non-null or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guided_measurement_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedMeasurementIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, if stepsContainer is found but stepsHintBox is not, the error
    // names stepsHintBox.
    missingId: {
      id = R.id.stepsContainer;
      LinearLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.stepsHintBox;
      View stepsHintBox = ViewBindings.findChildViewById(rootView, id);
      if (stepsHintBox == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      HintBoxCenterUpBinding binding_stepsHintBox = HintBoxCenterUpBinding.bind(stepsHintBox);

      id = R.id.toolbarMeasurementSteps;
      View toolbarMeasurementSteps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMeasurementSteps == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarMeasurementSteps = ViewToolbarFragmentBinding.bind(toolbarMeasurementSteps);

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout.
      return new FragmentGuidedMeasurementIntroBinding((CoordinatorLayout) rootView, stepsContainer,
          binding_stepsHintBox, binding_toolbarMeasurementSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
