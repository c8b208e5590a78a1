/*
 * Binds the sign-up form layout to typed fields. The layout is a CoordinatorLayout root with
 * first-name, email, email-verification and password text fields, each with its own
 * TextInputLayout. It also holds a NestedScrollView, a submit button, a terms TextView, a plain
 * View and a toolbar. Both inflate overloads end in bind, which finds every required child in
 * order. bind either builds the binding or throws a NullPointerException naming the first missing
 * id. The toolbar is wrapped in its own ViewToolbarFragmentBinding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed only as View, so bind accepts any view type under R.id.absorb_focus_view. It is the one
   * id here written with underscores instead of the field's camel-case name.
   */
  @NonNull
  public final View absorbFocusView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Each text field and its TextInputLayout wrapper are separate fields with separate checks, so
   * an id missing from either one makes bind fail.
   */
  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputLayout emailTextLayout;

  @NonNull
  public final TextInputEditText emailVerificationText;

  @NonNull
  public final TextInputLayout emailVerificationTextLayout;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputLayout firstNameTextLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextInputLayout passwordTextLayout;

  @NonNull
  public final NestedScrollView signUpForm;

  @NonNull
  public final AppCompatButton signUpFormButton;

  @NonNull
  public final TextView termsConditionsText;

  /**
   * Nested binding over the toolbar view found under R.id.toolbarSignUpForm.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarSignUpForm;

  /**
   * Private; instances come only from bind, once all fourteen children have been found.
   */
  private FragmentSignUpFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View absorbFocusView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText emailText, @NonNull TextInputLayout emailTextLayout,
      @NonNull TextInputEditText emailVerificationText,
      @NonNull TextInputLayout emailVerificationTextLayout,
      @NonNull TextInputEditText firstNameText, @NonNull TextInputLayout firstNameTextLayout,
      @NonNull TextInputEditText passwordText, @NonNull TextInputLayout passwordTextLayout,
      @NonNull NestedScrollView signUpForm, @NonNull AppCompatButton signUpFormButton,
      @NonNull TextView termsConditionsText,
      @NonNull ViewToolbarFragmentBinding toolbarSignUpForm) {
    this.rootView = rootView;
    this.absorbFocusView = absorbFocusView;
    this.constraintLayout = constraintLayout;
    this.emailText = emailText;
    this.emailTextLayout = emailTextLayout;
    this.emailVerificationText = emailVerificationText;
    this.emailVerificationTextLayout = emailVerificationTextLayout;
    this.firstNameText = firstNameText;
    this.firstNameTextLayout = firstNameTextLayout;
    this.passwordText = passwordText;
    this.passwordTextLayout = passwordTextLayout;
    this.signUpForm = signUpForm;
    this.signUpFormButton = signUpFormButton;
    this.termsConditionsText = termsConditionsText;
    this.toolbarSignUpForm = toolbarSignUpForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout params. The view is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on any break, it names the child just searched
    // for. For example, if only emailVerificationTextLayout is absent, the first five lookups
    // succeed and the sixth breaks with that id.
    missingId: {
      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailTextLayout;
      TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayout == null) {
        break missingId;
      }

      id = R.id.emailVerificationText;
      TextInputEditText emailVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationText == null) {
        break missingId;
      }

      id = R.id.emailVerificationTextLayout;
      TextInputLayout emailVerificationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationTextLayout == null) {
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

      id = R.id.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.passwordTextLayout;
      TextInputLayout passwordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayout == null) {
        break missingId;
      }

      id = R.id.signUpForm;
      NestedScrollView signUpForm = ViewBindings.findChildViewById(rootView, id);
      if (signUpForm == null) {
        break missingId;
      }

      id = R.id.signUpFormButton;
      AppCompatButton signUpFormButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpFormButton == null) {
        break missingId;
      }

      id = R.id.termsConditionsText;
      TextView termsConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsText == null) {
        break missingId;
      }

      id = R.id.toolbarSignUpForm;
      View toolbarSignUpForm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignUpForm == null) {
        break missingId;
      }
      // The toolbar is the last check, so its nested binding is created only after every other
      // child has been found. Whatever ViewToolbarFragmentBinding.bind does on failure is not
      // handled here.
      ViewToolbarFragmentBinding binding_toolbarSignUpForm = ViewToolbarFragmentBinding.bind(toolbarSignUpForm);

      // The cast means the layout root must be a CoordinatorLayout. Unlike the children, the root
      // is never checked by id.
      return new FragmentSignUpFormBinding((CoordinatorLayout) rootView, absorbFocusView,
          constraintLayout, emailText, emailTextLayout, emailVerificationText,
          emailVerificationTextLayout, firstNameText, firstNameTextLayout, passwordText,
          passwordTextLayout, signUpForm, signUpFormButton, termsConditionsText,
          binding_toolbarSignUpForm);
    }
    // Reached only through a break; getResourceName renders the failing id as "package:type/entry"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
