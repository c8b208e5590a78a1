/*
 * Binds the measurement-completed layout, rooted at a ScrollView, to typed fields for a
 * confirmation image and button, a titled card and a battery-state card with image, title and
 * message. inflate hands the inflated root to bind. bind looks up all eight children by ID in
 * field order and stops with a NullPointerException naming the first one that is absent, so every
 * public field of a returned instance is set.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentMeasurementCompletedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView batteryStateCardView;

  @NonNull
  public final ImageView batteryStateImageView;

  @NonNull
  public final TextView batteryStateMessage;

  @NonNull
  public final TextView batteryStateTitle;

  @NonNull
  public final TextView cardViewBody;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final AppCompatButton confirmationButton;

  @NonNull
  public final ImageView confirmationImage;

  /**
   * Each argument comes from a successful lookup in bind; the constructor only stores them.
   */
  private FragmentMeasurementCompletedBinding(@NonNull ScrollView rootView,
      @NonNull CardView batteryStateCardView, @NonNull ImageView batteryStateImageView,
      @NonNull TextView batteryStateMessage, @NonNull TextView batteryStateTitle,
      @NonNull TextView cardViewBody, @NonNull TextView cardViewTitle,
      @NonNull AppCompatButton confirmationButton, @NonNull ImageView confirmationImage) {
    this.rootView = rootView;
    this.batteryStateCardView = batteryStateCardView;
    this.batteryStateImageView = batteryStateImageView;
    this.batteryStateMessage = batteryStateMessage;
    this.batteryStateTitle = batteryStateTitle;
    this.cardViewBody = cardViewBody;
    this.cardViewTitle = cardViewTitle;
    this.confirmationButton = confirmationButton;
    this.confirmationImage = confirmationImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_measurement_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasurementCompletedBinding bind(@NonNull View rootView) {
    int id;
    // No child here is wrapped in a nested binding, so each lookup result is stored as is. A break
    // leaves id set to the ID that failed, e.g. R.id.cardViewBody when the four battery views
    // resolve but the body text does not.
    missingId: {
      id = R.id.batteryStateCardView;
      CardView batteryStateCardView = ViewBindings.findChildViewById(rootView, id);
      if (batteryStateCardView == null) {
        break missingId;
      }

      id = R.id.batteryStateImageView;
      ImageView batteryStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryStateImageView == null) {
        break missingId;
      }

      id = R.id.batteryStateMessage;
      TextView batteryStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (batteryStateMessage == null) {
        break missingId;
      }

      id = R.id.batteryStateTitle;
      TextView batteryStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryStateTitle == null) {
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

      id = R.id.confirmationButton;
      // Declared as AppCompatButton, so a view under this ID that is not an AppCompatButton fails
      // the cast at assignment with ClassCastException.
      AppCompatButton confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.confirmationImage;
      ImageView confirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationImage == null) {
        break missingId;
      }

      // rootView is cast to ScrollView here, so any other root type throws ClassCastException
      // before the binding is built.
      return new FragmentMeasurementCompletedBinding((ScrollView) rootView, batteryStateCardView,
          batteryStateImageView, batteryStateMessage, batteryStateTitle, cardViewBody,
          cardViewTitle, confirmationButton, confirmationImage);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
