/*
 * Holds typed references to the views of the fragment_achievement_new layout, whose root is a
 * MotionLayout. The two inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID in a fixed order. It throws at the first one it cannot find,
 * and otherwise hands every view to the private constructor. Callers then read the final fields
 * directly instead of searching the tree again.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentAchievementNewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView achievementCounter;

  @NonNull
  public final TextView achievementMeasurements;

  @NonNull
  public final TextView achievementNewFeature;

  @NonNull
  public final TextView achievementNewReward;

  @NonNull
  public final TextView achievementTitleTextView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * This is the same object as the root view. bind fills it by casting the root, not by an ID
   * search, so this field and getRoot() always return one MotionLayout.
   */
  @NonNull
  public final MotionLayout motionLayoutAchievement;

  @NonNull
  public final ImageView starImage;

  private FragmentAchievementNewBinding(@NonNull MotionLayout rootView,
      @NonNull TextView achievementCounter, @NonNull TextView achievementMeasurements,
      @NonNull TextView achievementNewFeature, @NonNull TextView achievementNewReward,
      @NonNull TextView achievementTitleTextView, @NonNull ImageView backgroundImageView,
      @NonNull MotionLayout motionLayoutAchievement, @NonNull ImageView starImage) {
    this.rootView = rootView;
    this.achievementCounter = achievementCounter;
    this.achievementMeasurements = achievementMeasurements;
    this.achievementNewFeature = achievementNewFeature;
    this.achievementNewReward = achievementNewReward;
    this.achievementTitleTextView = achievementTitleTextView;
    this.backgroundImageView = backgroundImageView;
    this.motionLayoutAchievement = motionLayoutAchievement;
    this.starImage = starImage;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is
   * attached nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAchievementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params here, and the explicit addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_achievement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementNewBinding bind(@NonNull View rootView) {
    // id is written just before each lookup. When a lookup fails and control breaks out of the
    // block, id still holds the ID of the view that was missing, and the code after the block uses
    // it to name that view.
    int id;
    missingId: {
      id = R.id.achievementCounter;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the ID. The result is typed by the assignment, so a view with this ID
      // but of another type throws ClassCastException.
      TextView achievementCounter = ViewBindings.findChildViewById(rootView, id);
      if (achievementCounter == null) {
        break missingId;
      }

      id = R.id.achievementMeasurements;
      TextView achievementMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (achievementMeasurements == null) {
        break missingId;
      }

      id = R.id.achievementNewFeature;
      TextView achievementNewFeature = ViewBindings.findChildViewById(rootView, id);
      if (achievementNewFeature == null) {
        break missingId;
      }

      id = R.id.achievementNewReward;
      TextView achievementNewReward = ViewBindings.findChildViewById(rootView, id);
      if (achievementNewReward == null) {
        break missingId;
      }

      id = R.id.achievementTitleTextView;
      TextView achievementTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitleTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // This view is the root itself, which a child search never matches, so the root is cast
      // instead. A root that is not a MotionLayout fails here with ClassCastException, before
      // starImage is searched.
      MotionLayout motionLayoutAchievement = (MotionLayout) rootView;

      id = R.id.starImage;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      return new FragmentAchievementNewBinding((MotionLayout) rootView, achievementCounter,
          achievementMeasurements, achievementNewFeature, achievementNewReward,
          achievementTitleTextView, backgroundImageView, motionLayoutAchievement, starImage);
    }
    // This line is reached only through a break. For example, if achievementCounter is found but
    // achievementMeasurements is not, id still equals R.id.achievementMeasurements.
    // getResourceName turns that into a name ending in :id/achievementMeasurements for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
