/*
 * Holds the views of a hint box body: a title and a body text, an OK button of type
 * AppCompatButton and pairingImageView, all inside a ConstraintLayout. It is either inflated on
 * its own from hint_box_content or built by bind over a child view that one of the hint box
 * wrapper bindings in this package has found. bind resolves the four children in order and throws
 * on the first absent one, while the root itself fills hintBoxLayout.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class HintBoxContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hintBoxBody;

  /**
   * Same object as rootView and getRoot; bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout hintBoxLayout;

  @NonNull
  public final TextView hintBoxTitle;

  @NonNull
  public final AppCompatButton hintOkButton;

  @NonNull
  public final ImageView pairingImageView;

  private HintBoxContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintBoxBody,
      @NonNull ConstraintLayout hintBoxLayout, @NonNull TextView hintBoxTitle,
      @NonNull AppCompatButton hintOkButton, @NonNull ImageView pairingImageView) {
    this.rootView = rootView;
    this.hintBoxBody = hintBoxBody;
    this.hintBoxLayout = hintBoxLayout;
    this.hintBoxTitle = hintBoxTitle;
    this.hintOkButton = hintOkButton;
    this.pairingImageView = pairingImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBoxContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root, which bind
    // requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.hint_box_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBoxContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Example: if the title is present but hintOkButton is not, the block exits after the third
    // lookup with id equal to R.id.hintOkButton, and pairingImageView is never searched.
    missingId: {
      id = R.id.hintBoxBody;
      TextView hintBoxBody = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxBody == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type fails here with
      // ClassCastException even if later children are also missing.
      ConstraintLayout hintBoxLayout = (ConstraintLayout) rootView;

      id = R.id.hintBoxTitle;
      TextView hintBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxTitle == null) {
        break missingId;
      }

      id = R.id.hintOkButton;
      AppCompatButton hintOkButton = ViewBindings.findChildViewById(rootView, id);
      if (hintOkButton == null) {
        break missingId;
      }

      id = R.id.pairingImageView;
      ImageView pairingImageView = ViewBindings.findChildViewById(rootView, id);
      if (pairingImageView == null) {
        break missingId;
      }

      return new HintBoxContentBinding((ConstraintLayout) rootView, hintBoxBody, hintBoxLayout,
          hintBoxTitle, hintOkButton, pairingImageView);
    }
    // getResourceName yields the full package:type/entry name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
