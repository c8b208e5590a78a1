/*
 * Gives typed access to the view_selectable_pill layout, whose FrameLayout root is also the pill
 * container and holds a delete button, a quantity label and a toggle button. inflate creates the
 * layout detached, attaches it only on request and hands the root to bind. bind resolves each
 * child by id in a fixed order and throws, naming the first id it cannot find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewSelectablePillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * The same object as rootView, exposed under its own id so callers can work on the pill
   * container directly.
   */
  @NonNull
  public final FrameLayout pillView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final ToggleButton toggleButton;

  private ViewSelectablePillBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull FrameLayout pillView,
      @NonNull TextView quantityTextView, @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.pillView = pillView;
    this.quantityTextView = quantityTextView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectablePillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectablePillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives LayoutParams for parent but is not attached yet. If attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_selectable_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectablePillBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The pill container is the root itself, and findChildViewById searches only below the root,
      // so it is taken by cast instead of by lookup. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout pillView = (FrameLayout) rootView;

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      return new ViewSelectablePillBinding((FrameLayout) rootView, deleteButton, pillView,
          quantityTextView, toggleButton);
    }
    // id still holds the first missing id. With deleteButton absent, for instance, the message
    // ends in id/deleteButton and no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
