/*
 * Binds the hint_box layout, whose ConstraintLayout root holds one child, hintBoxContent, which is
 * itself wrapped as a HintBoxContentBinding. inflate loads the layout detached and passes its root
 * to bind, which finds the child by id and either returns the pair or throws a
 * NullPointerException naming the id.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class HintBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintBoxContentBinding hintBoxContent;

  private HintBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull HintBoxContentBinding hintBoxContent) {
    this.rootView = rootView;
    this.hintBoxContent = hintBoxContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.hint_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintBoxContent;
      View hintBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxContent == null) {
        break missingId;
      }
      // The found child goes through HintBoxContentBinding.bind, which needs it to be a
      // ConstraintLayout holding the title, body, button and image ids, and throws if one is
      // absent.
      HintBoxContentBinding binding_hintBoxContent = HintBoxContentBinding.bind(hintBoxContent);

      // The root is cast only here, after the child lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new HintBoxBinding((ConstraintLayout) rootView, binding_hintBoxContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
