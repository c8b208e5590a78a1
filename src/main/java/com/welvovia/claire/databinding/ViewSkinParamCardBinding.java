/*
 * Gives typed access to the view_skin_param_card layout: a CardView root whose inner
 * ConstraintLayout holds a guideline, an icon, label, value, unit and classification texts, "more"
 * and "new" labels, a trend image and an MPAndroidChart LineChart. inflate creates the card
 * detached, attaches it only when asked and passes the root to bind. bind resolves all eleven
 * children before building anything, so a binding either has every reference or is never created.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ViewSkinParamCardBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; the ConstraintLayout below is a separate child of it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline draws nothing; keeping a reference lets code read or move the position that other
   * views in the ConstraintLayout are placed against.
   */
  @NonNull
  public final Guideline cardEndGuideline;

  @NonNull
  public final TextView classificationTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final TextView newIndicator;

  @NonNull
  public final TextView numberValueTextView;

  /**
   * Chart view from the charting library; data and styling are set on it by the code that uses
   * this binding.
   */
  @NonNull
  public final LineChart sectionGraph;

  @NonNull
  public final ImageView trendImage;

  @NonNull
  public final TextView unitTextView;

  private ViewSkinParamCardBinding(@NonNull CardView rootView, @NonNull Guideline cardEndGuideline,
      @NonNull TextView classificationTextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView iconImageView, @NonNull TextView labelTextView,
      @NonNull TextView moreLabel, @NonNull TextView newIndicator,
      @NonNull TextView numberValueTextView, @NonNull LineChart sectionGraph,
      @NonNull ImageView trendImage, @NonNull TextView unitTextView) {
    this.rootView = rootView;
    this.cardEndGuideline = cardEndGuideline;
    this.classificationTextView = classificationTextView;
    this.constraintLayout = constraintLayout;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.moreLabel = moreLabel;
    this.newIndicator = newIndicator;
    this.numberValueTextView = numberValueTextView;
    this.sectionGraph = sectionGraph;
    this.trendImage = trendImage;
    this.unitTextView = unitTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkinParamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkinParamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card gets LayoutParams from parent but stays detached unless attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_skin_param_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkinParamCardBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookup order decides which id is reported when several are missing. If both labelTextView
    // and unitTextView are absent, the block breaks at labelTextView and the error names it.
    missingId: {
      id = R.id.cardEndGuideline;
      // findChildViewById is generic, so each result is cast to the declared type. If the layout
      // gives an id to a view of another type, the assignment throws ClassCastException instead of
      // returning null.
      Guideline cardEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardEndGuideline == null) {
        break missingId;
      }

      id = R.id.classificationTextView;
      TextView classificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (classificationTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.moreLabel;
      TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.newIndicator;
      TextView newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      id = R.id.numberValueTextView;
      TextView numberValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberValueTextView == null) {
        break missingId;
      }

      id = R.id.sectionGraph;
      LineChart sectionGraph = ViewBindings.findChildViewById(rootView, id);
      if (sectionGraph == null) {
        break missingId;
      }

      id = R.id.trendImage;
      ImageView trendImage = ViewBindings.findChildViewById(rootView, id);
      if (trendImage == null) {
        break missingId;
      }

      id = R.id.unitTextView;
      TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root throws
      // ClassCastException.
      return new ViewSkinParamCardBinding((CardView) rootView, cardEndGuideline,
          classificationTextView, constraintLayout, iconImageView, labelTextView, moreLabel,
          newIndicator, numberValueTextView, sectionGraph, trendImage, unitTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // missing view by id name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
