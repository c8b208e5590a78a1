/*
 * Gives typed access to the view_profile_image layout: a ConstraintLayout root holding two text
 * views and a circular profile image. Both inflate overloads create the layout detached, add it to
 * a parent only on request, and pass the root to bind. bind finds each child by id in a fixed
 * order and builds the holder only when all three exist. Otherwise it throws, naming the first id
 * it could not find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewProfileImageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot so callers can add it to a hierarchy or set it as
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView userNameTextView;

  private ViewProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactTextView, @NonNull CircleImageView profileImage,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.contactTextView = contactTextView;
    this.profileImage = profileImage;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to become LayoutParams,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that suit that
    // parent, and attaching happens separately below. When attachToParent is true, parent must not
    // be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileImageBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.contactTextView;
      TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewProfileImageBinding((ConstraintLayout) rootView, contactTextView,
          profileImage, userNameTextView);
    }
    // Reached only through a break, so id holds the first missing id. For example, if
    // profile_image is absent, getResourceName yields a name ending in id/profile_image for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
