/*
 * Gives typed access to the view_survey_seekbar layout: a ConstraintLayout with a seek bar and
 * left, centre and right labels. inflate adds the layout's children directly to the caller's
 * parent and binds that parent as the root. bind looks up the five children in a fixed order and
 * throws, naming the first missing id, so a returned binding always has every field set.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewSurveySeekbarBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView centerLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final AppCompatSeekBar seekBar;

  private ViewSurveySeekbarBinding(@NonNull View rootView, @NonNull TextView centerLabel,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel, @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.centerLabel = centerLabel;
    this.constraintLayout = constraintLayout;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSurveySeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at runtime with the argument's name, since the annotation alone does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent during inflation, so no separate addView is needed and
    // the returned view is unused.
    inflater.inflate(R.layout.view_survey_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSurveySeekbarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Each lookup searches below rootView. When both leftLabel and seekBar are missing, the error
    // names leftLabel because its lookup runs first.
    missingId: {
      id = R.id.centerLabel;
      TextView centerLabel = ViewBindings.findChildViewById(rootView, id);
      if (centerLabel == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the parent can be any View type.
      return new ViewSurveySeekbarBinding(rootView, centerLabel, constraintLayout, leftLabel,
          rightLabel, seekBar);
    }
    // Reached only by a break, so id is the first missing id, and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
