/*
 * Binds the smiley rating layout's button and its text view to typed fields. inflate attaches
 * view_smiley_rating's views to the given parent and binds against that parent, which then serves
 * as the root. bind finds ratingButton first and then ratingTextView. The first one it cannot find
 * stops the lookup and makes it throw with that id's resource name.
 */
package com.welvovia.claire.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvovia.claire.core.android.R;

public final class ViewSmileyRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ratingButton;

  @NonNull
  public final TextView ratingTextView;

  private ViewSmileyRatingBinding(@NonNull View rootView, @NonNull ImageButton ratingButton, @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.ratingButton = ratingButton;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmileyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout is attached to it and bind reads the
    // views back from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_smiley_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSmileyRatingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the view that was not found. If ratingButton is
    // missing, ratingTextView is not looked up and the error names ratingButton.
    missingId: {
      id = R.id.ratingButton;
      ImageButton ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      return new ViewSmileyRatingBinding(rootView, ratingButton, ratingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
