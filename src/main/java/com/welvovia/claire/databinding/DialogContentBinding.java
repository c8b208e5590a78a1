package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references for dialog_content, rooted at a ConstraintLayout. bind either fills all six
 * fields or throws.
 */
public final class DialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar disconnectProgressBar;

  @NonNull
  public final TextView hintBoxBody;

  @NonNull
  public final TextView hintBoxTitle;

  @NonNull
  public final AppCompatButton hintCancelButton;

  @NonNull
  public final AppCompatButton hintOkButton;

  @NonNull
  public final ImageView pairingImageView;

  private DialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar disconnectProgressBar, @NonNull TextView hintBoxBody,
      @NonNull TextView hintBoxTitle, @NonNull AppCompatButton hintCancelButton,
      @NonNull AppCompatButton hintOkButton, @NonNull ImageView pairingImageView) {
    this.rootView = rootView;
    this.disconnectProgressBar = disconnectProgressBar;
    this.hintBoxBody = hintBoxBody;
    this.hintBoxTitle = hintBoxTitle;
    this.hintCancelButton = hintCancelButton;
    this.hintOkButton = hintOkButton;
    this.pairingImageView = pairingImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent only after inflation, and only when attachToParent is true. A
   * null parent with true fails at addView.
   */
  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the error after a break names the first missing view in
    // lookup order.
    int id;
    missingId: {
      id = R.id.disconnectProgressBar;
      ProgressBar disconnectProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (disconnectProgressBar == null) {
        break missingId;
      }

      id = R.id.hintBoxBody;
      TextView hintBoxBody = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxBody == null) {
        break missingId;
      }

      id = R.id.hintBoxTitle;
      TextView hintBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxTitle == null) {
        break missingId;
      }

      id = R.id.hintCancelButton;
      AppCompatButton hintCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (hintCancelButton == null) {
        break missingId;
      }

      id = R.id.hintOkButton;
      AppCompatButton hintOkButton = ViewBindings.findChildViewById(rootView, id);
      if (hintOkButton == null) {
        break missingId;
      }

      id = R.id.pairingImageView;
      ImageView pairingImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new DialogContentBinding((ConstraintLayout) rootView, disconnectProgressBar,
          hintBoxBody, hintBoxTitle, hintCancelButton, hintOkButton, pairingImageView);
    }
    // Only reached after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
