/*
 * Holds typed references to the views of the sign-up personal-information layout so callers reach
 * each field, button and spinner without repeated ID lookups. The inflate overloads build the tree
 * from R.layout.fragment_sign_up_personal_information and hand its root to bind. bind resolves
 * every required child by ID, wraps the included toolbar in its own ViewToolbarFragmentBinding,
 * and passes everything to the private constructor. Because instances come only from bind and each
 * looked-up view is checked for null, no view field of a finished binding is null; an absent view
 * instead stops construction with an exception naming its resource.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpPersonalInformationBinding implements ViewBinding {
  /**
   * The inflated layout root, which bind casts to CoordinatorLayout; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout CityTextLayout;

  @NonNull
  public final TextInputLayout HouseNumberTextLayout;

  @NonNull
  public final TextInputLayout MobilePhoneNumberTextLayout;

  @NonNull
  public final TextInputLayout StreetAdditionTextLayout;

  @NonNull
  public final TextInputLayout StreetTextLayout;

  @NonNull
  public final TextInputLayout SurnameTextLayout;

  @NonNull
  public final TextInputLayout ZipCodeTextLayout;

  /**
   * Typed as a plain View, so any view class carrying the absorb_focus_view ID satisfies the
   * lookup.
   */
  @NonNull
  public final View absorbFocusView;

  @NonNull
  public final TextInputEditText cityText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputLayout firstNameTextLayout;

  @NonNull
  public final TextInputEditText houseNumberText;

  @NonNull
  public final TextInputEditText mobilePhoneNumberText;

  @NonNull
  public final TextInputEditText postalCodeText;

  @NonNull
  public final NestedScrollView signUpDataFragment;

  @NonNull
  public final AppCompatButton signUpPersonalInformationButton;

  @NonNull
  public final TextInputEditText streetAdditionText;

  @NonNull
  public final TextInputEditText streetText;

  @NonNull
  public final TextInputEditText surnameText;

  @NonNull
  public final Spinner titleSpinner;

  /**
   * A nested binding rather than a View: bind finds the included toolbar's root by this ID and
   * then resolves that layout's children through ViewToolbarFragmentBinding.bind.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarSignUpPersonalInformation;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private FragmentSignUpPersonalInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout CityTextLayout, @NonNull TextInputLayout HouseNumberTextLayout,
      @NonNull TextInputLayout MobilePhoneNumberTextLayout,
      @NonNull TextInputLayout StreetAdditionTextLayout, @NonNull TextInputLayout StreetTextLayout,
      @NonNull TextInputLayout SurnameTextLayout, @NonNull TextInputLayout ZipCodeTextLayout,
      @NonNull View absorbFocusView, @NonNull TextInputEditText cityText,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText firstNameText,
      @NonNull TextInputLayout firstNameTextLayout, @NonNull TextInputEditText houseNumberText,
      @NonNull TextInputEditText mobilePhoneNumberText, @NonNull TextInputEditText postalCodeText,
      @NonNull NestedScrollView signUpDataFragment,
      @NonNull AppCompatButton signUpPersonalInformationButton,
      @NonNull TextInputEditText streetAdditionText, @NonNull TextInputEditText streetText,
      @NonNull TextInputEditText surnameText, @NonNull Spinner titleSpinner,
      @NonNull ViewToolbarFragmentBinding toolbarSignUpPersonalInformation) {
    this.rootView = rootView;
    this.CityTextLayout = CityTextLayout;
    this.HouseNumberTextLayout = HouseNumberTextLayout;
    this.MobilePhoneNumberTextLayout = MobilePhoneNumberTextLayout;
    this.StreetAdditionTextLayout = StreetAdditionTextLayout;
    this.StreetTextLayout = StreetTextLayout;
    this.SurnameTextLayout = SurnameTextLayout;
    this.ZipCodeTextLayout = ZipCodeTextLayout;
    this.absorbFocusView = absorbFocusView;
    this.cityText = cityText;
    this.constraintLayout = constraintLayout;
    this.firstNameText = firstNameText;
    this.firstNameTextLayout = firstNameTextLayout;
    this.houseNumberText = houseNumberText;
    this.mobilePhoneNumberText = mobilePhoneNumberText;
    this.postalCodeText = postalCodeText;
    this.signUpDataFragment = signUpDataFragment;
    this.signUpPersonalInformationButton = signUpPersonalInformationButton;
    this.streetAdditionText = streetAdditionText;
    this.streetText = streetText;
    this.surnameText = surnameText;
    this.titleSpinner = titleSpinner;
    this.toolbarSignUpPersonalInformation = toolbarSignUpPersonalInformation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching here would make inflate return the parent, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_sign_up_personal_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Before each break, id already holds the ID being looked up, so the code after the block
    // names exactly that view. Example: if only R.id.cityText is absent, the checks through
    // absorb_focus_view pass, id becomes R.id.cityText, the lookup returns null, and the message
    // names cityText. Because lookups run in this fixed order, the first absent view is the one
    // reported when several are absent.
    missingId: {
      id = R.id.CityTextLayout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. Its generic result is cast to the declared type, so a view of another
      // class under this ID fails with ClassCastException instead.
      TextInputLayout CityTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (CityTextLayout == null) {
        break missingId;
      }

      id = R.id.HouseNumberTextLayout;
      TextInputLayout HouseNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (HouseNumberTextLayout == null) {
        break missingId;
      }

      id = R.id.MobilePhoneNumberTextLayout;
      TextInputLayout MobilePhoneNumberTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (MobilePhoneNumberTextLayout == null) {
        break missingId;
      }

      id = R.id.StreetAdditionTextLayout;
      TextInputLayout StreetAdditionTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (StreetAdditionTextLayout == null) {
        break missingId;
      }

      id = R.id.StreetTextLayout;
      TextInputLayout StreetTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (StreetTextLayout == null) {
        break missingId;
      }

      id = R.id.SurnameTextLayout;
      TextInputLayout SurnameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (SurnameTextLayout == null) {
        break missingId;
      }

      id = R.id.ZipCodeTextLayout;
      TextInputLayout ZipCodeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (ZipCodeTextLayout == null) {
        break missingId;
      }

      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextInputEditText cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.mobilePhoneNumberText;
      TextInputEditText mobilePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.postalCodeText;
      TextInputEditText postalCodeText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeText == null) {
        break missingId;
      }

      id = R.id.signUpDataFragment;
      NestedScrollView signUpDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (signUpDataFragment == null) {
        break missingId;
      }

      id = R.id.signUpPersonalInformationButton;
      AppCompatButton signUpPersonalInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpPersonalInformationButton == null) {
        break missingId;
      }

      id = R.id.streetAdditionText;
      TextInputEditText streetAdditionText = ViewBindings.findChildViewById(rootView, id);
      if (streetAdditionText == null) {
        break missingId;
      }

      id = R.id.streetText;
      TextInputEditText streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextInputEditText surnameText = ViewBindings.findChildViewById(rootView, id);
      if (surnameText == null) {
        break missingId;
      }

      id = R.id.titleSpinner;
      Spinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.toolbarSignUpPersonalInformation;
      // Fetched as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind on the next line.
      View toolbarSignUpPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignUpPersonalInformation == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarSignUpPersonalInformation = ViewToolbarFragmentBinding.bind(toolbarSignUpPersonalInformation);

      // Reached only after every lookup succeeds. The cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      return new FragmentSignUpPersonalInformationBinding((CoordinatorLayout) rootView, CityTextLayout,
          HouseNumberTextLayout, MobilePhoneNumberTextLayout, StreetAdditionTextLayout,
          StreetTextLayout, SurnameTextLayout, ZipCodeTextLayout, absorbFocusView, cityText,
          constraintLayout, firstNameText, firstNameTextLayout, houseNumberText,
          mobilePhoneNumberText, postalCodeText, signUpDataFragment, signUpPersonalInformationButton,
          streetAdditionText, streetText, surnameText, titleSpinner,
          binding_toolbarSignUpPersonalInformation);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an exception rather than returning null, so no caller ever holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
