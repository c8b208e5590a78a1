/*
 * Binds the graph_x_label layout. Its root is itself a TextView, so getRoot and graphLabel return
 * the same view. inflate creates the view unattached, optionally adds it to the parent, and then
 * hands it to bind.
 */
package com.welvovia.claire.feature.skinstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvovia.claire.feature.skinstatus.R;

public final class GraphXLabelBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView graphLabel;

  private GraphXLabelBinding(TextView rootView, TextView graphLabel) {
    this.rootView = rootView;
    this.graphLabel = graphLabel;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static GraphXLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GraphXLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards ensures bind receives the inflated
    // TextView, not the parent. With a null parent, attachToParent must be false.
    View root = inflater.inflate(R.layout.graph_x_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GraphXLabelBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup here; if the root is not a TextView, this cast throws
    // ClassCastException.
    TextView graphLabel = (TextView) rootView;

    return new GraphXLabelBinding((TextView) rootView, graphLabel);
  }
}
