/*
 * Wraps the inflated container_skinstatus layout, whose root is a ConstraintLayout holding a
 * FragmentContainerView, and exposes both as typed fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the fragment container by its ID and builds the
 * holder through the private constructor. If that child is absent, bind throws instead of
 * returning a partial holder.
 */
package com.welvovia.claire.feature.skinstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.feature.skinstatus.R;

public final class ContainerSkinstatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final ConstraintLayout containerSkinStatusLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerViewSkinStatus;

  private ContainerSkinstatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSkinStatusLayout,
      @NonNull FragmentContainerView fragmentContainerViewSkinStatus) {
    this.rootView = rootView;
    this.containerSkinStatusLayout = containerSkinStatusLayout;
    this.fragmentContainerViewSkinStatus = fragmentContainerViewSkinStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSkinstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSkinstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so here parent only
    // supplies layout parameters. When attachToParent is true, parent must be non-null or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.container_skinstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSkinstatusBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves this block with id still holding the ID that was not found. The return
    // inside the block is the only successful exit.
    missingId: {
      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout containerSkinStatusLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_container_view_skin_status;
      FragmentContainerView fragmentContainerViewSkinStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewSkinStatus == null) {
        break missingId;
      }

      return new ContainerSkinstatusBinding((ConstraintLayout) rootView, containerSkinStatusLayout,
          fragmentContainerViewSkinStatus);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
