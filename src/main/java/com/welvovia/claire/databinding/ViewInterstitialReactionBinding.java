/*
 * Wraps view_interstitial_reaction, a ConstraintLayout root holding a title, a pair of thumbs
 * radio buttons in a RadioGroup, a progress bar and two dividers. inflate builds the layout
 * detached, optionally adds it to a parent, and passes the new root to bind. bind finds all seven
 * children by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a binding never exists with a null field.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewInterstitialReactionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers the layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, so bind accepts any view type under the divider IDs.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RadioButton radioThumbsDown;

  @NonNull
  public final RadioButton radioThumbsUp;

  @NonNull
  public final RadioGroup reactionRadioGroup;

  @NonNull
  public final TextView reactionTitleText;

  @NonNull
  public final ProgressBar sendReactionProgressBar;

  @NonNull
  public final View topDivider;

  private ViewInterstitialReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull RadioButton radioThumbsDown,
      @NonNull RadioButton radioThumbsUp, @NonNull RadioGroup reactionRadioGroup,
      @NonNull TextView reactionTitleText, @NonNull ProgressBar sendReactionProgressBar,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.radioThumbsDown = radioThumbsDown;
    this.radioThumbsUp = radioThumbsUp;
    this.reactionRadioGroup = reactionRadioGroup;
    this.reactionTitleText = reactionTitleText;
    this.sendReactionProgressBar = sendReactionProgressBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInterstitialReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInterstitialReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the root's XML without
    // adding it, so the add below happens at most once.
    View root = inflater.inflate(R.layout.view_interstitial_reaction, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInterstitialReactionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      View bottomDivider = ViewBindings.findChildViewById(rootView, id = R.id.bottomDivider);
      if (bottomDivider == null) {
        break missingId;
      }

      // Each found child is cast to its field type, so a view of another type under this ID throws
      // ClassCastException instead of the missing-view error.
      RadioButton radioThumbsDown = ViewBindings.findChildViewById(rootView, id = R.id.radioThumbsDown);
      if (radioThumbsDown == null) {
        break missingId;
      }

      RadioButton radioThumbsUp = ViewBindings.findChildViewById(rootView, id = R.id.radioThumbsUp);
      if (radioThumbsUp == null) {
        break missingId;
      }

      RadioGroup reactionRadioGroup = ViewBindings.findChildViewById(rootView, id = R.id.reactionRadioGroup);
      if (reactionRadioGroup == null) {
        break missingId;
      }

      TextView reactionTitleText = ViewBindings.findChildViewById(rootView, id = R.id.reactionTitleText);
      if (reactionTitleText == null) {
        break missingId;
      }

      ProgressBar sendReactionProgressBar = ViewBindings.findChildViewById(rootView, id = R.id.sendReactionProgressBar);
      if (sendReactionProgressBar == null) {
        break missingId;
      }

      View topDivider = ViewBindings.findChildViewById(rootView, id = R.id.topDivider);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here even though every child was found.
      return new ViewInterstitialReactionBinding((ConstraintLayout) rootView, bottomDivider,
          radioThumbsDown, radioThumbsUp, reactionRadioGroup, reactionTitleText,
          sendReactionProgressBar, topDivider);
    }
    // Converts the failed ID, for example reactionRadioGroup when only that child is absent, to
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
