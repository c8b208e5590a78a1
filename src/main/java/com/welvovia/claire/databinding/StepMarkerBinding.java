/*
 * Wraps the step-marker layout, a LinearLayoutCompat root holding the markerContent TextView.
 * Every inflate path goes through bind, which requires that child and otherwise throws a
 * NullPointerException naming its id.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class StepMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView markerContent;

  private StepMarkerBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView markerContent) {
    this.rootView = rootView;
    this.markerContent = markerContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: passes a null parent and no attaching, so the caller adds the root
   * wherever it belongs.
   */
  @NonNull
  public static StepMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the manual addView below, so the inflated root is known before bind
    // runs. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.step_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepMarkerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.markerContent;
      // The search covers the views below rootView, so the id has to sit on a child, not on the
      // root itself.
      TextView markerContent = ViewBindings.findChildViewById(rootView, id);
      if (markerContent == null) {
        break missingId;
      }

      // A root of another type than LinearLayoutCompat makes this cast throw.
      return new StepMarkerBinding((LinearLayoutCompat) rootView, markerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
