/*
 * Binds the interstitial card layout, whose root is a NestedScrollView, to typed fields for its
 * header, question, answers, buttons, layout helpers and a custom reaction view. inflate inflates
 * the layout and hands its root to bind, which resolves twenty-one children by ID and takes the
 * scroll view from the root itself. If any lookup comes back empty, bind throws a
 * NullPointerException naming that view, so a returned instance has every field set.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.ui.interstitials.views.InterstitialReactionView;

public final class FragmentInterstitialBinding implements ViewBinding {
  /**
   * rootView and scrollView end up as the same NestedScrollView object; rootView stays private and
   * is reached through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageButton cardDismissButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helper views, yet bind still requires each
   * of them like any other child.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView copyTextTextView;

  @NonNull
  public final FrameLayout dismissLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final Group questionGroup;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionNrTextView;

  @NonNull
  public final TextView questionTextView;

  /**
   * Declared with the app's own view type, so the element under this ID must be an
   * InterstitialReactionView or a subclass; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final InterstitialReactionView reactionView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline statusBarGuideline;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView topIndicator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentInterstitialBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout answersContainer, @NonNull LinearLayout buttonContainer,
      @NonNull ImageButton cardDismissButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull Barrier contentBarrier, @NonNull TextView copyTextTextView,
      @NonNull FrameLayout dismissLayout, @NonNull Guideline endGuideline,
      @NonNull Group headerGroup, @NonNull ImageView headerImageView, @NonNull Group questionGroup,
      @NonNull ImageView questionImageView, @NonNull TextView questionNrTextView,
      @NonNull TextView questionTextView, @NonNull InterstitialReactionView reactionView,
      @NonNull NestedScrollView scrollView, @NonNull Guideline startGuideline,
      @NonNull Guideline statusBarGuideline, @NonNull AppCompatButton submitButton,
      @NonNull TextView summaryTextView, @NonNull TextView titleTextView,
      @NonNull TextView topIndicator) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
    this.buttonContainer = buttonContainer;
    this.cardDismissButton = cardDismissButton;
    this.constraintLayout = constraintLayout;
    this.contentBarrier = contentBarrier;
    this.copyTextTextView = copyTextTextView;
    this.dismissLayout = dismissLayout;
    this.endGuideline = endGuideline;
    this.headerGroup = headerGroup;
    this.headerImageView = headerImageView;
    this.questionGroup = questionGroup;
    this.questionImageView = questionImageView;
    this.questionNrTextView = questionNrTextView;
    this.questionTextView = questionTextView;
    this.reactionView = reactionView;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.statusBarGuideline = statusBarGuideline;
    this.submitButton = submitButton;
    this.summaryTextView = summaryTextView;
    this.titleTextView = titleTextView;
    this.topIndicator = topIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means bind always receives the layout's own
    // root, whereas inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_interstitial, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes its ID into id first; the first null breaks out
    // with id still holding that ID. Example: if everything up to questionGroup resolves but
    // questionImageView is absent, the message carries the resource name of questionImageView and
    // no later view is searched.
    missingId: {
      id = R.id.answersContainer;
      // findChildViewById is generic, so its result is cast to the declared type at assignment; a
      // view of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cardDismissButton;
      ImageButton cardDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDismissButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.copyTextTextView;
      TextView copyTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextTextView == null) {
        break missingId;
      }

      id = R.id.dismissLayout;
      FrameLayout dismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (dismissLayout == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerGroup;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.questionGroup;
      Group questionGroup = ViewBindings.findChildViewById(rootView, id);
      if (questionGroup == null) {
        break missingId;
      }

      id = R.id.questionImageView;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionNrTextView;
      TextView questionNrTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionNrTextView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.reactionView;
      InterstitialReactionView reactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionView == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is taken by casting rootView rather than by
      // searching its children; this cast throws ClassCastException if the root has another type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topIndicator;
      TextView topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside scrollView, so both fields refer to one
      // view.
      return new FragmentInterstitialBinding((NestedScrollView) rootView, answersContainer,
          buttonContainer, cardDismissButton, constraintLayout, contentBarrier, copyTextTextView,
          dismissLayout, endGuideline, headerGroup, headerImageView, questionGroup,
          questionImageView, questionNrTextView, questionTextView, reactionView, scrollView,
          startGuideline, statusBarGuideline, submitButton, summaryTextView, titleTextView,
          topIndicator);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, so the
    // message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
