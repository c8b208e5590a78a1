/*
 * Binds a layout inflated directly into a caller-given parent, which then serves as the binding's
 * root. Inflate puts the layout's views into parent and binds against parent, which must hold an
 * ImageButton and a TextView with the expected ids. There is no detached inflate, since without a
 * parent the views would have no container.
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

public final class ViewAllergyIntensityBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton allergyButton;

  @NonNull
  public final TextView allergyStateTextView;

  private ViewAllergyIntensityBinding(@NonNull View rootView, @NonNull ImageButton allergyButton,
      @NonNull TextView allergyStateTextView) {
    this.rootView = rootView;
    this.allergyButton = allergyButton;
    this.allergyStateTextView = allergyStateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllergyIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because the annotation alone does not stop a null. Without this check, the
    // null would reach the inflater and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, so calling this twice on one
    // parent adds two sets.
    inflater.inflate(R.layout.view_allergy_intensity, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAllergyIntensityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.allergyButton;
      // The button is checked first, so if both views are missing, only allergyButton is named in
      // the exception.
      ImageButton allergyButton = ViewBindings.findChildViewById(rootView, id);
      if (allergyButton == null) {
        break missingId;
      }

      id = R.id.allergyStateTextView;
      TextView allergyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (allergyStateTextView == null) {
        break missingId;
      }

      // Root is kept as a plain View with no cast, so any parent type works.
      return new ViewAllergyIntensityBinding(rootView, allergyButton, allergyStateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
