/*
 * Binds the guest-user info layout to typed fields. The layout is a CoordinatorLayout root with a
 * bottom ConstraintLayout, cancel and continue buttons, an ImageView and two TextViews. The
 * inflate overloads inflate the layout and hand its root to bind. bind checks each required child
 * in turn and either returns the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSignUpGuestuserInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Set in bind to the root view itself rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView inviteBoldTextView;

  @NonNull
  public final TextView inviteDescriptionTextView;

  private FragmentSignUpGuestuserInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView deviceImage, @NonNull TextView inviteBoldTextView,
      @NonNull TextView inviteDescriptionTextView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.deviceImage = deviceImage;
    this.inviteBoldTextView = inviteBoldTextView;
    this.inviteDescriptionTextView = inviteDescriptionTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpGuestuserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpGuestuserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params.
    // Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_guestuser_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpGuestuserInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still holding that child's id. For example, without
    // deviceImage the three earlier checks pass and the error names deviceImage.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is reused as coordinatorLayout; the cast fails with a ClassCastException if the
      // root has another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.inviteBoldTextView;
      TextView inviteBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteBoldTextView == null) {
        break missingId;
      }

      id = R.id.inviteDescriptionTextView;
      TextView inviteDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescriptionTextView == null) {
        break missingId;
      }

      return new FragmentSignUpGuestuserInfoBinding((CoordinatorLayout) rootView, bottomContainer,
          cancelButton, continueButton, coordinatorLayout, deviceImage, inviteBoldTextView,
          inviteDescriptionTextView);
    }
    // Runs only after a break, turning the failing integer id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
