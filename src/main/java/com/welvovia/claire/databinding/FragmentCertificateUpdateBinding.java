/*
 * Binds one inflated layout whose root is a ConstraintLayout and exposes fifteen required child
 * views as final public fields. inflate, with or without a parent, inflates the layout and hands
 * the root to bind. bind looks up each id in a fixed order and stops at the first missing one,
 * turning its id into a resource name for a NullPointerException. Only when every lookup succeeds
 * is the private constructor called.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

/**
 * Instances are immutable holders of view references; nothing here changes them after
 * construction.
 */
public final class FragmentCertificateUpdateBinding implements ViewBinding {
  /**
   * The only reference to the root, since no public field repeats it; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardViewBody;

  @NonNull
  public final AppCompatButton cardViewCancelButton;

  @NonNull
  public final AppCompatButton cardViewConfirmButton;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final FrameLayout cardViewLayout;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final ImageView claireImageView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView step1ImageView;

  @NonNull
  public final ImageView step2ImageView;

  @NonNull
  public final ImageView step3ImageView;

  @NonNull
  public final TextView subMessageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after every view
   * has been checked for null.
   */
  private FragmentCertificateUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardViewBody, @NonNull AppCompatButton cardViewCancelButton,
      @NonNull AppCompatButton cardViewConfirmButton, @NonNull ImageView cardViewImage,
      @NonNull FrameLayout cardViewLayout, @NonNull TextView cardViewTitle,
      @NonNull ImageView claireImageView, @NonNull AppCompatButton continueButton,
      @NonNull TextView descriptionTextView, @NonNull ProgressBar progressView,
      @NonNull ImageView step1ImageView, @NonNull ImageView step2ImageView,
      @NonNull ImageView step3ImageView, @NonNull TextView subMessageTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardViewBody = cardViewBody;
    this.cardViewCancelButton = cardViewCancelButton;
    this.cardViewConfirmButton = cardViewConfirmButton;
    this.cardViewImage = cardViewImage;
    this.cardViewLayout = cardViewLayout;
    this.cardViewTitle = cardViewTitle;
    this.claireImageView = claireImageView;
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
    this.progressView = progressView;
    this.step1ImageView = step1ImageView;
    this.step2ImageView = step2ImageView;
    this.step3ImageView = step3ImageView;
    this.subMessageTextView = subMessageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCertificateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so placing the root in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and attaching
    // is done by the explicit addView below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_certificate_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only at construction, after all fifteen lookups, so a
   * missing view is reported before a wrong root type raises a ClassCastException.
   */
  @NonNull
  public static FragmentCertificateUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if cardViewBody and step2ImageView are both absent, the first
      // break happens here, only cardViewBody is named, and step2ImageView is never looked up.
      id = R.id.cardViewBody;
      TextView cardViewBody = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBody == null) {
        break missingId;
      }

      id = R.id.cardViewCancelButton;
      AppCompatButton cardViewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancelButton == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmButton;
      AppCompatButton cardViewConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmButton == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      ImageView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      FrameLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.claireImageView;
      ImageView claireImageView = ViewBindings.findChildViewById(rootView, id);
      if (claireImageView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The three step images are required separately, and any one of them missing stops bind.
      id = R.id.step1ImageView;
      ImageView step1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step1ImageView == null) {
        break missingId;
      }

      id = R.id.step2ImageView;
      ImageView step2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step2ImageView == null) {
        break missingId;
      }

      id = R.id.step3ImageView;
      ImageView step3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step3ImageView == null) {
        break missingId;
      }

      id = R.id.subMessageTextView;
      TextView subMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (subMessageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentCertificateUpdateBinding((ConstraintLayout) rootView, cardViewBody,
          cardViewCancelButton, cardViewConfirmButton, cardViewImage, cardViewLayout, cardViewTitle,
          claireImageView, continueButton, descriptionTextView, progressView, step1ImageView,
          step2ImageView, step3ImageView, subMessageTextView, titleTextView);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name
    // rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
