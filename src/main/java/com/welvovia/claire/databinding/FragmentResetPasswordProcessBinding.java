/*
 * Gives typed access to a progress screen with a title and a progress bar, under a
 * ConstraintLayout root. The inflate overloads build R.layout.fragment_reset_password_process and
 * pass the root to bind. bind looks up both children before constructing the instance; if either
 * is missing, it throws an exception naming it.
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

public final class FragmentResetPasswordProcessBinding implements ViewBinding {
  /**
   * Unlike the coordinator-rooted bindings, this root has no duplicate public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processTitleText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentResetPasswordProcessBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentResetPasswordProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so bind gets the layout's own root. A requested attach uses
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_reset_password_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordProcessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentResetPasswordProcessBinding((ConstraintLayout) rootView, processTitleText,
          progressBar);
    }
    // If progressBar is absent, id holds R.id.progressBar, and the message ends with its name in
    // the form package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
