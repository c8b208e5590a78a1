package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

/**
 * Typed references for fragment_achievement_info, rooted at a NestedScrollView. Every field is set
 * by bind or bind throws.
 */
public final class FragmentAchievementInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton achievementButton;

  @NonNull
  public final TextView achievementDescriptionTextView;

  @NonNull
  public final ImageButton achievementDismissButton;

  @NonNull
  public final ImageView achievementImageView;

  @NonNull
  public final TextView achievementSummaryTextView;

  @NonNull
  public final TextView achievementTitleTextView;

  @NonNull
  public final TextView achievementTopIndicator;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline statusBarGuideline;

  private FragmentAchievementInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton achievementButton, @NonNull TextView achievementDescriptionTextView,
      @NonNull ImageButton achievementDismissButton, @NonNull ImageView achievementImageView,
      @NonNull TextView achievementSummaryTextView, @NonNull TextView achievementTitleTextView,
      @NonNull TextView achievementTopIndicator, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline statusBarGuideline) {
    this.rootView = rootView;
    this.achievementButton = achievementButton;
    this.achievementDescriptionTextView = achievementDescriptionTextView;
    this.achievementDismissButton = achievementDismissButton;
    this.achievementImageView = achievementImageView;
    this.achievementSummaryTextView = achievementSummaryTextView;
    this.achievementTitleTextView = achievementTitleTextView;
    this.achievementTopIndicator = achievementTopIndicator;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.statusBarGuideline = statusBarGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to the parent afterwards, only if asked. A null parent
   * with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentAchievementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_achievement_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementInfoBinding bind(@NonNull View rootView) {
    // Remembers the ID currently searched. After a break, the exception names the first missing
    // view in this lookup order.
    int id;
    missingId: {
      id = R.id.achievementButton;
      AppCompatButton achievementButton = ViewBindings.findChildViewById(rootView, id);
      if (achievementButton == null) {
        break missingId;
      }

      id = R.id.achievementDescriptionTextView;
      TextView achievementDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievementDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.achievementDismissButton;
      ImageButton achievementDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (achievementDismissButton == null) {
        break missingId;
      }

      id = R.id.achievementImageView;
      ImageView achievementImageView = ViewBindings.findChildViewById(rootView, id);
      if (achievementImageView == null) {
        break missingId;
      }

      id = R.id.achievementSummaryTextView;
      TextView achievementSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievementSummaryTextView == null) {
        break missingId;
      }

      id = R.id.achievementTitleTextView;
      TextView achievementTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitleTextView == null) {
        break missingId;
      }

      id = R.id.achievementTopIndicator;
      TextView achievementTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (achievementTopIndicator == null) {
        break missingId;
      }

      // The three guidelines are required like any other child. Removing one from the layout makes
      // bind throw even though every visible view is present.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.statusBarGuideline;
      Guideline statusBarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentAchievementInfoBinding((NestedScrollView) rootView, achievementButton,
          achievementDescriptionTextView, achievementDismissButton, achievementImageView,
          achievementSummaryTextView, achievementTitleTextView, achievementTopIndicator,
          endGuideline, startGuideline, statusBarGuideline);
    }
    // Only reached after a break. getResourceName turns the failed ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
