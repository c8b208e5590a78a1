/*
 * Gives typed access to the views of the fragment_nutrition layout, including a NestedScrollView,
 * a sections container, two progress bars, two AppCompatButton actions and the included toolbar.
 * inflate inflates the layout and hands the root to bind. bind runs twelve id lookups in a fixed
 * order, reuses the root as coordinatorLayout, and wraps the toolbar view in
 * ViewToolbarFragmentBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentNutritionBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so the final cast in bind requires the layout's root to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final LinearLayout nutritionBackground;

  @NonNull
  public final ImageView productBottomImage;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionsLayout;

  /**
   * Typed AppCompatButton; if the view under this id is not one, the assignment from
   * findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton skipOrCancelButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarNutrition;

  private FragmentNutritionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull AppCompatButton continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dateLabel,
      @NonNull ProgressBar loadingProgressView, @NonNull LinearLayout nutritionBackground,
      @NonNull ImageView productBottomImage, @NonNull ProgressBar savingProgressView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionsLayout,
      @NonNull AppCompatButton skipOrCancelButton, @NonNull TextView subTitle,
      @NonNull ViewToolbarFragmentBinding toolbarNutrition) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.dateLabel = dateLabel;
    this.loadingProgressView = loadingProgressView;
    this.nutritionBackground = nutritionBackground;
    this.productBottomImage = productBottomImage;
    this.savingProgressView = savingProgressView;
    this.scrollView = scrollView;
    this.sectionsLayout = sectionsLayout;
    this.skipOrCancelButton = skipOrCancelButton;
    this.subTitle = subTitle;
    this.toolbarNutrition = toolbarNutrition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of by the inflater; a true value with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The add comes before bind, so the root stays in parent if bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // A break skips the return and reaches the throw; with several views missing, the earliest in
    // this order is reported, e.g. constraintContainer before subTitle.
    missingId: {
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This cast follows only two lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here once constraintContainer and continueButton were found, before the
      // rest are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.loadingProgressView;
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.nutritionBackground;
      LinearLayout nutritionBackground = ViewBindings.findChildViewById(rootView, id);
      if (nutritionBackground == null) {
        break missingId;
      }

      id = R.id.productBottomImage;
      ImageView productBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (productBottomImage == null) {
        break missingId;
      }

      id = R.id.savingProgressView;
      ProgressBar savingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionsLayout;
      LinearLayout sectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayout == null) {
        break missingId;
      }

      id = R.id.skipOrCancelButton;
      AppCompatButton skipOrCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOrCancelButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbarNutrition;
      // Found as a plain View, then wrapped by its own binding; anything its bind throws is not
      // caught here.
      View toolbarNutrition = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNutrition == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarNutrition = ViewToolbarFragmentBinding.bind(toolbarNutrition);

      // Reached only after all twelve lookups succeeded; rootView and coordinatorLayout end up as
      // the same object.
      return new FragmentNutritionBinding((CoordinatorLayout) rootView, constraintContainer,
          continueButton, coordinatorLayout, dateLabel, loadingProgressView, nutritionBackground,
          productBottomImage, savingProgressView, scrollView, sectionsLayout, skipOrCancelButton,
          subTitle, binding_toolbarNutrition);
    }
    // e.g. if scrollView is absent, id equals R.id.scrollView and the message ends with a name of
    // the form package:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
