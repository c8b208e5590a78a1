package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

/**
 * Holds typed references to the ID-bearing views of connection_error_box_layout. bind either sets
 * every field or throws, so no field is ever null on a returned instance.
 */
public final class ConnectionErrorBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton cardViewCancelButton;

  @NonNull
  public final AppCompatButton centerActionButton;

  @NonNull
  public final AppCompatButton centerCancelButton;

  @NonNull
  public final LinearLayout errorBackground;

  @NonNull
  public final TextView errorBody;

  @NonNull
  public final ProgressBar errorBoxCenterActionProgressBar;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView errorSubtitle;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final Space spaceCenter;

  private ConnectionErrorBoxLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatButton cardViewCancelButton,
      @NonNull AppCompatButton centerActionButton, @NonNull AppCompatButton centerCancelButton,
      @NonNull LinearLayout errorBackground, @NonNull TextView errorBody,
      @NonNull ProgressBar errorBoxCenterActionProgressBar, @NonNull ImageView errorImageView,
      @NonNull TextView errorSubtitle, @NonNull TextView errorTitle, @NonNull Button helpButton,
      @NonNull Space spaceCenter) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardViewCancelButton = cardViewCancelButton;
    this.centerActionButton = centerActionButton;
    this.centerCancelButton = centerCancelButton;
    this.errorBackground = errorBackground;
    this.errorBody = errorBody;
    this.errorBoxCenterActionProgressBar = errorBoxCenterActionProgressBar;
    this.errorImageView = errorImageView;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.helpButton = helpButton;
    this.spaceCenter = spaceCenter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionErrorBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the root
   * itself when asked. Passing attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ConnectionErrorBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_error_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first one not found stops the search, and
   * the exception names it by resource name.
   */
  @NonNull
  public static ConnectionErrorBoxLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so after a break the message names exactly the view
    // that was missing, not a later one.
    int id;
    missingId: {
      id = R.id.actionButton;
      // The search runs only below rootView, so the root's own ID never satisfies a lookup.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardViewCancelButton;
      AppCompatButton cardViewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancelButton == null) {
        break missingId;
      }

      id = R.id.centerActionButton;
      AppCompatButton centerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (centerActionButton == null) {
        break missingId;
      }

      id = R.id.centerCancelButton;
      AppCompatButton centerCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (centerCancelButton == null) {
        break missingId;
      }

      id = R.id.errorBackground;
      LinearLayout errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.errorBody;
      TextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.errorBoxCenterActionProgressBar;
      ProgressBar errorBoxCenterActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (errorBoxCenterActionProgressBar == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.errorSubtitle;
      TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.spaceCenter;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ScrollView, even when every
      // child was found.
      return new ConnectionErrorBoxLayoutBinding((ScrollView) rootView, actionButton,
          cardViewCancelButton, centerActionButton, centerCancelButton, errorBackground, errorBody,
          errorBoxCenterActionProgressBar, errorImageView, errorSubtitle, errorTitle, helpButton,
          spaceCenter);
    }
    // Reached only through one of the breaks above. id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
