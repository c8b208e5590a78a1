/*
 * Holds typed references to the views of the fragment_cycle_tracking_process layout: a title text
 * and a progress bar under a ConstraintLayout root. Both inflate methods end in bind, which finds
 * each child by id and throws as soon as one is absent, so a returned object always has both
 * fields set.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentCycleTrackingProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processTitleText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCycleTrackingProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processTitleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.processTitleText = processTitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycleTrackingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycleTrackingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the view is added by hand below. Passing parent
    // still lets its layout params apply. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_cycle_tracking_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycleTrackingProcessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error below.
    int id;
    // A break leaves this block before the constructor runs, with id still holding the failed
    // lookup. If both views are missing, only processTitleText is named.
    missingId: {
      id = R.id.processTitleText;
      TextView processTitleText = ViewBindings.findChildViewById(rootView, id);
      if (processTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCycleTrackingProcessBinding((ConstraintLayout) rootView, processTitleText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
