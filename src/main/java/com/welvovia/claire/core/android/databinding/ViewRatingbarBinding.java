/*
 * Binds the five rating image views of the view_ratingbar layout to typed fields. inflate attaches
 * the layout's views straight to the given parent and then hands that parent to bind, so the
 * binding's root is the parent itself. bind looks up rating1 to rating5 in that order and builds
 * the binding only once all five are found. If one is missing, it throws a NullPointerException
 * that names the missing id.
 */
package com.welvovia.claire.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvovia.claire.core.android.R;

public final class ViewRatingbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  private ViewRatingbarBinding(@NonNull View rootView, @NonNull ImageView rating1, @NonNull ImageView rating2, @NonNull ImageView rating3, @NonNull ImageView rating4, @NonNull ImageView rating5) {
    this.rootView = rootView;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so null is rejected here by hand,
    // because the views are attached to the parent and later read back from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ratingbar, parent);
    // The views were added to parent, so parent becomes the root that getRoot returns; the layout
    // has no separate root view here.
    return bind(parent);
  }

  @NonNull
  public static ViewRatingbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this labeled block with id still set to that view's id.
    // For example, if rating3 is absent, the message names rating3, and rating4 and rating5 are
    // never checked.
    missingId: {
      id = R.id.rating1;
      ImageView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      ImageView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      ImageView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      ImageView rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating5;
      ImageView rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      return new ViewRatingbarBinding(rootView, rating1, rating2, rating3, rating4, rating5);
    }
    // Turns the int id into its full resource name so the exception message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
