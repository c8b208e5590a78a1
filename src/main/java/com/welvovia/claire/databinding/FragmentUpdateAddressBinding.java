/*
 * Gives typed access to the address form of the fragment_update_address layout under a
 * CoordinatorLayout root. The views include text inputs with their TextInputLayout wrappers, a
 * Group, a progress bar, a submit button, a scroll view and an included toolbar. inflate builds
 * the tree and passes it to bind. bind resolves each view by ID in a fixed order, binds the
 * included toolbar through ViewToolbarFragmentBinding, and either constructs the binding or throws
 * naming the first view it could not find. Every field of a returned instance refers into that one
 * tree.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUpdateAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a plain View, so a view of any class carrying the absorb_focus_view ID satisfies
   * the lookup.
   */
  @NonNull
  public final View absorbFocusView;

  /**
   * A ConstraintLayout Group, which is a view in the tree whose visibility setting is applied to
   * the views it references.
   */
  @NonNull
  public final Group addressForm;

  @NonNull
  public final TextInputEditText cityText;

  @NonNull
  public final TextInputLayout cityTextLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputLayout firstNameTextLayout;

  @NonNull
  public final TextInputEditText houseNumberText;

  @NonNull
  public final TextInputLayout houseNumberTextLayout;

  @NonNull
  public final TextInputEditText lastNameText;

  @NonNull
  public final TextInputLayout lastNameTextLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextInputEditText postalCodeText;

  @NonNull
  public final TextInputEditText streetAdditionText;

  @NonNull
  public final TextInputLayout streetAdditionTextLayout;

  @NonNull
  public final TextInputEditText streetText;

  @NonNull
  public final TextInputLayout streetTextLayout;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Holds a nested binding rather than a view. bind wraps the view found at toolbar_include with
   * ViewToolbarFragmentBinding.bind and stores the result.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarInclude;

  @NonNull
  public final NestedScrollView updateAddressFragment;

  @NonNull
  public final TextInputLayout zipCodeTextLayout;

  /**
   * Private, so every instance goes through bind. Arguments are stored unchanged, and
   * coordinatorLayout receives the same object as rootView.
   */
  private FragmentUpdateAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View absorbFocusView, @NonNull Group addressForm,
      @NonNull TextInputEditText cityText, @NonNull TextInputLayout cityTextLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText firstNameText, @NonNull TextInputLayout firstNameTextLayout,
      @NonNull TextInputEditText houseNumberText,
      @NonNull TextInputLayout houseNumberTextLayout,
      @NonNull TextInputEditText lastNameText, @NonNull TextInputLayout lastNameTextLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull TextInputEditText postalCodeText,
      @NonNull TextInputEditText streetAdditionText,
      @NonNull TextInputLayout streetAdditionTextLayout, @NonNull TextInputEditText streetText,
      @NonNull TextInputLayout streetTextLayout, @NonNull AppCompatButton submitButton,
      @NonNull ViewToolbarFragmentBinding toolbarInclude,
      @NonNull NestedScrollView updateAddressFragment,
      @NonNull TextInputLayout zipCodeTextLayout) {
    this.rootView = rootView;
    this.absorbFocusView = absorbFocusView;
    this.addressForm = addressForm;
    this.cityText = cityText;
    this.cityTextLayout = cityTextLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstNameText = firstNameText;
    this.firstNameTextLayout = firstNameTextLayout;
    this.houseNumberText = houseNumberText;
    this.houseNumberTextLayout = houseNumberTextLayout;
    this.lastNameText = lastNameText;
    this.lastNameTextLayout = lastNameTextLayout;
    this.loadingIndicator = loadingIndicator;
    this.postalCodeText = postalCodeText;
    this.streetAdditionText = streetAdditionText;
    this.streetAdditionTextLayout = streetAdditionTextLayout;
    this.streetText = streetText;
    this.streetTextLayout = streetTextLayout;
    this.submitButton = submitButton;
    this.toolbarInclude = toolbarInclude;
    this.updateAddressFragment = updateAddressFragment;
    this.zipCodeTextLayout = zipCodeTextLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on because LayoutInflater would then return parent instead of
    // the layout root, and bind's cast to CoordinatorLayout would apply to the wrong view.
    // Attaching happens by addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The lookups run in the order written, and each stores its ID in id before searching, so a
    // break leaves id naming the first absent view. For example, if both cityText and streetText
    // are missing, only cityText is reported and nothing after it is searched.
    missingId: {
      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      id = R.id.addressForm;
      Group addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextInputEditText cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.cityTextLayout;
      TextInputLayout cityTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // Found by ID below the root, unlike coordinatorLayout. The generic result is cast to
      // ConstraintLayout at this assignment, so a view of another class with this ID throws
      // ClassCastException instead of breaking out.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById only searches below
      // rootView. id keeps constraintLayout's value here, which does not matter because this step
      // cannot break.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.firstNameText;
      TextInputEditText firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.firstNameTextLayout;
      TextInputLayout firstNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextLayout == null) {
        break missingId;
      }

      id = R.id.houseNumberText;
      TextInputEditText houseNumberText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberText == null) {
        break missingId;
      }

      id = R.id.houseNumberTextLayout;
      TextInputLayout houseNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberTextLayout == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextInputEditText lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.lastNameTextLayout;
      TextInputLayout lastNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.postalCodeText;
      TextInputEditText postalCodeText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeText == null) {
        break missingId;
      }

      id = R.id.streetAdditionText;
      TextInputEditText streetAdditionText = ViewBindings.findChildViewById(rootView, id);
      if (streetAdditionText == null) {
        break missingId;
      }

      id = R.id.streetAdditionTextLayout;
      TextInputLayout streetAdditionTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetAdditionTextLayout == null) {
        break missingId;
      }

      id = R.id.streetText;
      TextInputEditText streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.streetTextLayout;
      TextInputLayout streetTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetTextLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Taken as a plain View because it is only handed to the nested binding's bind. The null
      // check still routes an absent include to the missing-ID message.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Whatever this call throws propagates directly rather than through the missing-ID message
      // below. It does so before updateAddressFragment and zipCodeTextLayout are searched.
      ViewToolbarFragmentBinding binding_toolbarInclude = ViewToolbarFragmentBinding.bind(toolbarInclude);

      id = R.id.updateAddressFragment;
      NestedScrollView updateAddressFragment = ViewBindings.findChildViewById(rootView, id);
      if (updateAddressFragment == null) {
        break missingId;
      }

      id = R.id.zipCodeTextLayout;
      TextInputLayout zipCodeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the TextInputEditText and TextInputLayout runs, so a swap here would still compile
      // and wire fields to the wrong views.
      return new FragmentUpdateAddressBinding((CoordinatorLayout) rootView, absorbFocusView,
          addressForm, cityText, cityTextLayout, constraintLayout, coordinatorLayout,
          firstNameText, firstNameTextLayout, houseNumberText, houseNumberTextLayout, lastNameText,
          lastNameTextLayout, loadingIndicator, postalCodeText, streetAdditionText,
          streetAdditionTextLayout, streetText, streetTextLayout, submitButton, binding_toolbarInclude,
          updateAddressFragment, zipCodeTextLayout);
    }
    // Reached only by a break. getResourceName turns the stored numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
