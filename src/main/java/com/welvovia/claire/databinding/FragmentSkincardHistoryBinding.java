/*
 * Holds typed references to the views of the fragment_skincard_history layout, whose root is a
 * ScrollView. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds thirty named descendants by id and hands them, with the root, to the private
 * constructor. Every field is final and set once there, so a binding object always refers to one
 * fixed tree; callers reach the views through the public fields and the root through getRoot. If
 * any required view is absent, bind throws instead of returning a partial binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.ui.skinstatus.ComparisonsView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

public final class FragmentSkincardHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * passed view to ScrollView before storing it, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bar chart from the MPAndroidChart library; like every public field here it is looked up by id
   * in bind, so it is never null once a binding exists.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final RelativeLayout bottomGraphComparisonLayout;

  /**
   * The two ComparisonsView fields share one type and are told apart only by their ids,
   * cardComparisonsGeneral and cardComparisonsPersonal.
   */
  @NonNull
  public final ComparisonsView cardComparisonsGeneral;

  @NonNull
  public final TextView cardComparisonsLabel;

  @NonNull
  public final ComparisonsView cardComparisonsPersonal;

  /**
   * Group is a ConstraintLayout helper view that controls the visibility of the views it
   * references; bind finds it by id like any other view.
   */
  @NonNull
  public final Group comparisonGroup;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ConstraintLayout graphContainer;

  @NonNull
  public final LinearLayout graphLabels;

  /**
   * The four period radio buttons for month, season, week and year are separate fields beside the
   * periodControl RadioGroup; fields are listed alphabetically, not in layout order.
   */
  @NonNull
  public final AppCompatRadioButton monthButton;

  @NonNull
  public final TextView parameterDescription;

  @NonNull
  public final CombinedChart parameterGraph;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RadioGroup periodControl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatRadioButton seasonButton;

  @NonNull
  public final Button selectProductButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ImageButton timeInPeriodBackButton;

  @NonNull
  public final ImageButton timeInPeriodForwardButton;

  @NonNull
  public final TextView timeInPeriodLabel;

  @NonNull
  public final LinearLayout timeInPeriodSelector;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView trendIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatRadioButton weekButton;

  @NonNull
  public final AppCompatRadioButton yearButton;

  /**
   * Takes one argument per field, in field order, and only assigns them; it does no lookup or null
   * check, so bind, its only caller, is what guarantees the views exist.
   */
  private FragmentSkincardHistoryBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull RelativeLayout bottomGraphComparisonLayout,
      @NonNull ComparisonsView cardComparisonsGeneral, @NonNull TextView cardComparisonsLabel,
      @NonNull ComparisonsView cardComparisonsPersonal, @NonNull Group comparisonGroup,
      @NonNull ConstraintLayout constraintContainer, @NonNull TextView footerLabel,
      @NonNull ConstraintLayout graphContainer, @NonNull LinearLayout graphLabels,
      @NonNull AppCompatRadioButton monthButton, @NonNull TextView parameterDescription,
      @NonNull CombinedChart parameterGraph, @NonNull TextView parameterName,
      @NonNull TextView parameterTitle, @NonNull RadioGroup periodControl,
      @NonNull ProgressBar progressBar, @NonNull AppCompatRadioButton seasonButton,
      @NonNull Button selectProductButton, @NonNull TextView statusTextView,
      @NonNull TextView subtitleLabel, @NonNull ImageButton timeInPeriodBackButton,
      @NonNull ImageButton timeInPeriodForwardButton, @NonNull TextView timeInPeriodLabel,
      @NonNull LinearLayout timeInPeriodSelector, @NonNull TextView titleLabel,
      @NonNull ImageView trendIcon, @NonNull TextView valueText,
      @NonNull AppCompatRadioButton weekButton, @NonNull AppCompatRadioButton yearButton) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.bottomGraphComparisonLayout = bottomGraphComparisonLayout;
    this.cardComparisonsGeneral = cardComparisonsGeneral;
    this.cardComparisonsLabel = cardComparisonsLabel;
    this.cardComparisonsPersonal = cardComparisonsPersonal;
    this.comparisonGroup = comparisonGroup;
    this.constraintContainer = constraintContainer;
    this.footerLabel = footerLabel;
    this.graphContainer = graphContainer;
    this.graphLabels = graphLabels;
    this.monthButton = monthButton;
    this.parameterDescription = parameterDescription;
    this.parameterGraph = parameterGraph;
    this.parameterName = parameterName;
    this.parameterTitle = parameterTitle;
    this.periodControl = periodControl;
    this.progressBar = progressBar;
    this.seasonButton = seasonButton;
    this.selectProductButton = selectProductButton;
    this.statusTextView = statusTextView;
    this.subtitleLabel = subtitleLabel;
    this.timeInPeriodBackButton = timeInPeriodBackButton;
    this.timeInPeriodForwardButton = timeInPeriodForwardButton;
    this.timeInPeriodLabel = timeInPeriodLabel;
    this.timeInPeriodSelector = timeInPeriodSelector;
    this.titleLabel = titleLabel;
    this.trendIcon = trendIcon;
    this.valueText = valueText;
    this.weekButton = weekButton;
    this.yearButton = yearButton;
  }

  /**
   * Returns the same ScrollView passed to bind, typed as ScrollView rather than the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent layout parameters apply during inflation and the returned root
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentSkincardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkincardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters while
    // inflating; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_skincard_history, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in alphabetical order of field name and builds the binding only
   * when all thirty are found; when several are absent, the error names the one that comes first
   * alphabetically.
   */
  @NonNull
  public static FragmentSkincardHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Every failed lookup jumps to the same error path with one break; reaching the return inside
    // the block means all lookups succeeded, so the code after the block runs only on failure.
    missingId: {
      // Worked case: if barChart exists but bottomGraphComparisonLayout does not, id ends as
      // R.id.bottomGraphComparisonLayout and none of the later views are searched.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bottomGraphComparisonLayout;
      RelativeLayout bottomGraphComparisonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomGraphComparisonLayout == null) {
        break missingId;
      }

      id = R.id.cardComparisonsGeneral;
      ComparisonsView cardComparisonsGeneral = ViewBindings.findChildViewById(rootView, id);
      if (cardComparisonsGeneral == null) {
        break missingId;
      }

      id = R.id.cardComparisonsLabel;
      TextView cardComparisonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardComparisonsLabel == null) {
        break missingId;
      }

      id = R.id.cardComparisonsPersonal;
      ComparisonsView cardComparisonsPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardComparisonsPersonal == null) {
        break missingId;
      }

      id = R.id.comparisonGroup;
      Group comparisonGroup = ViewBindings.findChildViewById(rootView, id);
      if (comparisonGroup == null) {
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

      id = R.id.graphContainer;
      ConstraintLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.graphLabels;
      LinearLayout graphLabels = ViewBindings.findChildViewById(rootView, id);
      if (graphLabels == null) {
        break missingId;
      }

      id = R.id.monthButton;
      AppCompatRadioButton monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.parameterDescription;
      TextView parameterDescription = ViewBindings.findChildViewById(rootView, id);
      if (parameterDescription == null) {
        break missingId;
      }

      id = R.id.parameterGraph;
      CombinedChart parameterGraph = ViewBindings.findChildViewById(rootView, id);
      if (parameterGraph == null) {
        break missingId;
      }

      id = R.id.parameterName;
      TextView parameterName = ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      id = R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      id = R.id.periodControl;
      RadioGroup periodControl = ViewBindings.findChildViewById(rootView, id);
      if (periodControl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seasonButton;
      AppCompatRadioButton seasonButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonButton == null) {
        break missingId;
      }

      id = R.id.selectProductButton;
      Button selectProductButton = ViewBindings.findChildViewById(rootView, id);
      if (selectProductButton == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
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

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.trendIcon;
      ImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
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

      // The lookups above do not check the root's type; a root of another type passes them all and
      // then throws ClassCastException at this cast.
      return new FragmentSkincardHistoryBinding((ScrollView) rootView, barChart,
          bottomGraphComparisonLayout, cardComparisonsGeneral, cardComparisonsLabel,
          cardComparisonsPersonal, comparisonGroup, constraintContainer, footerLabel, graphContainer,
          graphLabels, monthButton, parameterDescription, parameterGraph, parameterName,
          parameterTitle, periodControl, progressBar, seasonButton, selectProductButton,
          statusTextView, subtitleLabel, timeInPeriodBackButton, timeInPeriodForwardButton,
          timeInPeriodLabel, timeInPeriodSelector, titleLabel, trendIcon, valueText, weekButton,
          yearButton);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view by its layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with a missing view;
    // the message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
