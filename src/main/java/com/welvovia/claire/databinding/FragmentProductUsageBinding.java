/*
 * Gives typed access to the product usage screen: a date label, loading and saving progress bars,
 * a sections layout, continue and skip-or-cancel buttons, a subtitle and a nested toolbar binding.
 * inflate turns the layout into views and passes its root to bind. bind checks each child in
 * sequence and constructs the object only after every one, including the toolbar's own binding,
 * resolves. The first absent id is the one reported.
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

public final class FragmentProductUsageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * The same instance as rootView, obtained by cast rather than lookup, so it can never be the
   * view reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateLabel;

  /**
   * Two separate ProgressBar fields come from distinct ids, so either can be shown or hidden
   * without affecting the other.
   */
  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final LinearLayout productBackground;

  @NonNull
  public final ImageView productBottomImage;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionsLayout;

  @NonNull
  public final AppCompatButton skipOrCancelButton;

  @NonNull
  public final TextView subTitle;

  /**
   * Nested binding wrapping the toolbar's child views, built by ViewToolbarFragmentBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarProductUsage;

  private FragmentProductUsageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull AppCompatButton continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dateLabel,
      @NonNull ProgressBar loadingProgressView, @NonNull LinearLayout productBackground,
      @NonNull ImageView productBottomImage, @NonNull ProgressBar savingProgressView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionsLayout,
      @NonNull AppCompatButton skipOrCancelButton, @NonNull TextView subTitle,
      @NonNull ViewToolbarFragmentBinding toolbarProductUsage) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.dateLabel = dateLabel;
    this.loadingProgressView = loadingProgressView;
    this.productBackground = productBackground;
    this.productBottomImage = productBottomImage;
    this.savingProgressView = savingProgressView;
    this.scrollView = scrollView;
    this.sectionsLayout = sectionsLayout;
    this.skipOrCancelButton = skipOrCancelButton;
    this.subTitle = subTitle;
    this.toolbarProductUsage = toolbarProductUsage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the form used when the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching happens on the
    // next step when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_product_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductUsageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the throw, with id
    // naming the failed lookup.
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

      // The root cast needs no id; if the root is not a CoordinatorLayout, this throws a
      // ClassCastException instead of the missing-view error.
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

      id = R.id.productBackground;
      LinearLayout productBackground = ViewBindings.findChildViewById(rootView, id);
      if (productBackground == null) {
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

      id = R.id.toolbarProductUsage;
      // Looked up as a generic View since only its id is needed here; its children are checked by
      // the toolbar binding.
      View toolbarProductUsage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductUsage == null) {
        break missingId;
      }
      // If the toolbar's inner views are incomplete, that class's bind throws before this
      // constructor runs.
      ViewToolbarFragmentBinding binding_toolbarProductUsage = ViewToolbarFragmentBinding.bind(toolbarProductUsage);

      // The root is passed both as rootView and, through the earlier cast, as coordinatorLayout,
      // so the two fields are the same object.
      return new FragmentProductUsageBinding((CoordinatorLayout) rootView, constraintContainer,
          continueButton, coordinatorLayout, dateLabel, loadingProgressView, productBackground,
          productBottomImage, savingProgressView, scrollView, sectionsLayout, skipOrCancelButton,
          subTitle, binding_toolbarProductUsage);
    }
    // Example: with all views present except savingProgressView, id equals
    // R.id.savingProgressView, and getResourceName returns its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
