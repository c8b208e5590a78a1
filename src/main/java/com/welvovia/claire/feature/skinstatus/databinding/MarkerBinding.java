/*
 * Binds the marker layout: a LinearLayoutCompat root that holds a TextView with ID markerContent.
 * inflate builds the view unattached, optionally adds it to the parent, and passes it to bind,
 * which finds markerContent among the root's children.
 */
package com.welvovia.claire.feature.skinstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.feature.skinstatus.R;

public final class MarkerBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView markerContent;

  private MarkerBinding(LinearLayoutCompat rootView, TextView markerContent) {
    this.rootView = rootView;
    this.markerContent = markerContent;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static MarkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MarkerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarkerBinding bind(View rootView) {
    int id;
    // The labelled block returns on success. Breaking out of it falls through to the error path,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.markerContent;
      TextView markerContent = ViewBindings.findChildViewById(rootView, id);
      if (markerContent == null) {
        break missingId;
      }

      return new MarkerBinding((LinearLayoutCompat) rootView, markerContent);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
