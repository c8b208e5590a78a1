/*
 * Binds the inflated activity_firmware_update layout, a FrameLayout root holding one
 * FragmentContainerView, to typed fields. Both inflate overloads inflate the layout unattached,
 * optionally add the root to parent, and then go through bind. bind looks up the container by its
 * firmware-specific id and throws at once if it is missing.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvovia.claire.R;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentFirmwareUpdate;

  private ActivityFirmwareUpdateBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostFragmentFirmwareUpdate) {
    this.rootView = rootView;
    this.navHostFragmentFirmwareUpdate = navHostFragmentFirmwareUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    // The root is added to parent only after inflation, so with attachToParent true the parent
    // must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookup one shared failure path. A found container returns from
    // inside the block, and a missing one breaks out to the exception below.
    missingId: {
      id = R.id.nav_host_fragment_firmware_update;
      FragmentContainerView navHostFragmentFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentFirmwareUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityFirmwareUpdateBinding((FrameLayout) rootView, navHostFragmentFirmwareUpdate);
    }
    // The numeric id is turned into its full resource name so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
