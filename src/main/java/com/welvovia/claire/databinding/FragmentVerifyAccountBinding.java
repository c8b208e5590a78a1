/*
 * Gives typed access to the views of the fragment_verify_account layout under a ConstraintLayout
 * root. The views are a card with two text views, a help Button, two AppCompatButtons, two
 * ProgressBars and an info text. inflate builds the tree and passes it to bind, which resolves the
 * nine views by ID in a fixed order. bind either constructs the binding or throws naming the first
 * view it could not find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cardViewBody;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final AppCompatButton resendEmailVerificationButton;

  @NonNull
  public final ProgressBar resendEmailVerificationProgressBar;

  @NonNull
  public final AppCompatButton verificationButton;

  @NonNull
  public final TextView verificationInfo;

  @NonNull
  public final ProgressBar verificationProgressBar;

  /**
   * Private, so instances come only from bind after each argument has been found. Values are
   * stored without further checks.
   */
  private FragmentVerifyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView cardViewBody, @NonNull TextView cardViewTitle,
      @NonNull Button helpButton, @NonNull AppCompatButton resendEmailVerificationButton,
      @NonNull ProgressBar resendEmailVerificationProgressBar,
      @NonNull AppCompatButton verificationButton, @NonNull TextView verificationInfo,
      @NonNull ProgressBar verificationProgressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewBody = cardViewBody;
    this.cardViewTitle = cardViewTitle;
    this.helpButton = helpButton;
    this.resendEmailVerificationButton = resendEmailVerificationButton;
    this.resendEmailVerificationProgressBar = resendEmailVerificationProgressBar;
    this.verificationButton = verificationButton;
    this.verificationInfo = verificationInfo;
    this.verificationProgressBar = verificationProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root that bind casts, since with
    // attach true LayoutInflater would return parent instead. The explicit addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves the missing view's ID there. For example,
    // with cardView present but cardViewBody absent, the exception names cardViewBody and the
    // seven later views are not searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewBody;
      TextView cardViewBody = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBody == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.helpButton;
      // helpButton is typed Button while the two other buttons are AppCompatButton. The generic
      // result is cast to the declared type at this assignment, so a view of an incompatible class
      // with this ID throws ClassCastException rather than breaking out.
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.resendEmailVerificationButton;
      AppCompatButton resendEmailVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailVerificationButton == null) {
        break missingId;
      }

      id = R.id.resendEmailVerificationProgressBar;
      ProgressBar resendEmailVerificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailVerificationProgressBar == null) {
        break missingId;
      }

      id = R.id.verificationButton;
      AppCompatButton verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.verificationInfo;
      TextView verificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (verificationInfo == null) {
        break missingId;
      }

      id = R.id.verificationProgressBar;
      ProgressBar verificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verificationProgressBar == null) {
        break missingId;
      }

      // Casts the root itself, which findChildViewById never searches, so a root of another class
      // throws ClassCastException here.
      return new FragmentVerifyAccountBinding((ConstraintLayout) rootView, cardView, cardViewBody,
          cardViewTitle, helpButton, resendEmailVerificationButton,
          resendEmailVerificationProgressBar, verificationButton, verificationInfo,
          verificationProgressBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
