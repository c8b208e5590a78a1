/*
 * Holds references to a screen with accept and decline buttons plus a title and body text under a
 * ConstraintLayout root. inflate builds R.layout.fragment_gps_registration and passes the root to
 * bind. bind looks up the four children, throws if any is absent, and otherwise creates the
 * instance through the private constructor.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentGpsRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton declineButton;

  @NonNull
  public final TextView gpsBody;

  @NonNull
  public final TextView gpsTitle;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private FragmentGpsRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton declineButton,
      @NonNull TextView gpsBody, @NonNull TextView gpsTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.gpsBody = gpsBody;
    this.gpsTitle = gpsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root and not parent; parent, when given,
    // still shapes the root's layout params, and addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gps_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast, and its own id is never matched
   * because the search covers only its descendants.
   */
  @NonNull
  public static FragmentGpsRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run accept, decline, body, title; the first absent one leaves its id in id and stops
    // the rest.
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      AppCompatButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.gpsBody;
      TextView gpsBody = ViewBindings.findChildViewById(rootView, id);
      if (gpsBody == null) {
        break missingId;
      }

      id = R.id.gpsTitle;
      TextView gpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitle == null) {
        break missingId;
      }

      return new FragmentGpsRegistrationBinding((ConstraintLayout) rootView, acceptButton,
          declineButton, gpsBody, gpsTitle);
    }
    // The resource name, for example package:id/entry form, names the absent view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
