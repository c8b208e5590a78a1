/*
 * Wraps the container_home layout. The inflate methods build the view tree and hand it to bind,
 * which casts the root to ConstraintLayout and looks up the fragment container child by ID. The
 * root view is held twice, as the private rootView returned by getRoot and as the public
 * containerHomeLayout field.
 */
package com.welvovia.claire.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.feature.home.R;

public final class ContainerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerHomeLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerViewHome;

  /**
   * Private so that every instance comes from bind, after the required child has been found.
   */
  private ContainerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHomeLayout,
      @NonNull FragmentContainerView fragmentContainerViewHome) {
    this.rootView = rootView;
    this.containerHomeLayout = containerHomeLayout;
    this.fragmentContainerViewHome = fragmentContainerViewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ContainerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the root returned is the layout
    // itself, not the parent.
    View root = inflater.inflate(R.layout.container_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerHomeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a ConstraintLayout.
    ConstraintLayout containerHomeLayout = (ConstraintLayout) rootView;

    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the ID
    // of the missing view.
    missingId: {
      id = R.id.fragment_container_view_home;
      FragmentContainerView fragmentContainerViewHome = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no child with this ID, which is treated as fatal rather
      // than returned as an empty field.
      if (fragmentContainerViewHome == null) {
        break missingId;
      }

      return new ContainerHomeBinding((ConstraintLayout) rootView, containerHomeLayout,
          fragmentContainerViewHome);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
