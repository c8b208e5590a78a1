/*
 * Gives typed access to the views of the fragment_step_tracking_registration layout: two buttons
 * and two text views under a ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the four views in order and constructs the binding only when all are present,
 * otherwise throwing NullPointerException with the first missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentStepTrackingRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton declineButton;

  @NonNull
  public final TextView stepsBody;

  @NonNull
  public final TextView stepsTitle;

  private FragmentStepTrackingRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton declineButton,
      @NonNull TextView stepsBody, @NonNull TextView stepsTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.stepsBody = stepsBody;
    this.stepsTitle = stepsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepTrackingRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes that depend on a parent
    // are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepTrackingRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with attach true would return parent
    // instead of the layout root. Attaching is done afterwards by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_tracking_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepTrackingRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the view that was
    // missing. For example, it holds declineButton when acceptButton exists but declineButton does
    // not.
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      AppCompatButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.stepsBody;
      TextView stepsBody = ViewBindings.findChildViewById(rootView, id);
      if (stepsBody == null) {
        break missingId;
      }

      id = R.id.stepsTitle;
      TextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      return new FragmentStepTrackingRegistrationBinding((ConstraintLayout) rootView,
          acceptButton, declineButton, stepsBody, stepsTitle);
    }
    // Reached only through a break. getResourceName converts the stored numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
