/*
 * Gives typed access to the view_skincard_highlight_item layout: a ConstraintLayout root with a
 * switch, an icon and a label. inflate creates the row detached, attaches it only when asked and
 * hands the root to bind. bind looks up the three children in a fixed order and throws, naming the
 * first id it cannot find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewSkincardHighlightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompat SwitchCompat; its checked state and listener are set by whoever uses the binding.
   */
  @NonNull
  public final SwitchCompat highlightSwitch;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  private ViewSkincardHighlightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat highlightSwitch, @NonNull ImageView iconImageView,
      @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.highlightSwitch = highlightSwitch;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkincardHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkincardHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets LayoutParams from parent before any attach. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_skincard_highlight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkincardHighlightItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first miss. If highlightSwitch and labelTextView are both absent, only
    // highlightSwitch is reported.
    missingId: {
      id = R.id.highlightSwitch;
      SwitchCompat highlightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highlightSwitch == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ViewSkincardHighlightItemBinding((ConstraintLayout) rootView, highlightSwitch,
          iconImageView, labelTextView);
    }
    // Reached only by a break, with id naming the missing view; getResourceName makes it readable
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
