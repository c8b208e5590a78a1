/*
 * Gives typed access to the views of the reset-password screen: an email field inside its input
 * layout, the reset button, two guidelines, a plain view named for absorbing focus, and an
 * included toolbar, all under a CoordinatorLayout root. The inflate overloads build
 * R.layout.fragment_reset_password and pass the root to bind. bind looks up every child in a fixed
 * order, wraps the toolbar in its own binding, and then calls the private constructor. A missing
 * view produces an exception that names it.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; bind fills both from rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed only as View, so the lookup places no requirement on its class.
   */
  @NonNull
  public final View absorbFocusView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextLayoutResetPassword;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Button resetPasswordButton;

  /**
   * Nested binding built from the child view with id toolbarResetPassword.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarResetPassword;

  /**
   * Private; bind reaches it only after every lookup has returned a view.
   */
  private FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View absorbFocusView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextLayoutResetPassword, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull Button resetPasswordButton,
      @NonNull ViewToolbarFragmentBinding toolbarResetPassword) {
    this.rootView = rootView;
    this.absorbFocusView = absorbFocusView;
    this.coordinatorLayout = coordinatorLayout;
    this.emailEditText = emailEditText;
    this.emailTextLayoutResetPassword = emailTextLayoutResetPassword;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.resetPasswordButton = resetPasswordButton;
    this.toolbarResetPassword = toolbarResetPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so bind always receives the layout's root. A requested attach goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each step stores its id first, so after a break, id identifies the missing view.
    missingId: {
      // The XML ids use underscores, as in absorb_focus_view, while the fields use camel case, so
      // error messages show the underscore form.
      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      // Casts the root directly; any other root type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextLayoutResetPassword;
      TextInputLayout emailTextLayoutResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (emailTextLayoutResetPassword == null) {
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

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbarResetPassword;
      View toolbarResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetPassword == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarResetPassword = ViewToolbarFragmentBinding.bind(toolbarResetPassword);

      return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, absorbFocusView,
          coordinatorLayout, emailEditText, emailTextLayoutResetPassword, guidelineBegin,
          guidelineEnd, resetPasswordButton, binding_toolbarResetPassword);
    }
    // Reached only by a break. For example, if guideline_end is missing, the message ends in the
    // form package:id/guideline_end, not with the field name guidelineEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
