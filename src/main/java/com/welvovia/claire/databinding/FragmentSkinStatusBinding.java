/*
 * Binds the views of the fragment_skin_status layout to typed, final fields so callers can reach
 * them without repeated id lookups. Both inflate methods end in bind, and callers that already
 * hold an inflated root can call bind directly. bind looks each child up by id in a fixed order.
 * It builds the object through the private constructor only when every view is found, and
 * otherwise throws, naming the first id that failed. Once built, the instance only holds
 * references and does no work of its own.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.NestedScrollableHost;
import com.welvovia.claire.ui.skinstatus.ComparisonsView;
import com.welvovia.claire.ui.skinstatus.SpeedometerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Holds one reference per bound view plus the root. Every field is final and set once in the
 * constructor, so a binding always points at the view tree it was created from and has to be
 * recreated if that layout is inflated again.
 */
public final class FragmentSkinStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ScrollView, so the layout's top element has
   * to be a ScrollView or binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final RelativeLayout bottomGraphComparisonLayout;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the views it references; it
   * is still a View with an id, so bind requires it like any other child.
   */
  @NonNull
  public final Barrier chartBottomBarrier;

  @NonNull
  public final Barrier chartLabelsBarrier;

  @NonNull
  public final ComparisonsView comparisonsGeneral;

  @NonNull
  public final TextView comparisonsLabel;

  @NonNull
  public final ComparisonsView comparisonsPersonal;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView footerLabel;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references, so
   * changing it shows or hides several views in one call.
   */
  @NonNull
  public final Group graphGroup;

  @NonNull
  public final LinearLayout graphLabels;

  @NonNull
  public final TextView graphScaleHigher;

  @NonNull
  public final TextView graphScaleLower;

  @NonNull
  public final Group graphUpdateGroup;

  @NonNull
  public final TextView interpretationTextView;

  @NonNull
  public final AppCompatRadioButton monthButton;

  @NonNull
  public final TextView paramsListLabel;

  @NonNull
  public final RadioGroup periodControl;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot() give the
   * same ScrollView object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatRadioButton seasonButton;

  @NonNull
  public final CombinedChart sectionGraph;

  @NonNull
  public final Button selectProductButton;

  @NonNull
  public final NestedScrollableHost skinParametersScrollContainer;

  @NonNull
  public final RecyclerView skinParamsRecyclerview;

  @NonNull
  public final Space skinParamsViewSpace;

  @NonNull
  public final ProgressBar skinStatusProgressBar;

  @NonNull
  public final SpeedometerView speedometer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final CombinedChart tanningGraph;

  @NonNull
  public final ImageButton timeInPeriodBackButton;

  @NonNull
  public final ImageButton timeInPeriodForwardButton;

  @NonNull
  public final TextView timeInPeriodLabel;

  @NonNull
  public final LinearLayout timeInPeriodSelector;

  @NonNull
  public final AppCompatRadioButton weekButton;

  @NonNull
  public final AppCompatRadioButton yearButton;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   * Arguments are positional and many share a type (several TextViews, two CombinedCharts, four
   * AppCompatRadioButtons, two Groups, two Barriers), so swapping two of them here or at the call
   * in bind would still compile and silently mix up the fields.
   */
  private FragmentSkinStatusBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull View bottomBackground, @NonNull RelativeLayout bottomGraphComparisonLayout,
      @NonNull Barrier chartBottomBarrier, @NonNull Barrier chartLabelsBarrier,
      @NonNull ComparisonsView comparisonsGeneral, @NonNull TextView comparisonsLabel,
      @NonNull ComparisonsView comparisonsPersonal, @NonNull ConstraintLayout constraintContainer,
      @NonNull TextView footerLabel, @NonNull Group graphGroup, @NonNull LinearLayout graphLabels,
      @NonNull TextView graphScaleHigher, @NonNull TextView graphScaleLower,
      @NonNull Group graphUpdateGroup, @NonNull TextView interpretationTextView,
      @NonNull AppCompatRadioButton monthButton, @NonNull TextView paramsListLabel,
      @NonNull RadioGroup periodControl, @NonNull ScrollView scrollView,
      @NonNull AppCompatRadioButton seasonButton, @NonNull CombinedChart sectionGraph,
      @NonNull Button selectProductButton,
      @NonNull NestedScrollableHost skinParametersScrollContainer,
      @NonNull RecyclerView skinParamsRecyclerview, @NonNull Space skinParamsViewSpace,
      @NonNull ProgressBar skinStatusProgressBar, @NonNull SpeedometerView speedometer,
      @NonNull TextView subtitleTextView, @NonNull CombinedChart tanningGraph,
      @NonNull ImageButton timeInPeriodBackButton, @NonNull ImageButton timeInPeriodForwardButton,
      @NonNull TextView timeInPeriodLabel, @NonNull LinearLayout timeInPeriodSelector,
      @NonNull AppCompatRadioButton weekButton, @NonNull AppCompatRadioButton yearButton) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bottomBackground = bottomBackground;
    this.bottomGraphComparisonLayout = bottomGraphComparisonLayout;
    this.chartBottomBarrier = chartBottomBarrier;
    this.chartLabelsBarrier = chartLabelsBarrier;
    this.comparisonsGeneral = comparisonsGeneral;
    this.comparisonsLabel = comparisonsLabel;
    this.comparisonsPersonal = comparisonsPersonal;
    this.constraintContainer = constraintContainer;
    this.footerLabel = footerLabel;
    this.graphGroup = graphGroup;
    this.graphLabels = graphLabels;
    this.graphScaleHigher = graphScaleHigher;
    this.graphScaleLower = graphScaleLower;
    this.graphUpdateGroup = graphUpdateGroup;
    this.interpretationTextView = interpretationTextView;
    this.monthButton = monthButton;
    this.paramsListLabel = paramsListLabel;
    this.periodControl = periodControl;
    this.scrollView = scrollView;
    this.seasonButton = seasonButton;
    this.sectionGraph = sectionGraph;
    this.selectProductButton = selectProductButton;
    this.skinParametersScrollContainer = skinParametersScrollContainer;
    this.skinParamsRecyclerview = skinParamsRecyclerview;
    this.skinParamsViewSpace = skinParamsViewSpace;
    this.skinStatusProgressBar = skinStatusProgressBar;
    this.speedometer = speedometer;
    this.subtitleTextView = subtitleTextView;
    this.tanningGraph = tanningGraph;
    this.timeInPeriodBackButton = timeInPeriodBackButton;
    this.timeInPeriodForwardButton = timeInPeriodForwardButton;
    this.timeInPeriodLabel = timeInPeriodLabel;
    this.timeInPeriodSelector = timeInPeriodSelector;
    this.weekButton = weekButton;
    this.yearButton = yearButton;
  }

  /**
   * Returns the same root instance for the whole life of the binding; it is the view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentSkinStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so the root receives layout params generated by that
   * parent. It always inflates with attachToParent false, because attaching there would make the
   * inflater return the parent instead of the layout's own root, and bind would then search from
   * the wrong view.
   */
  @NonNull
  public static FragmentSkinStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skin_status, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the inflated
    // tree is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view below rootView in the order of the statements that follow. The
   * first null lookup jumps out of the labelled block with id still holding that view's id. For
   * example, if the layout lacked periodControl, the lookups for barChart through paramsListLabel
   * would succeed, id would equal R.id.periodControl, and the exception message would end with
   * that id's resource name. No partly filled binding is ever returned.
   */
  @NonNull
  public static FragmentSkinStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labelled block used as a forward jump: each break skips straight to the error path after the
    // block, and the only way to finish the block normally is the return at its end.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottomGraphComparisonLayout;
      RelativeLayout bottomGraphComparisonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomGraphComparisonLayout == null) {
        break missingId;
      }

      id = R.id.chartBottomBarrier;
      Barrier chartBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomBarrier == null) {
        break missingId;
      }

      id = R.id.chartLabelsBarrier;
      Barrier chartLabelsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chartLabelsBarrier == null) {
        break missingId;
      }

      id = R.id.comparisonsGeneral;
      ComparisonsView comparisonsGeneral = ViewBindings.findChildViewById(rootView, id);
      if (comparisonsGeneral == null) {
        break missingId;
      }

      id = R.id.comparisonsLabel;
      TextView comparisonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (comparisonsLabel == null) {
        break missingId;
      }

      id = R.id.comparisonsPersonal;
      ComparisonsView comparisonsPersonal = ViewBindings.findChildViewById(rootView, id);
      if (comparisonsPersonal == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.graphGroup;
      Group graphGroup = ViewBindings.findChildViewById(rootView, id);
      if (graphGroup == null) {
        break missingId;
      }

      id = R.id.graphLabels;
      LinearLayout graphLabels = ViewBindings.findChildViewById(rootView, id);
      if (graphLabels == null) {
        break missingId;
      }

      id = R.id.graphScaleHigher;
      TextView graphScaleHigher = ViewBindings.findChildViewById(rootView, id);
      if (graphScaleHigher == null) {
        break missingId;
      }

      id = R.id.graphScaleLower;
      TextView graphScaleLower = ViewBindings.findChildViewById(rootView, id);
      if (graphScaleLower == null) {
        break missingId;
      }

      id = R.id.graphUpdateGroup;
      Group graphUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (graphUpdateGroup == null) {
        break missingId;
      }

      id = R.id.interpretationTextView;
      TextView interpretationTextView = ViewBindings.findChildViewById(rootView, id);
      if (interpretationTextView == null) {
        break missingId;
      }

      id = R.id.monthButton;
      AppCompatRadioButton monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.paramsListLabel;
      TextView paramsListLabel = ViewBindings.findChildViewById(rootView, id);
      if (paramsListLabel == null) {
        break missingId;
      }

      id = R.id.periodControl;
      RadioGroup periodControl = ViewBindings.findChildViewById(rootView, id);
      if (periodControl == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so no id is recorded for it. A root of another
      // type throws ClassCastException here, after the earlier lookups have already succeeded,
      // instead of producing the missing-view message.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.seasonButton;
      AppCompatRadioButton seasonButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonButton == null) {
        break missingId;
      }

      id = R.id.sectionGraph;
      CombinedChart sectionGraph = ViewBindings.findChildViewById(rootView, id);
      if (sectionGraph == null) {
        break missingId;
      }

      id = R.id.selectProductButton;
      Button selectProductButton = ViewBindings.findChildViewById(rootView, id);
      if (selectProductButton == null) {
        break missingId;
      }

      id = R.id.skinParametersScrollContainer;
      NestedScrollableHost skinParametersScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (skinParametersScrollContainer == null) {
        break missingId;
      }

      id = R.id.skinParamsRecyclerview;
      RecyclerView skinParamsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (skinParamsRecyclerview == null) {
        break missingId;
      }

      id = R.id.skinParamsViewSpace;
      Space skinParamsViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (skinParamsViewSpace == null) {
        break missingId;
      }

      id = R.id.skinStatusProgressBar;
      ProgressBar skinStatusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (skinStatusProgressBar == null) {
        break missingId;
      }

      id = R.id.speedometer;
      SpeedometerView speedometer = ViewBindings.findChildViewById(rootView, id);
      if (speedometer == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tanningGraph;
      CombinedChart tanningGraph = ViewBindings.findChildViewById(rootView, id);
      if (tanningGraph == null) {
        break missingId;
      }

      id = R.id.timeInPeriodBackButton;
      ImageButton timeInPeriodBackButton = ViewBindings.findChildViewById(rootView, id);
      if (timeInPeriodBackButton == null) {
        break missingId;
      }

      id = R.id.timeInPeriodForwardButton;
      ImageButton timeInPeriodForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (timeInPeriodForwardButton == null) {
        break missingId;
      }

      id = R.id.timeInPeriodLabel;
      TextView timeInPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeInPeriodLabel == null) {
        break missingId;
      }

      id = R.id.timeInPeriodSelector;
      LinearLayout timeInPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeInPeriodSelector == null) {
        break missingId;
      }

      id = R.id.weekButton;
      AppCompatRadioButton weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      id = R.id.yearButton;
      AppCompatRadioButton yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so all constructor arguments are non-null.
      // The root is cast again here even though scrollView already holds the same object.
      return new FragmentSkinStatusBinding((ScrollView) rootView, barChart, bottomBackground,
          bottomGraphComparisonLayout, chartBottomBarrier, chartLabelsBarrier, comparisonsGeneral,
          comparisonsLabel, comparisonsPersonal, constraintContainer, footerLabel, graphGroup,
          graphLabels, graphScaleHigher, graphScaleLower, graphUpdateGroup, interpretationTextView,
          monthButton, paramsListLabel, periodControl, scrollView, seasonButton, sectionGraph,
          selectProductButton, skinParametersScrollContainer, skinParamsRecyclerview,
          skinParamsViewSpace, skinStatusProgressBar, speedometer, subtitleTextView, tanningGraph,
          timeInPeriodBackButton, timeInPeriodForwardButton, timeInPeriodLabel, timeInPeriodSelector,
          weekButton, yearButton);
    }
    // Turns the numeric id of the first missing view into its resource name for the message, in
    // the package:type/entry form. getResourceName throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it. It
    // is thrown before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
