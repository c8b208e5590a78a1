/*
 * Holds typed references to the views of an interstitial card item, with a CardView as root:
 * title, message and action texts, a top indicator text, a dismiss image button, an image, an
 * inner constraintLayout and topSpace. inflate loads R.layout.itemview_interstitial, optionally
 * attaches it and calls bind. bind looks up each child by id in order and throws a
 * NullPointerException naming the first missing one. The root fills both rootView and cardView.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.FitLeftImageView;

public final class ItemviewInterstitialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardActionTextView;

  @NonNull
  public final ImageButton cardDismissButton;

  @NonNull
  public final FitLeftImageView cardImageView;

  @NonNull
  public final TextView cardMessageTextView;

  @NonNull
  public final TextView cardTitleTextView;

  /**
   * Typed as TextView, so whatever view carries this id must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView cardTopIndicator;

  /**
   * Same object as rootView and getRoot, filled in bind by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Held as a plain View; any view class under this id is accepted.
   */
  @NonNull
  public final View topSpace;

  private ItemviewInterstitialBinding(@NonNull CardView rootView,
      @NonNull TextView cardActionTextView, @NonNull ImageButton cardDismissButton,
      @NonNull FitLeftImageView cardImageView, @NonNull TextView cardMessageTextView,
      @NonNull TextView cardTitleTextView, @NonNull TextView cardTopIndicator,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.cardActionTextView = cardActionTextView;
    this.cardDismissButton = cardDismissButton;
    this.cardImageView = cardImageView;
    this.cardMessageTextView = cardMessageTextView;
    this.cardTitleTextView = cardTitleTextView;
    this.cardTopIndicator = cardTopIndicator;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the CardView root instead of the parent; attaching
    // happens on the next lines, and only when requested.
    View root = inflater.inflate(R.layout.itemview_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewInterstitialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // For example, a layout without cardDismissButton stops after the first lookup, and the
    // exception names R.id.cardDismissButton.
    missingId: {
      id = R.id.cardActionTextView;
      TextView cardActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardActionTextView == null) {
        break missingId;
      }

      id = R.id.cardDismissButton;
      ImageButton cardDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDismissButton == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      FitLeftImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardMessageTextView;
      TextView cardMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageTextView == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardTopIndicator;
      TextView cardTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardTopIndicator == null) {
        break missingId;
      }

      // Cast after six lookups have passed; a root that is not a CardView throws
      // ClassCastException here, before constraintLayout and topSpace are searched.
      CardView cardView = (CardView) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as cardView.
      return new ItemviewInterstitialBinding((CardView) rootView, cardActionTextView,
          cardDismissButton, cardImageView, cardMessageTextView, cardTitleTextView, cardTopIndicator,
          cardView, constraintLayout, topSpace);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
