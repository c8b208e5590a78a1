/*
 * Holds typed references to the views of the fragment_achievements layout, whose root is a
 * CoordinatorLayout. The two inflate overloads create the tree and pass its root to bind. bind
 * resolves each required child by ID, in a fixed order, and stops with an exception at the first
 * gap. Two of the children are not kept as plain views: the found view is handed to
 * ItemviewInterstitialBinding.bind or ViewToolbarFragmentBinding.bind, and the resulting nested
 * binding is stored instead. A successful bind therefore also depends on those nested binds
 * succeeding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.CircularProgressView;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * This is the same object as the root view. bind fills it by casting the root rather than by
   * searching, so this field and getRoot() always return one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView earnedAchievementsRecyclerView;

  @NonNull
  public final TextView earnedTextView;

  /**
   * This is a nested binding, not a View. bind creates it from the view found under
   * nextAchievementCardView, so callers reach the card's inner views through this object.
   */
  @NonNull
  public final ItemviewInterstitialBinding nextAchievementCardView;

  @NonNull
  public final ConstraintLayout nextAchievementContainer;

  @NonNull
  public final TextView nextAchievementCounterTextView;

  @NonNull
  public final CircularProgressView nextAchievementProgressView;

  @NonNull
  public final LinearLayout nextAchievementTextLayout;

  @NonNull
  public final TextView nextAchievementTitleTextView;

  @NonNull
  public final NestedScrollView scrollViewAchievements;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is a nested binding, built in the same way from the view found under toolbarAchievements.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarAchievements;

  private FragmentAchievementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView earnedAchievementsRecyclerView, @NonNull TextView earnedTextView,
      @NonNull ItemviewInterstitialBinding nextAchievementCardView,
      @NonNull ConstraintLayout nextAchievementContainer,
      @NonNull TextView nextAchievementCounterTextView,
      @NonNull CircularProgressView nextAchievementProgressView,
      @NonNull LinearLayout nextAchievementTextLayout,
      @NonNull TextView nextAchievementTitleTextView,
      @NonNull NestedScrollView scrollViewAchievements, @NonNull TextView titleTextView,
      @NonNull ViewToolbarFragmentBinding toolbarAchievements) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.earnedAchievementsRecyclerView = earnedAchievementsRecyclerView;
    this.earnedTextView = earnedTextView;
    this.nextAchievementCardView = nextAchievementCardView;
    this.nextAchievementContainer = nextAchievementContainer;
    this.nextAchievementCounterTextView = nextAchievementCounterTextView;
    this.nextAchievementProgressView = nextAchievementProgressView;
    this.nextAchievementTextLayout = nextAchievementTextLayout;
    this.nextAchievementTitleTextView = nextAchievementTitleTextView;
    this.scrollViewAchievements = scrollViewAchievements;
    this.titleTextView = titleTextView;
    this.toolbarAchievements = toolbarAchievements;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached.
   * The caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent is used only for layout params, and
    // the addView below attaches when asked. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only searches descendants, so it is
      // cast directly. A root of any other type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.earnedAchievementsRecyclerView;
      RecyclerView earnedAchievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (earnedAchievementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.earnedTextView;
      TextView earnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedTextView == null) {
        break missingId;
      }

      id = R.id.nextAchievementCardView;
      // This view is kept as a plain View because only its presence is checked here. Its inner
      // views are resolved by the nested bind on the next line.
      View nextAchievementCardView = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievementCardView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      // Anything it throws leaves this method unchanged, and the lookups after it are not
      // performed.
      ItemviewInterstitialBinding binding_nextAchievementCardView = ItemviewInterstitialBinding.bind(nextAchievementCardView);

      id = R.id.nextAchievementContainer;
      ConstraintLayout nextAchievementContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievementContainer == null) {
        break missingId;
      }

      id = R.id.nextAchievementCounterTextView;
      TextView nextAchievementCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievementCounterTextView == null) {
        break missingId;
      }

      id = R.id.nextAchievementProgressView;
      // The assignment types the result. If the view with this ID is not a CircularProgressView,
      // the lookup fails with ClassCastException instead of breaking to the missing-view message.
      CircularProgressView nextAchievementProgressView = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievementProgressView == null) {
        break missingId;
      }

      id = R.id.nextAchievementTextLayout;
      LinearLayout nextAchievementTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievementTextLayout == null) {
        break missingId;
      }

      id = R.id.nextAchievementTitleTextView;
      TextView nextAchievementTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextAchievementTitleTextView == null) {
        break missingId;
      }

      id = R.id.scrollViewAchievements;
      NestedScrollView scrollViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAchievements == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarAchievements;
      View toolbarAchievements = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAchievements == null) {
        break missingId;
      }
      // This nested bind runs only after every other child was found, so a failure inside it is
      // reported only when the rest of the layout is complete.
      ViewToolbarFragmentBinding binding_toolbarAchievements = ViewToolbarFragmentBinding.bind(toolbarAchievements);

      // The arguments must follow the constructor's parameter order. The two nested bindings take
      // the places where their views would otherwise go.
      return new FragmentAchievementsBinding((CoordinatorLayout) rootView, constraintContainer,
          coordinatorLayout, earnedAchievementsRecyclerView, earnedTextView, binding_nextAchievementCardView,
          nextAchievementContainer, nextAchievementCounterTextView, nextAchievementProgressView,
          nextAchievementTextLayout, nextAchievementTitleTextView, scrollViewAchievements,
          titleTextView, binding_toolbarAchievements);
    }
    // For example, if everything up to nextAchievementCardView resolves but
    // nextAchievementContainer is absent, id equals R.id.nextAchievementContainer. The message
    // then ends with :id/nextAchievementContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
