/*
 * Binds the hint_box_center_up layout, a ConstraintLayout root whose single nested part, found
 * under the hintBoxLayout id, is wrapped as a HintBoxContentBinding. inflate loads the layout
 * without attaching and delegates to bind; bind either returns the wrapper or throws a
 * NullPointerException naming the missing id.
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

public final class HintBoxCenterUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.hintBoxLayout rather than R.id.hintBoxContent, so the layout must give its
   * nested part that id for bind to succeed.
   */
  @NonNull
  public final HintBoxContentBinding hintBoxLayout;

  private HintBoxCenterUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull HintBoxContentBinding hintBoxLayout) {
    this.rootView = rootView;
    this.hintBoxLayout = hintBoxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintBoxCenterUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintBoxCenterUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hint_box_center_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintBoxCenterUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintBoxLayout;
      View hintBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintBoxLayout == null) {
        break missingId;
      }
      // Inside the returned binding, hintBoxLayout is this same child cast to ConstraintLayout,
      // because HintBoxContentBinding fills that field from its own root.
      HintBoxContentBinding binding_hintBoxLayout = HintBoxContentBinding.bind(hintBoxLayout);

      return new HintBoxCenterUpBinding((ConstraintLayout) rootView, binding_hintBoxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break, so id is R.id.hintBoxLayout and the message carries its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
