/*
 * Binds the views of the fragment_allergies layout to typed final fields, so a caller can reach
 * them without doing its own id lookups. A caller either goes through an inflate overload, which
 * ends in bind, or passes an already inflated root straight to bind. bind resolves each required
 * child id in a fixed order and stops at the first one not found, throwing with that id's resource
 * name; only when every lookup succeeds does it call the private constructor.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAllergiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same view getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final AppCompatButton saveAllergiesButton;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionsLayout;

  @NonNull
  public final TextView subTitle;

  /**
   * Holds the binding built from the included toolbar view rather than that view.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarInclude;

  /**
   * Arguments are positional and some share a type (two AppCompatButton, two ProgressBar), so
   * reordering parameters without changing the call in bind would swap views with no error.
   */
  private FragmentAllergiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull ConstraintLayout constraintContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar loadingProgressView,
      @NonNull AppCompatButton saveAllergiesButton, @NonNull ProgressBar savingProgressView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sectionsLayout,
      @NonNull TextView subTitle, @NonNull ViewToolbarFragmentBinding toolbarInclude) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraintContainer = constraintContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingProgressView = loadingProgressView;
    this.saveAllergiesButton = saveAllergiesButton;
    this.savingProgressView = savingProgressView;
    this.scrollView = scrollView;
    this.sectionsLayout = sectionsLayout;
    this.subTitle = subTitle;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllergiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and a non-null parent
    // only supplies layout params. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_allergies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllergiesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // error names the first missing view in lookup order.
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

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException, after the
      // two lookups above have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loadingProgressView;
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.saveAllergiesButton;
      AppCompatButton saveAllergiesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAllergiesButton == null) {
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

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarInclude = ViewToolbarFragmentBinding.bind(toolbarInclude);

      return new FragmentAllergiesBinding((CoordinatorLayout) rootView, cancelButton,
          constraintContainer, coordinatorLayout, loadingProgressView, saveAllergiesButton,
          savingProgressView, scrollView, sectionsLayout, subTitle, binding_toolbarInclude);
    }
    // Example: if subTitle is absent, id is R.id.subTitle here and the message ends with its full
    // resource name, in the form package:id/subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
