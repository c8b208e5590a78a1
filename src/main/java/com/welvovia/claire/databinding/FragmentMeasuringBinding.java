/*
 * Gives typed access to the views of the fragment_measuring layout. Either inflate overload
 * inflates that layout and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind runs eleven id lookups in a fixed order and wraps the toolbar view in
 * ViewToolbarFragmentBinding. It builds the instance only when every lookup found a view;
 * otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeasuringBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to FrameLayout only
   * after all lookups succeed, so a root of another type ends in ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView completeTextView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final CircleImageView liveView;

  @NonNull
  public final RelativeLayout liveViewImageBg;

  @NonNull
  public final ImageView measuringInfoImage;

  @NonNull
  public final TextView measuringInfoLabel;

  @NonNull
  public final TextView measuringInfoText;

  @NonNull
  public final ImageView measuringSpinner;

  @NonNull
  public final TextView scanningTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Nested binding built from the view found under id toolbarMeasuring, not from rootView.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarMeasuring;

  /**
   * Private, so instances come only from bind, whose null checks are what keep every field
   * non-null; the constructor itself checks nothing.
   */
  private FragmentMeasuringBinding(@NonNull FrameLayout rootView, @NonNull TextView completeTextView,
      @NonNull ConstraintLayout constraintContainer, @NonNull CircleImageView liveView,
      @NonNull RelativeLayout liveViewImageBg, @NonNull ImageView measuringInfoImage,
      @NonNull TextView measuringInfoLabel, @NonNull TextView measuringInfoText,
      @NonNull ImageView measuringSpinner, @NonNull TextView scanningTextView,
      @NonNull TextView titleTextView, @NonNull ViewToolbarFragmentBinding toolbarMeasuring) {
    this.rootView = rootView;
    this.completeTextView = completeTextView;
    this.constraintContainer = constraintContainer;
    this.liveView = liveView;
    this.liveViewImageBg = liveViewImageBg;
    this.measuringInfoImage = measuringInfoImage;
    this.measuringInfoLabel = measuringInfoLabel;
    this.measuringInfoText = measuringInfoText;
    this.measuringSpinner = measuringSpinner;
    this.scanningTextView = scanningTextView;
    this.titleTextView = titleTextView;
    this.toolbarMeasuring = toolbarMeasuring;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout
    // params; attaching is done by hand below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_measuring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the root is already attached when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMeasuringBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Labelled block: each break skips the return and falls through to the throw, and because
    // lookups run in this order the earliest absent view is the one reported, e.g.
    // completeTextView before titleTextView.
    missingId: {
      id = R.id.completeTextView;
      TextView completeTextView = ViewBindings.findChildViewById(rootView, id);
      if (completeTextView == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.live_view;
      CircleImageView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.live_view_image_bg;
      RelativeLayout liveViewImageBg = ViewBindings.findChildViewById(rootView, id);
      if (liveViewImageBg == null) {
        break missingId;
      }

      id = R.id.measuringInfoImage;
      ImageView measuringInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (measuringInfoImage == null) {
        break missingId;
      }

      id = R.id.measuringInfoLabel;
      TextView measuringInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (measuringInfoLabel == null) {
        break missingId;
      }

      id = R.id.measuringInfoText;
      TextView measuringInfoText = ViewBindings.findChildViewById(rootView, id);
      if (measuringInfoText == null) {
        break missingId;
      }

      id = R.id.measuringSpinner;
      ImageView measuringSpinner = ViewBindings.findChildViewById(rootView, id);
      if (measuringSpinner == null) {
        break missingId;
      }

      id = R.id.scanningTextView;
      TextView scanningTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanningTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarMeasuring;
      // Found as a plain View and then wrapped by its own binding; anything that bind throws is
      // not caught here.
      View toolbarMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMeasuring == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarMeasuring = ViewToolbarFragmentBinding.bind(toolbarMeasuring);

      return new FragmentMeasuringBinding((FrameLayout) rootView, completeTextView,
          constraintContainer, liveView, liveViewImageBg, measuringInfoImage, measuringInfoLabel,
          measuringInfoText, measuringSpinner, scanningTextView, titleTextView,
          binding_toolbarMeasuring);
    }
    // getResourceName turns the numeric id into a readable name; e.g. if live_view is absent, id
    // equals R.id.live_view and the message ends with a name of the form package:id/live_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
