/*
 * Gives typed access to the product comparison selection screen: two buttons, a progress bar,
 * product sections, a scroll view, a subtitle and a nested toolbar binding. inflate turns the
 * layout into views and passes its root to bind. bind looks up each child in a fixed order and
 * stops at the first one that is missing. It builds the toolbar's own binding from the toolbar's
 * view before constructing this object, so callers reach the toolbar through
 * toolbarProductSelection.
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

public final class FragmentProductComparisonSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final LinearLayout productBackground;

  @NonNull
  public final ImageView productBottomImage;

  @NonNull
  public final LinearLayout productSectionsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final TextView subTitle;

  /**
   * A child binding whose fields are the toolbar's own views, produced by
   * ViewToolbarFragmentBinding.bind on the toolbar's view.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarProductSelection;

  private FragmentProductComparisonSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ConstraintLayout constraintContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar loadingProgressView,
      @NonNull LinearLayout productBackground, @NonNull ImageView productBottomImage,
      @NonNull LinearLayout productSectionsLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton selectButton, @NonNull TextView subTitle,
      @NonNull ViewToolbarFragmentBinding toolbarProductSelection) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraintContainer = constraintContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingProgressView = loadingProgressView;
    this.productBackground = productBackground;
    this.productBottomImage = productBottomImage;
    this.productSectionsLayout = productSectionsLayout;
    this.scrollView = scrollView;
    this.selectButton = selectButton;
    this.subTitle = subTitle;
    this.toolbarProductSelection = toolbarProductSelection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductComparisonSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductComparisonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps attachment under the
    // caller's flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_comparison_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductComparisonSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so whichever check breaks out leaves that view's
    // id for the message after the block.
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // No id is set before this line because the cast cannot report a missing view; id still
      // holds R.id.constraintContainer until the next lookup replaces it.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.productSectionsLayout;
      LinearLayout productSectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productSectionsLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectButton;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbarProductSelection;
      // The toolbar is fetched as a plain View because its contents are resolved by a separate
      // binding class.
      View toolbarProductSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductSelection == null) {
        break missingId;
      }
      // Any missing view inside the toolbar is reported by that class's bind, not by the error
      // path here.
      ViewToolbarFragmentBinding binding_toolbarProductSelection = ViewToolbarFragmentBinding.bind(toolbarProductSelection);

      return new FragmentProductComparisonSelectionBinding((CoordinatorLayout) rootView,
          cancelButton, constraintContainer, coordinatorLayout, loadingProgressView,
          productBackground, productBottomImage, productSectionsLayout, scrollView, selectButton,
          subTitle, binding_toolbarProductSelection);
    }
    // Example: if only subTitle is absent, every earlier check passes, id is R.id.subTitle, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
