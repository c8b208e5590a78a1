/*
 * Binds view_flow_intensity, a layout inflated straight into a given parent, to its state TextView
 * and ImageButton. inflate attaches the views to the parent and binds against it. bind fails with
 * a NullPointerException naming the first of the two IDs it cannot find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewFlowIntensityBinding implements ViewBinding {
  /**
   * Same object as the parent given to inflate or the view given to bind; the binding keeps no
   * other container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView flowIntensityStateTextView;

  @NonNull
  public final ImageButton intensityButton;

  private ViewFlowIntensityBinding(@NonNull View rootView,
      @NonNull TextView flowIntensityStateTextView, @NonNull ImageButton intensityButton) {
    this.rootView = rootView;
    this.flowIntensityStateTextView = flowIntensityStateTextView;
    this.intensityButton = intensityButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is passed, so a non-null parent makes the inflater add the views into it,
    // which is why parent, not a separate inflated root, is bound.
    inflater.inflate(R.layout.view_flow_intensity, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFlowIntensityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      TextView flowIntensityStateTextView = ViewBindings.findChildViewById(rootView, id = R.id.flowIntensityStateTextView);
      if (flowIntensityStateTextView == null) {
        break missingId;
      }

      // Checked only after the text view was found; if both are missing, the message names
      // flowIntensityStateTextView.
      ImageButton intensityButton = ViewBindings.findChildViewById(rootView, id = R.id.intensityButton);
      if (intensityButton == null) {
        break missingId;
      }

      return new ViewFlowIntensityBinding(rootView, flowIntensityStateTextView, intensityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
