/*
 * Holds typed references to the views of one achievement item, all under a LinearLayout root: a
 * card with an image, a title, a date and a counter text, plus the plain views topSpace and
 * spacerBottomMargin. inflate loads R.layout.itemview_achievement and defers to bind, or a caller
 * calls bind on an existing item view. bind checks the eight children one by one in a fixed order
 * and throws a NullPointerException naming the first id not found. Only after all of them succeed
 * does it cast the root and build the instance.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.FitLeftImageView;

public final class ItemviewAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView achievementCardView;

  @NonNull
  public final TextView achievementDateTextView;

  /**
   * Typed as FitLeftImageView, so a view of another class under this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FitLeftImageView achievementImageView;

  /**
   * A looked-up child, not the root; the root is the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView counterTextView;

  /**
   * Kept as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View spacerBottomMargin;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topSpace;

  private ItemviewAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView achievementCardView, @NonNull TextView achievementDateTextView,
      @NonNull FitLeftImageView achievementImageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView counterTextView, @NonNull View spacerBottomMargin,
      @NonNull TextView titleTextView, @NonNull View topSpace) {
    this.rootView = rootView;
    this.achievementCardView = achievementCardView;
    this.achievementDateTextView = achievementDateTextView;
    this.achievementImageView = achievementImageView;
    this.constraintLayout = constraintLayout;
    this.counterTextView = counterTextView;
    this.spacerBottomMargin = spacerBottomMargin;
    this.titleTextView = titleTextView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the item's LinearLayout; when a parent is given
    // it only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.itemview_achievement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewAchievementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Example: if the layout lacks counterTextView, the first four lookups succeed, id becomes
    // R.id.counterTextView, the break skips the remaining three lookups, and the thrown message
    // carries that id's resource name.
    missingId: {
      id = R.id.achievementCardView;
      CardView achievementCardView = ViewBindings.findChildViewById(rootView, id);
      if (achievementCardView == null) {
        break missingId;
      }

      id = R.id.achievementDateTextView;
      TextView achievementDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievementDateTextView == null) {
        break missingId;
      }

      id = R.id.achievementImageView;
      FitLeftImageView achievementImageView = ViewBindings.findChildViewById(rootView, id);
      if (achievementImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.spacerBottomMargin;
      View spacerBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottomMargin == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout passes every
      // lookup and then fails with ClassCastException.
      return new ItemviewAchievementBinding((LinearLayout) rootView, achievementCardView,
          achievementDateTextView, achievementImageView, constraintLayout, counterTextView,
          spacerBottomMargin, titleTextView, topSpace);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
