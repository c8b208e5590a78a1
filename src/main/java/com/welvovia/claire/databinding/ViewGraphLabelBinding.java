/*
 * Wraps view_graph_label, whose root is a single TextView, so the same view is exposed both as the
 * root and as graphLabel. inflate builds the view detached, adds it to a parent only on request,
 * and passes it to bind.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvovia.claire.R;

public final class ViewGraphLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView graphLabel;

  private ViewGraphLabelBinding(@NonNull TextView rootView, @NonNull TextView graphLabel) {
    this.rootView = rootView;
    this.graphLabel = graphLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraphLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraphLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for LayoutParams, and adds the view itself;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_graph_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraphLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root itself is the label; a root that is not a TextView
    // throws ClassCastException here.
    TextView graphLabel = (TextView) rootView;

    return new ViewGraphLabelBinding((TextView) rootView, graphLabel);
  }
}
