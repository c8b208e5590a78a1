/*
 * Holds typed references to the views of the skin-section card layout, so callers look each one up
 * only once. Either inflate overload builds the view tree and hands its root to bind. Bind finds
 * every required child by id, throws on the first one absent, and otherwise passes them all to the
 * private constructor. The root must be a CardView, and it serves both as what getRoot returns and
 * as the cardView field.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.CircularProgressView;
import com.welvovia.claire.ui.skinstatus.SpeedometerView;

public final class ItemviewSkinSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardTitleTextView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching the children
   * for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SpeedometerView speedometer;

  private ItemviewSkinSectionBinding(@NonNull CardView rootView,
      @NonNull TextView cardTitleTextView, @NonNull CardView cardView,
      @NonNull CircularProgressView circularProgressView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView messageTextView,
      @NonNull ProgressBar progressBar, @NonNull SpeedometerView speedometer) {
    this.rootView = rootView;
    this.cardTitleTextView = cardTitleTextView;
    this.cardView = cardView;
    this.circularProgressView = circularProgressView;
    this.constraintLayout = constraintLayout;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.speedometer = speedometer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root carries no layout params
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static ItemviewSkinSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewSkinSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root layout params
    // from parent. The add is then done by hand and only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.itemview_skin_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, so only that one is reported
   * even if several are missing.
   */
  @NonNull
  public static ItemviewSkinSectionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      // If the layout's root is not a CardView, this cast throws ClassCastException, not the
      // missing-view exception, but only after cardTitleTextView was found.
      CardView cardView = (CardView) rootView;

      id = R.id.circularProgressView;
      // A view with this id but of another type fails at this assignment with ClassCastException
      // rather than reaching the null check.
      CircularProgressView circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speedometer;
      SpeedometerView speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      return new ItemviewSkinSectionBinding((CardView) rootView, cardTitleTextView, cardView,
          circularProgressView, constraintLayout, messageTextView, progressBar, speedometer);
    }
    // getResourceName turns the remembered id into a name of the form package:id/entry, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
