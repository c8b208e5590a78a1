/*
 * Binds the sign-up progress layout, which shows a title, a subtitle and a progress bar. inflate
 * builds R.layout.fragment_sign_up_process and passes the root to bind. bind resolves the three
 * views by ID and hands them to the private constructor. The root must be a ConstraintLayout, and
 * an absent view ends binding with an exception naming its resource ID.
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

public final class FragmentSignUpProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processSubTitleText;

  @NonNull
  public final TextView processTitleText;

  @NonNull
  public final ProgressBar signUpProgressBar;

  private FragmentSignUpProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView processSubTitleText, @NonNull TextView processTitleText,
      @NonNull ProgressBar signUpProgressBar) {
    this.rootView = rootView;
    this.processSubTitleText = processSubTitleText;
    this.processTitleText = processTitleText;
    this.signUpProgressBar = signUpProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up_process, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpProcessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id keeps the ID last tried, so a break reports the view not found. For example, if only
    // R.id.processTitleText is absent, the subtitle check passes and that ID is named.
    missingId: {
      id = R.id.processSubTitleText;
      TextView processSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (processSubTitleText == null) {
        break missingId;
      }

      id = R.id.processTitleText;
      TextView processTitleText = ViewBindings.findChildViewById(rootView, id);
      if (processTitleText == null) {
        break missingId;
      }

      id = R.id.signUpProgressBar;
      ProgressBar signUpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signUpProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSignUpProcessBinding((ConstraintLayout) rootView, processSubTitleText,
          processTitleText, signUpProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
