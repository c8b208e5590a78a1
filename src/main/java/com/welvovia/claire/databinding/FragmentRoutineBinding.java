/*
 * Gives typed access to the routine screen: a title, an explanation heading, three numbered
 * explanation steps, a confirmation button and an included toolbar, under a CoordinatorLayout
 * root. The inflate overloads build R.layout.fragment_routine and pass its root to bind. bind
 * checks each child in a fixed order, wraps the toolbar in its own binding, and constructs the
 * instance. If a view is missing, the result is an exception naming it, never a partly filled
 * binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentRoutineBinding implements ViewBinding {
  /**
   * Unlike the other coordinator-rooted bindings, this one exposes no public coordinatorLayout
   * field; the root is reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton confirmationButton;

  @NonNull
  public final TextView routineExplanationStepOne;

  @NonNull
  public final TextView routineExplanationStepThree;

  @NonNull
  public final TextView routineExplanationStepTwo;

  @NonNull
  public final TextView routineExplanationTitle;

  @NonNull
  public final TextView routineTitle;

  /**
   * Nested binding built from the child view with id toolbarRoutine.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarRoutine;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private FragmentRoutineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton confirmationButton, @NonNull TextView routineExplanationStepOne,
      @NonNull TextView routineExplanationStepThree, @NonNull TextView routineExplanationStepTwo,
      @NonNull TextView routineExplanationTitle, @NonNull TextView routineTitle,
      @NonNull ViewToolbarFragmentBinding toolbarRoutine) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.routineExplanationStepOne = routineExplanationStepOne;
    this.routineExplanationStepThree = routineExplanationStepThree;
    this.routineExplanationStepTwo = routineExplanationStepTwo;
    this.routineExplanationTitle = routineExplanationTitle;
    this.routineTitle = routineTitle;
    this.toolbarRoutine = toolbarRoutine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the root always comes back for bind. A requested attach goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each step stores its id before the lookup, so after a break, id names the missing view.
    missingId: {
      id = R.id.confirmationButton;
      AppCompatButton confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.routineExplanationStepOne;
      TextView routineExplanationStepOne = ViewBindings.findChildViewById(rootView, id);
      if (routineExplanationStepOne == null) {
        break missingId;
      }

      // StepThree is checked before StepTwo, so if both are missing, the exception names
      // routineExplanationStepThree.
      id = R.id.routineExplanationStepThree;
      TextView routineExplanationStepThree = ViewBindings.findChildViewById(rootView, id);
      if (routineExplanationStepThree == null) {
        break missingId;
      }

      id = R.id.routineExplanationStepTwo;
      TextView routineExplanationStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (routineExplanationStepTwo == null) {
        break missingId;
      }

      id = R.id.routineExplanationTitle;
      TextView routineExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (routineExplanationTitle == null) {
        break missingId;
      }

      id = R.id.routineTitle;
      TextView routineTitle = ViewBindings.findChildViewById(rootView, id);
      if (routineTitle == null) {
        break missingId;
      }

      id = R.id.toolbarRoutine;
      View toolbarRoutine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoutine == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarRoutine = ViewToolbarFragmentBinding.bind(toolbarRoutine);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentRoutineBinding((CoordinatorLayout) rootView, confirmationButton,
          routineExplanationStepOne, routineExplanationStepThree, routineExplanationStepTwo,
          routineExplanationTitle, routineTitle, binding_toolbarRoutine);
    }
    // Reached only by a break. For example, if routineTitle is absent while the earlier views
    // exist, the message ends in the form package:id/routineTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
