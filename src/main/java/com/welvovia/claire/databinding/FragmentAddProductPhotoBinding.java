/*
 * Holds typed references to the views of the fragment_add_product_photo layout, whose root is a
 * ConstraintLayout. The two inflate overloads create the tree and pass its root to bind. bind
 * finds each of the nine required children by ID, in a fixed order, and throws at the first one
 * missing. When all are found, it casts the root and builds the object. It uses no nested
 * bindings, and no public field mirrors the root.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentAddProductPhotoBinding implements ViewBinding {
  /**
   * No public field holds the root here, so getRoot() is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomFrame;

  @NonNull
  public final PreviewView cameraxView;

  @NonNull
  public final AppCompatButton captureButton;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final RelativeLayout fragmentToolbar;

  @NonNull
  public final TextView fragmentToolbarTitle;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final ImageView viewFinder;

  private FragmentAddProductPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout bottomFrame,
      @NonNull PreviewView cameraxView, @NonNull AppCompatButton captureButton,
      @NonNull ImageButton dismissButton, @NonNull RelativeLayout fragmentToolbar,
      @NonNull TextView fragmentToolbarTitle, @NonNull FrameLayout photoFrame,
      @NonNull ImageView viewFinder) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomFrame = bottomFrame;
    this.cameraxView = cameraxView;
    this.captureButton = captureButton;
    this.dismissButton = dismissButton;
    this.fragmentToolbar = fragmentToolbar;
    this.fragmentToolbarTitle = fragmentToolbarTitle;
    this.photoFrame = photoFrame;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout params and stays unattached until
   * the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentAddProductPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and the addView below
    // attaches when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_product_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductPhotoBinding bind(@NonNull View rootView) {
    // id is assigned just before every lookup, so after a break it holds the ID that could not be
    // found.
    int id;
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches only the descendants of rootView and returns null when the ID
      // is absent. A view with this ID but of another class throws ClassCastException on
      // assignment.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      LinearLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.cameraxView;
      PreviewView cameraxView = ViewBindings.findChildViewById(rootView, id);
      if (cameraxView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      AppCompatButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fragmentToolbar;
      RelativeLayout fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbar == null) {
        break missingId;
      }

      // The resource ID keeps the underscore, as fragmentToolbar_title, while the field drops it.
      // If this view is missing, the error message shows the underscored name.
      id = R.id.fragmentToolbar_title;
      TextView fragmentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarTitle == null) {
        break missingId;
      }

      id = R.id.photoFrame;
      FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      ImageView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children were found. A root that is not a
      // ConstraintLayout is therefore reported by ClassCastException only when the rest of the
      // layout is complete.
      return new FragmentAddProductPhotoBinding((ConstraintLayout) rootView, backButton, bottomFrame,
          cameraxView, captureButton, dismissButton, fragmentToolbar, fragmentToolbarTitle,
          photoFrame, viewFinder);
    }
    // For example, if backButton and bottomFrame are found but cameraxView is not, id equals
    // R.id.cameraxView. The message then ends with :id/cameraxView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
