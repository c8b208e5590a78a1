/*
 * Gives typed access to the view_skin_status_comparison layout: a ConstraintLayout root holding an
 * image and a text. inflate creates the layout detached, attaches it on request and passes the
 * root to bind. bind looks up the two children by id and throws, naming the first one missing.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewSkinStatusComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView comparisonImageView;

  @NonNull
  public final TextView comparisonTextView;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private ViewSkinStatusComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView comparisonImageView, @NonNull TextView comparisonTextView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.comparisonImageView = comparisonImageView;
    this.comparisonTextView = comparisonTextView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkinStatusComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkinStatusComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_skin_status_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkinStatusComparisonBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.comparisonImageView;
      ImageView comparisonImageView = ViewBindings.findChildViewById(rootView, id);
      if (comparisonImageView == null) {
        break missingId;
      }

      id = R.id.comparisonTextView;
      TextView comparisonTextView = ViewBindings.findChildViewById(rootView, id);
      if (comparisonTextView == null) {
        break missingId;
      }

      // The root itself carries this id, and child lookups search only below the root, so it is
      // taken by cast. A root of another type throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new ViewSkinStatusComparisonBinding((ConstraintLayout) rootView, comparisonImageView,
          comparisonTextView, constraintLayout);
    }
    // Only the two image and text lookups can leave id set here; the root cast cannot reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
