/*
 * Binds the view_feature_button layout, whose views are placed directly into a caller-supplied
 * parent, to eight typed fields. inflate fills the parent and calls bind on it. bind looks up each
 * child ID in a fixed order and builds the binding only when all eight are found. The first lookup
 * that returns null stops the search and raises a NullPointerException naming that ID's resource.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.CircularProgressView;

public final class ViewFeatureButtonBinding implements ViewBinding {
  /**
   * The parent or view the children were looked up under; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  public final ImageView completedImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewFeatureButtonBinding(@NonNull View rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull CircularProgressView circularProgressView, @NonNull ImageView completedImageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconImageView,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.circularProgressView = circularProgressView;
    this.completedImageView = completedImageView;
    this.constraintLayout = constraintLayout;
    this.iconImageView = iconImageView;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeatureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time even though the parameter is marked non-null, because the annotation
    // enforces nothing and parent is needed as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent at once, so bind can
    // search parent directly.
    inflater.inflate(R.layout.view_feature_button, parent);
    return bind(parent);
  }

  /**
   * Each found view is cast to its field type by assignment, so a view of another type under one
   * of these IDs ends in a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ViewFeatureButtonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order; if both progressBar and titleTextView are absent,
      // the error names progressBar because its check comes first.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id = R.id.backgroundImageView);
      if (backgroundImageView == null) {
        break missingId;
      }

      CircularProgressView circularProgressView = ViewBindings.findChildViewById(rootView, id = R.id.circularProgressView);
      if (circularProgressView == null) {
        break missingId;
      }

      ImageView completedImageView = ViewBindings.findChildViewById(rootView, id = R.id.completedImageView);
      if (completedImageView == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id = R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id = R.id.iconImageView);
      if (iconImageView == null) {
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id = R.id.subtitleTextView);
      if (subtitleTextView == null) {
        break missingId;
      }

      TextView titleTextView = ViewBindings.findChildViewById(rootView, id = R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the binding is null.
      return new ViewFeatureButtonBinding(rootView, backgroundImageView, circularProgressView,
          completedImageView, constraintLayout, iconImageView, progressBar, subtitleTextView,
          titleTextView);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
