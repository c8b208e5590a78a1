/*
 * Holds references to a card-style hint screen: a button, an image, a card title and text, a page
 * title and an included toolbar, under a ConstraintLayout root. inflate builds
 * R.layout.fragment_guided_measurement_hint and passes the root to bind. bind looks up the five
 * plain views, wraps the toolbar view in a ViewToolbarFragmentBinding, and then calls the private
 * constructor. Any absent id makes bind throw before an instance is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentGuidedMeasurementHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cardViewButton;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final TextView cardViewText;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final TextView titleTextView;

  /**
   * A nested binding, not a View, built from the view found under id toolbarMeasurementInfo; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarMeasurementInfo;

  /**
   * Private, so only bind creates instances, and it stores arguments without checks because bind
   * has already rejected absent views.
   */
  private FragmentGuidedMeasurementHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cardViewButton, @NonNull ImageView cardViewImage,
      @NonNull TextView cardViewText, @NonNull TextView cardViewTitle,
      @NonNull TextView titleTextView,
      @NonNull ViewToolbarFragmentBinding toolbarMeasurementInfo) {
    this.rootView = rootView;
    this.cardViewButton = cardViewButton;
    this.cardViewImage = cardViewImage;
    this.cardViewText = cardViewText;
    this.cardViewTitle = cardViewTitle;
    this.titleTextView = titleTextView;
    this.toolbarMeasurementInfo = toolbarMeasurementInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidedMeasurementHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedMeasurementHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root that bind needs, not parent;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_guided_measurement_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the cast in the return throws ClassCastException; the
   * lookups only search below rootView.
   */
  @NonNull
  public static FragmentGuidedMeasurementHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field order, and the first absent one ends the block with its id still
    // in id.
    missingId: {
      id = R.id.cardViewButton;
      AppCompatButton cardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButton == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      ImageView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.cardViewText;
      TextView cardViewText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewText == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Found first as a plain View so that a missing toolbar is reported by id through the same
      // break as the other views.
      id = R.id.toolbarMeasurementInfo;
      View toolbarMeasurementInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMeasurementInfo == null) {
        break missingId;
      }
      // Checks on the toolbar's inner views are left to ViewToolbarFragmentBinding.bind; here only
      // the toolbar view's presence is guaranteed.
      ViewToolbarFragmentBinding binding_toolbarMeasurementInfo = ViewToolbarFragmentBinding.bind(toolbarMeasurementInfo);

      return new FragmentGuidedMeasurementHintBinding((ConstraintLayout) rootView, cardViewButton,
          cardViewImage, cardViewText, cardViewTitle, titleTextView, binding_toolbarMeasurementInfo
          );
    }
    // Converts the failing id into its full resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
