/*
 * Holds typed references to the views of the fragment_sign_in layout: two TextInputEditText and
 * two TextInputLayout views, two buttons, two guidelines, a focus view and an included toolbar.
 * Both inflate overloads inflate the layout and funnel into bind, which does every lookup. bind
 * fails fast with a NullPointerException naming the first id it cannot find. It casts the root to
 * CoordinatorLayout, which getRoot then returns.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class found under R.id.absorb_focus_view.
   */
  @NonNull
  public final View absorbFocusView;

  /**
   * Same object as the root, taken without a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found by its own id, independently of emailTextLayoutSignIn; if either is missing, bind fails.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextLayoutSignIn;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextLayoutSignIn;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarSignIn;

  private FragmentSignInBinding(@NonNull CoordinatorLayout rootView, @NonNull View absorbFocusView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextLayoutSignIn, @NonNull Button forgotPasswordButton,
      @NonNull Guideline guidelineBegin, @NonNull Guideline guidelineEnd,
      @NonNull Button loginButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextLayoutSignIn,
      @NonNull ViewToolbarFragmentBinding toolbarSignIn) {
    this.rootView = rootView;
    this.absorbFocusView = absorbFocusView;
    this.coordinatorLayout = coordinatorLayout;
    this.emailEditText = emailEditText;
    this.emailTextLayoutSignIn = emailTextLayoutSignIn;
    this.forgotPasswordButton = forgotPasswordButton;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordTextLayoutSignIn = passwordTextLayoutSignIn;
    this.toolbarSignIn = toolbarSignIn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is never attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so breaking out leaves id at the view that was
    // missing. The return inside the block means the throw below runs only after a break.
    missingId: {
      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not touch id. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException here, and only after
      // absorb_focus_view was found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextLayoutSignIn;
      TextInputLayout emailTextLayoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayoutSignIn == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.guideline_begin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextLayoutSignIn;
      TextInputLayout passwordTextLayoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayoutSignIn == null) {
        break missingId;
      }

      id = R.id.toolbarSignIn;
      View toolbarSignIn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignIn == null) {
        break missingId;
      }
      // Runs only after the null check above, so the toolbar's binding is always built from a view
      // that was found.
      ViewToolbarFragmentBinding binding_toolbarSignIn = ViewToolbarFragmentBinding.bind(toolbarSignIn);

      // All lookups have succeeded by this point, so every argument found by id is non-null.
      return new FragmentSignInBinding((CoordinatorLayout) rootView, absorbFocusView,
          coordinatorLayout, emailEditText, emailTextLayoutSignIn, forgotPasswordButton,
          guidelineBegin, guidelineEnd, loginButton, passwordEditText, passwordTextLayoutSignIn,
          binding_toolbarSignIn);
    }
    // For example, a layout with every view except R.id.loginButton gets past both guidelines,
    // breaks at loginButton, and reports that id's resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
