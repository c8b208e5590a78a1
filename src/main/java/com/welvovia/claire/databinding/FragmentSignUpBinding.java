/*
 * Binds the sign-up layout to typed fields. The layout is a CoordinatorLayout root holding male,
 * female and diverse buttons, a continue button, spinners for date, country, height and weight,
 * header views, container layouts and a toolbar. The inflate overloads inflate the layout and pass
 * its root to bind; bind can also be called on a view inflated elsewhere. bind checks each
 * required child in a fixed order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The toolbar is exposed through its
 * own ViewToolbarFragmentBinding rather than as a raw view.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Not looked up by id: bind assigns it the root view itself, so this field and getRoot refer to
   * one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Spinner daySpinner;

  @NonNull
  public final AppCompatButton diverseButton;

  @NonNull
  public final AppCompatButton femaleButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final Spinner heightUnitSpinner;

  @NonNull
  public final Spinner heightValueSpinner;

  @NonNull
  public final LinearLayout layoutDateSpinners;

  @NonNull
  public final LinearLayout layoutHeaderText;

  @NonNull
  public final LinearLayout layoutHeightSpinners;

  @NonNull
  public final LinearLayout layoutWeightSpinners;

  @NonNull
  public final AppCompatButton maleButton;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final ConstraintLayout settingInputContainer;

  /**
   * Wraps the toolbar view found under R.id.toolbarSignUp; the toolbar's children are reached
   * through this binding, not through fields of this class.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarSignUp;

  @NonNull
  public final Spinner weightUnitSpinner;

  @NonNull
  public final Spinner weightValueSpinner;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentSignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Spinner countrySpinner, @NonNull Spinner daySpinner,
      @NonNull AppCompatButton diverseButton, @NonNull AppCompatButton femaleButton,
      @NonNull ImageView headerImage, @NonNull TextView headerTextView,
      @NonNull Spinner heightUnitSpinner, @NonNull Spinner heightValueSpinner,
      @NonNull LinearLayout layoutDateSpinners, @NonNull LinearLayout layoutHeaderText,
      @NonNull LinearLayout layoutHeightSpinners, @NonNull LinearLayout layoutWeightSpinners,
      @NonNull AppCompatButton maleButton, @NonNull Spinner monthSpinner,
      @NonNull ConstraintLayout settingInputContainer,
      @NonNull ViewToolbarFragmentBinding toolbarSignUp, @NonNull Spinner weightUnitSpinner,
      @NonNull Spinner weightValueSpinner, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.countrySpinner = countrySpinner;
    this.daySpinner = daySpinner;
    this.diverseButton = diverseButton;
    this.femaleButton = femaleButton;
    this.headerImage = headerImage;
    this.headerTextView = headerTextView;
    this.heightUnitSpinner = heightUnitSpinner;
    this.heightValueSpinner = heightValueSpinner;
    this.layoutDateSpinners = layoutDateSpinners;
    this.layoutHeaderText = layoutHeaderText;
    this.layoutHeightSpinners = layoutHeightSpinners;
    this.layoutWeightSpinners = layoutWeightSpinners;
    this.maleButton = maleButton;
    this.monthSpinner = monthSpinner;
    this.settingInputContainer = settingInputContainer;
    this.toolbarSignUp = toolbarSignUp;
    this.weightUnitSpinner = weightUnitSpinner;
    this.weightValueSpinner = weightValueSpinner;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params. The
    // addView below runs only when attachToParent is true, and it dereferences parent, so that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: every check sets id first and breaks out on
    // null, so after the block id names the missing view. Checks run in field order, so with both
    // daySpinner and yearSpinner absent the error names daySpinner.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout rather than being searched for. The cast
      // throws ClassCastException if the layout root is of another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.daySpinner;
      Spinner daySpinner = ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.diverseButton;
      AppCompatButton diverseButton = ViewBindings.findChildViewById(rootView, id);
      if (diverseButton == null) {
        break missingId;
      }

      id = R.id.femaleButton;
      AppCompatButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.heightUnitSpinner;
      Spinner heightUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (heightUnitSpinner == null) {
        break missingId;
      }

      id = R.id.heightValueSpinner;
      Spinner heightValueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (heightValueSpinner == null) {
        break missingId;
      }

      id = R.id.layoutDateSpinners;
      LinearLayout layoutDateSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSpinners == null) {
        break missingId;
      }

      id = R.id.layoutHeaderText;
      LinearLayout layoutHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderText == null) {
        break missingId;
      }

      id = R.id.layoutHeightSpinners;
      LinearLayout layoutHeightSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeightSpinners == null) {
        break missingId;
      }

      id = R.id.layoutWeightSpinners;
      LinearLayout layoutWeightSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightSpinners == null) {
        break missingId;
      }

      id = R.id.maleButton;
      AppCompatButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.settingInputContainer;
      ConstraintLayout settingInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingInputContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSignUp;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View toolbarSignUp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignUp == null) {
        break missingId;
      }
      // Built before the weight and year spinners are checked. Whatever
      // ViewToolbarFragmentBinding.bind does with this view happens before those lookups, and
      // nothing here catches a failure from it.
      ViewToolbarFragmentBinding binding_toolbarSignUp = ViewToolbarFragmentBinding.bind(toolbarSignUp);

      id = R.id.weightUnitSpinner;
      Spinner weightUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitSpinner == null) {
        break missingId;
      }

      id = R.id.weightValueSpinner;
      Spinner weightValueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weightValueSpinner == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // The root reaches the instance twice: once as the private rootView and once as
      // coordinatorLayout, which is the same object cast earlier.
      return new FragmentSignUpBinding((CoordinatorLayout) rootView, continueButton,
          coordinatorLayout, countrySpinner, daySpinner, diverseButton, femaleButton, headerImage,
          headerTextView, heightUnitSpinner, heightValueSpinner, layoutDateSpinners,
          layoutHeaderText, layoutHeightSpinners, layoutWeightSpinners, maleButton, monthSpinner,
          settingInputContainer, binding_toolbarSignUp, weightUnitSpinner, weightValueSpinner,
          yearSpinner);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // "package:type/entry" name, so a failed last check yields a message ending in id/yearSpinner
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
