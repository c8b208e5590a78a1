/*
 * Binds hint_box_down_right, with the same shape as the other hint box wrappers: a
 * ConstraintLayout root and a nested hintBoxContent view wrapped as a HintBoxContentBinding.
 * inflate produces a detached root, optionally adds it to the parent, then calls bind, which
 * throws a NullPointerException carrying the resource name if the child id is not found.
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

public final class HintBoxDownRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintBoxContentBinding hintBoxContent;

  private HintBoxDownRightBinding(@NonNull ConstraintLayout rootView,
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
  public static HintBoxDownRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBoxDownRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hint_box_down_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBoxDownRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintBoxContent;
      // findChildViewById returns null when no view under the root has this id, which sends
      // control to the throw below.
      View hintBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxContent == null) {
        break missingId;
      }
      HintBoxContentBinding binding_hintBoxContent = HintBoxContentBinding.bind(hintBoxContent);

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException.
      return new HintBoxDownRightBinding((ConstraintLayout) rootView, binding_hintBoxContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
