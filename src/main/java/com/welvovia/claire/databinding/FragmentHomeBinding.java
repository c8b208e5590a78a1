/*
 * Binds the views of the fragment_home layout to typed final fields, so callers can reach each one
 * without looking it up themselves. Callers get an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root view they
 * already hold. bind looks up each required child by id in a fixed order and wraps the two
 * included layouts in their own binding classes. It calls the private constructor only once every
 * lookup has succeeded; otherwise it throws, naming the first id it could not find. Every field is
 * final and set once, so an instance never changes after bind returns it.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.TreatmentTextView;
import com.welvovia.claire.ui.home.FeatureButton;
import com.welvovia.claire.ui.home.MeasurementsDayIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to CoordinatorLayout and passes
   * that same object here and as coordinatorLayout, so both fields always refer to one instance,
   * which getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addHighlightsButton;

  @NonNull
  public final LinearLayout addHighlightsView;

  @NonNull
  public final FeatureButton allergyTrackingButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helpers that position other views
   * rather than drawing anything. They are still bound like any other child, so bind fails if the
   * layout drops any of them.
   */
  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final AppCompatButton cardViewButton;

  @NonNull
  public final TextView cardViewText;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by id: bind assigns the root itself here, so this is always the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FeatureButton cycleTrackingButton;

  /**
   * First of seven MeasurementsDayIndicatorView fields, dayIndicator1 through dayIndicator7, each
   * bound from its own id. A layout with fewer than seven indicators makes bind throw at the first
   * number it cannot find.
   */
  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator1;

  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator2;

  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator3;

  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator4;

  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator5;

  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator6;

  @NonNull
  public final MeasurementsDayIndicatorView dayIndicator7;

  @NonNull
  public final FeatureButton daysyTrackingButton;

  @NonNull
  public final FeatureButton dermatitisTrackingButton;

  @NonNull
  public final ConstraintLayout deviceSetupCompletedContainer;

  @NonNull
  public final AppCompatButton editHighlightsButton;

  @NonNull
  public final TextView encouragementLabel;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FeatureButton explorationModeButton;

  @NonNull
  public final TextView explorationSectionTextView;

  @NonNull
  public final RecyclerView highlightsRecyclerview;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling this
   * field can therefore show or hide a whole section at once, and it can override visibility set
   * on those views one by one.
   */
  @NonNull
  public final Group highlightsSectionGroup;

  /**
   * Holds the binding of an included layout, not a View. bind finds the include's root by id and
   * hands it to HintBoxBinding.bind, so the included children are reached through this object.
   */
  @NonNull
  public final HintBoxBinding hintBox;

  /**
   * Bound from R.id.home_toolbar, in snake case, while every other field here shares its id's
   * exact spelling. A lookup of R.id.homeToolbar would not find this view.
   */
  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final ImageView imageViewThankYou;

  @NonNull
  public final CardView infoCardView;

  @NonNull
  public final ConstraintLayout infoCardViewBackground;

  @NonNull
  public final ProgressBar initialLoadingProgressBar;

  @NonNull
  public final RecyclerView interstitialsRecyclerview;

  @NonNull
  public final Button joinNewStudyButton;

  @NonNull
  public final TextView latestSyncTextView;

  @NonNull
  public final LinearLayout measurementActivityContainer;

  @NonNull
  public final TextView measurementActivityLabel;

  @NonNull
  public final FeatureButton moodTrackingButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nextFeatureUnlockTextView;

  @NonNull
  public final LinearLayout noActiveStudyMessage;

  @NonNull
  public final TextView numberOfMeasurementsThisWeek;

  @NonNull
  public final FeatureButton nutritionTrackingButton;

  @NonNull
  public final FeatureButton productUsageTrackingButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Same pattern as hintBox, but built with HintBoxCenterUpBinding, a different binding class,
   * from the view whose id is reminderHintBox.
   */
  @NonNull
  public final HintBoxCenterUpBinding reminderHintBox;

  /**
   * Another Group, like highlightsSectionGroup; its visibility reaches every view it references in
   * the layout.
   */
  @NonNull
  public final Group s4cInformationGroup;

  @NonNull
  public final TextView skinReportHighlightsTitle;

  @NonNull
  public final RecyclerView skinReportRecyclerview;

  @NonNull
  public final FeatureButton sleepTrackingButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView statusSubTitleLabel;

  @NonNull
  public final TreatmentTextView statusTitleLabel;

  @NonNull
  public final ProgressBar studyPhaseProgress;

  @NonNull
  public final TextView textViewEndOfStudyBody;

  @NonNull
  public final TextView textViewEndOfStudyTitle;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so the only way to get an instance is through inflate or bind, and bind reaches this
   * call only after every lookup returned non-null. That is what makes the NonNull annotations on
   * the fields hold. The parameter order must match the argument list in bind exactly. Many
   * parameters share a type, such as TextView, FeatureButton or ConstraintLayout, so swapping two
   * of them would still compile but would wire a field to the wrong view.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addHighlightsButton, @NonNull LinearLayout addHighlightsView,
      @NonNull FeatureButton allergyTrackingButton, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier buttonsBarrier, @NonNull AppCompatButton cardViewButton,
      @NonNull TextView cardViewText, @NonNull TextView cardViewTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FeatureButton cycleTrackingButton, @NonNull MeasurementsDayIndicatorView dayIndicator1,
      @NonNull MeasurementsDayIndicatorView dayIndicator2,
      @NonNull MeasurementsDayIndicatorView dayIndicator3,
      @NonNull MeasurementsDayIndicatorView dayIndicator4,
      @NonNull MeasurementsDayIndicatorView dayIndicator5,
      @NonNull MeasurementsDayIndicatorView dayIndicator6,
      @NonNull MeasurementsDayIndicatorView dayIndicator7,
      @NonNull FeatureButton daysyTrackingButton,
      @NonNull FeatureButton dermatitisTrackingButton,
      @NonNull ConstraintLayout deviceSetupCompletedContainer,
      @NonNull AppCompatButton editHighlightsButton, @NonNull TextView encouragementLabel,
      @NonNull Guideline endGuideline, @NonNull FeatureButton explorationModeButton,
      @NonNull TextView explorationSectionTextView, @NonNull RecyclerView highlightsRecyclerview,
      @NonNull Group highlightsSectionGroup, @NonNull HintBoxBinding hintBox,
      @NonNull Toolbar homeToolbar, @NonNull ImageView imageViewThankYou,
      @NonNull CardView infoCardView, @NonNull ConstraintLayout infoCardViewBackground,
      @NonNull ProgressBar initialLoadingProgressBar,
      @NonNull RecyclerView interstitialsRecyclerview, @NonNull Button joinNewStudyButton,
      @NonNull TextView latestSyncTextView,
      @NonNull LinearLayout measurementActivityContainer,
      @NonNull TextView measurementActivityLabel, @NonNull FeatureButton moodTrackingButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nextFeatureUnlockTextView,
      @NonNull LinearLayout noActiveStudyMessage, @NonNull TextView numberOfMeasurementsThisWeek,
      @NonNull FeatureButton nutritionTrackingButton,
      @NonNull FeatureButton productUsageTrackingButton,
      @NonNull LinearLayout progressContainer, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull HintBoxCenterUpBinding reminderHintBox, @NonNull Group s4cInformationGroup,
      @NonNull TextView skinReportHighlightsTitle, @NonNull RecyclerView skinReportRecyclerview,
      @NonNull FeatureButton sleepTrackingButton, @NonNull Guideline startGuideline,
      @NonNull TextView statusSubTitleLabel, @NonNull TreatmentTextView statusTitleLabel,
      @NonNull ProgressBar studyPhaseProgress, @NonNull TextView textViewEndOfStudyBody,
      @NonNull TextView textViewEndOfStudyTitle,
      @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView toolbarTitle,
      @NonNull Space topSpace) {
    // rootView and coordinatorLayout receive the same cast root from bind; both are stored so
    // getRoot and the public field expose it.
    this.rootView = rootView;
    this.addHighlightsButton = addHighlightsButton;
    this.addHighlightsView = addHighlightsView;
    this.allergyTrackingButton = allergyTrackingButton;
    this.appBarLayout = appBarLayout;
    this.buttonsBarrier = buttonsBarrier;
    this.cardViewButton = cardViewButton;
    this.cardViewText = cardViewText;
    this.cardViewTitle = cardViewTitle;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.cycleTrackingButton = cycleTrackingButton;
    this.dayIndicator1 = dayIndicator1;
    this.dayIndicator2 = dayIndicator2;
    this.dayIndicator3 = dayIndicator3;
    this.dayIndicator4 = dayIndicator4;
    this.dayIndicator5 = dayIndicator5;
    this.dayIndicator6 = dayIndicator6;
    this.dayIndicator7 = dayIndicator7;
    this.daysyTrackingButton = daysyTrackingButton;
    this.dermatitisTrackingButton = dermatitisTrackingButton;
    this.deviceSetupCompletedContainer = deviceSetupCompletedContainer;
    this.editHighlightsButton = editHighlightsButton;
    this.encouragementLabel = encouragementLabel;
    this.endGuideline = endGuideline;
    this.explorationModeButton = explorationModeButton;
    this.explorationSectionTextView = explorationSectionTextView;
    this.highlightsRecyclerview = highlightsRecyclerview;
    this.highlightsSectionGroup = highlightsSectionGroup;
    this.hintBox = hintBox;
    this.homeToolbar = homeToolbar;
    this.imageViewThankYou = imageViewThankYou;
    this.infoCardView = infoCardView;
    this.infoCardViewBackground = infoCardViewBackground;
    this.initialLoadingProgressBar = initialLoadingProgressBar;
    this.interstitialsRecyclerview = interstitialsRecyclerview;
    this.joinNewStudyButton = joinNewStudyButton;
    this.latestSyncTextView = latestSyncTextView;
    this.measurementActivityContainer = measurementActivityContainer;
    this.measurementActivityLabel = measurementActivityLabel;
    this.moodTrackingButton = moodTrackingButton;
    this.nestedScrollView = nestedScrollView;
    this.nextFeatureUnlockTextView = nextFeatureUnlockTextView;
    this.noActiveStudyMessage = noActiveStudyMessage;
    this.numberOfMeasurementsThisWeek = numberOfMeasurementsThisWeek;
    this.nutritionTrackingButton = nutritionTrackingButton;
    this.productUsageTrackingButton = productUsageTrackingButton;
    this.progressContainer = progressContainer;
    this.pullToRefresh = pullToRefresh;
    this.reminderHintBox = reminderHintBox;
    this.s4cInformationGroup = s4cInformationGroup;
    this.skinReportHighlightsTitle = skinReportHighlightsTitle;
    this.skinReportRecyclerview = skinReportRecyclerview;
    this.sleepTrackingButton = sleepTrackingButton;
    this.startGuideline = startGuideline;
    this.statusSubTitleLabel = statusSubTitleLabel;
    this.statusTitleLabel = statusTitleLabel;
    this.studyPhaseProgress = studyPhaseProgress;
    this.textViewEndOfStudyBody = textViewEndOfStudyBody;
    this.textViewEndOfStudyTitle = textViewEndOfStudyTitle;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.topSpace = topSpace;
  }

  /**
   * Returns the stored root without any lookup, so it is never null after construction. The return
   * type narrows ViewBinding's View to CoordinatorLayout through a covariant override, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. Without a parent, LayoutInflater cannot build LayoutParams for
   * the root, so the layout_width and layout_height set on fragment_home's root take effect only
   * once the caller adds the view to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it. When
   * attachToParent is false, parent is only used to build the root's LayoutParams and may be null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when the caller asked to attach. With true, LayoutInflater.inflate
    // returns the parent rather than the inflated root, and bind would then search and cast the
    // wrong view. Passing the parent still lets the inflater create LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent. This happens before bind runs, so if bind
      // throws, the root has already been added.
      parent.addView(root);
    }
    // All lookups happen in bind. Any missing id surfaces from here as the NullPointerException
    // built at the end of bind.
    return bind(root);
  }

  /**
   * Looks up every required child beneath rootView and returns a new binding on each call, with
   * nothing cached between calls. rootView must be the root of fragment_home, or a view with the
   * same ids and a CoordinatorLayout at the top. A missing id throws NullPointerException. A view
   * of the wrong class, or a root that is not a CoordinatorLayout, throws ClassCastException
   * instead.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    missingId: {
      // id is set before each lookup rather than after, so when a break leaves the block it
      // already holds the id that failed. The order of these steps decides which id is reported
      // when several are missing: only the first absent one in this sequence is named.
      id = R.id.addHighlightsButton;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. Its generic result is cast to the local's declared type, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
      Button addHighlightsButton = ViewBindings.findChildViewById(rootView, id);
      if (addHighlightsButton == null) {
        break missingId;
      }

      id = R.id.addHighlightsView;
      LinearLayout addHighlightsView = ViewBindings.findChildViewById(rootView, id);
      if (addHighlightsView == null) {
        break missingId;
      }

      id = R.id.allergyTrackingButton;
      FeatureButton allergyTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (allergyTrackingButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonsBarrier;
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBarrier == null) {
        break missingId;
      }

      id = R.id.cardViewButton;
      AppCompatButton cardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButton == null) {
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is the coordinator. The cast throws ClassCastException if
      // rootView is another class, and that check is reached only after the nine lookups above
      // have succeeded. No break follows, so id is not updated for this step.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cycleTrackingButton;
      FeatureButton cycleTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (cycleTrackingButton == null) {
        break missingId;
      }

      // The indicators are looked up one by one in numeric order. If dayIndicator1 through
      // dayIndicator4 exist but dayIndicator5 does not, id holds R.id.dayIndicator5 when the break
      // runs, and the exception names that view.
      id = R.id.dayIndicator1;
      MeasurementsDayIndicatorView dayIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator1 == null) {
        break missingId;
      }

      id = R.id.dayIndicator2;
      MeasurementsDayIndicatorView dayIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator2 == null) {
        break missingId;
      }

      id = R.id.dayIndicator3;
      MeasurementsDayIndicatorView dayIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator3 == null) {
        break missingId;
      }

      id = R.id.dayIndicator4;
      MeasurementsDayIndicatorView dayIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator4 == null) {
        break missingId;
      }

      id = R.id.dayIndicator5;
      MeasurementsDayIndicatorView dayIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator5 == null) {
        break missingId;
      }

      id = R.id.dayIndicator6;
      MeasurementsDayIndicatorView dayIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator6 == null) {
        break missingId;
      }

      id = R.id.dayIndicator7;
      MeasurementsDayIndicatorView dayIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator7 == null) {
        break missingId;
      }

      id = R.id.daysyTrackingButton;
      FeatureButton daysyTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (daysyTrackingButton == null) {
        break missingId;
      }

      id = R.id.dermatitisTrackingButton;
      FeatureButton dermatitisTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (dermatitisTrackingButton == null) {
        break missingId;
      }

      id = R.id.deviceSetupCompletedContainer;
      ConstraintLayout deviceSetupCompletedContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetupCompletedContainer == null) {
        break missingId;
      }

      id = R.id.editHighlightsButton;
      AppCompatButton editHighlightsButton = ViewBindings.findChildViewById(rootView, id);
      if (editHighlightsButton == null) {
        break missingId;
      }

      id = R.id.encouragementLabel;
      TextView encouragementLabel = ViewBindings.findChildViewById(rootView, id);
      if (encouragementLabel == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.explorationModeButton;
      FeatureButton explorationModeButton = ViewBindings.findChildViewById(rootView, id);
      if (explorationModeButton == null) {
        break missingId;
      }

      id = R.id.explorationSectionTextView;
      TextView explorationSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (explorationSectionTextView == null) {
        break missingId;
      }

      id = R.id.highlightsRecyclerview;
      RecyclerView highlightsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (highlightsRecyclerview == null) {
        break missingId;
      }

      id = R.id.highlightsSectionGroup;
      Group highlightsSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSectionGroup == null) {
        break missingId;
      }

      id = R.id.hintBox;
      // Typed as plain View because the included layout's children are known to HintBoxBinding,
      // not to this class. Only the include's root is checked here.
      View hintBox = ViewBindings.findChildViewById(rootView, id);
      if (hintBox == null) {
        break missingId;
      }
      // Builds the nested binding right away, before the remaining lookups, from the view found
      // under R.id.hintBox.
      HintBoxBinding binding_hintBox = HintBoxBinding.bind(hintBox);

      // The one snake-case id in this sequence; it fills the homeToolbar field.
      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewThankYou;
      ImageView imageViewThankYou = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThankYou == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      CardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.infoCardViewBackground;
      ConstraintLayout infoCardViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoCardViewBackground == null) {
        break missingId;
      }

      id = R.id.initialLoadingProgressBar;
      ProgressBar initialLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.interstitialsRecyclerview;
      RecyclerView interstitialsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (interstitialsRecyclerview == null) {
        break missingId;
      }

      id = R.id.joinNewStudyButton;
      Button joinNewStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (joinNewStudyButton == null) {
        break missingId;
      }

      id = R.id.latestSyncTextView;
      TextView latestSyncTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestSyncTextView == null) {
        break missingId;
      }

      id = R.id.measurementActivityContainer;
      LinearLayout measurementActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (measurementActivityContainer == null) {
        break missingId;
      }

      id = R.id.measurementActivityLabel;
      TextView measurementActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (measurementActivityLabel == null) {
        break missingId;
      }

      id = R.id.moodTrackingButton;
      FeatureButton moodTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (moodTrackingButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextFeatureUnlockTextView;
      TextView nextFeatureUnlockTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextFeatureUnlockTextView == null) {
        break missingId;
      }

      id = R.id.noActiveStudyMessage;
      LinearLayout noActiveStudyMessage = ViewBindings.findChildViewById(rootView, id);
      if (noActiveStudyMessage == null) {
        break missingId;
      }

      id = R.id.numberOfMeasurementsThisWeek;
      TextView numberOfMeasurementsThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMeasurementsThisWeek == null) {
        break missingId;
      }

      id = R.id.nutritionTrackingButton;
      FeatureButton nutritionTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTrackingButton == null) {
        break missingId;
      }

      id = R.id.productUsageTrackingButton;
      FeatureButton productUsageTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (productUsageTrackingButton == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.reminderHintBox;
      // Same two-step pattern as hintBox: the include's root is found as a plain View, then bound
      // by its own class.
      View reminderHintBox = ViewBindings.findChildViewById(rootView, id);
      if (reminderHintBox == null) {
        break missingId;
      }
      // HintBoxCenterUpBinding, not HintBoxBinding, binds this include, so the two hint boxes
      // expose different binding types.
      HintBoxCenterUpBinding binding_reminderHintBox = HintBoxCenterUpBinding.bind(reminderHintBox);

      id = R.id.s4cInformationGroup;
      Group s4cInformationGroup = ViewBindings.findChildViewById(rootView, id);
      if (s4cInformationGroup == null) {
        break missingId;
      }

      id = R.id.skinReportHighlightsTitle;
      TextView skinReportHighlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (skinReportHighlightsTitle == null) {
        break missingId;
      }

      id = R.id.skinReportRecyclerview;
      RecyclerView skinReportRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (skinReportRecyclerview == null) {
        break missingId;
      }

      id = R.id.sleepTrackingButton;
      FeatureButton sleepTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepTrackingButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.statusSubTitleLabel;
      TextView statusSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusSubTitleLabel == null) {
        break missingId;
      }

      id = R.id.statusTitleLabel;
      TreatmentTextView statusTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleLabel == null) {
        break missingId;
      }

      id = R.id.studyPhaseProgress;
      ProgressBar studyPhaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (studyPhaseProgress == null) {
        break missingId;
      }

      id = R.id.textViewEndOfStudyBody;
      TextView textViewEndOfStudyBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndOfStudyBody == null) {
        break missingId;
      }

      id = R.id.textViewEndOfStudyTitle;
      TextView textViewEndOfStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndOfStudyTitle == null) {
        break missingId;
      }

      id = R.id.toolbarConstraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The last lookup. If topSpace is the only view missing, every earlier step passes, id holds
      // R.id.topSpace, and the exception names it.
      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when no break ran, so every local is non-null. The root appears twice, once
      // cast as rootView and once as coordinatorLayout, which are the same object. The two
      // included layouts are passed as their binding objects, binding_hintBox and
      // binding_reminderHintBox, not as raw views. Arguments must stay in the constructor's
      // parameter order.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, addHighlightsButton,
          addHighlightsView, allergyTrackingButton, appBarLayout, buttonsBarrier, cardViewButton,
          cardViewText, cardViewTitle, constraintLayout, coordinatorLayout, cycleTrackingButton,
          dayIndicator1, dayIndicator2, dayIndicator3, dayIndicator4, dayIndicator5, dayIndicator6,
          dayIndicator7, daysyTrackingButton, dermatitisTrackingButton,
          deviceSetupCompletedContainer, editHighlightsButton, encouragementLabel, endGuideline,
          explorationModeButton, explorationSectionTextView, highlightsRecyclerview,
          highlightsSectionGroup, binding_hintBox, homeToolbar, imageViewThankYou, infoCardView,
          infoCardViewBackground, initialLoadingProgressBar, interstitialsRecyclerview,
          joinNewStudyButton, latestSyncTextView, measurementActivityContainer,
          measurementActivityLabel, moodTrackingButton, nestedScrollView, nextFeatureUnlockTextView,
          noActiveStudyMessage, numberOfMeasurementsThisWeek, nutritionTrackingButton,
          productUsageTrackingButton, progressContainer, pullToRefresh,
          binding_reminderHintBox, s4cInformationGroup, skinReportHighlightsTitle,
          skinReportRecyclerview, sleepTrackingButton, startGuideline, statusSubTitleLabel,
          statusTitleLabel, studyPhaseProgress, textViewEndOfStudyBody, textViewEndOfStudyTitle,
          toolbarConstraintLayout, toolbarLayout, toolbarTitle, topSpace);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in the
    // form package:type/entry. A missing toolbarTitle, for example, yields a name ending in
    // :id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Joins the fixed prefix with that name, as in Missing required view with ID:
    // package:id/toolbarTitle. The exception is not caught here, so it also reaches callers of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
