/*
 * Gives typed access to the intro screen of device registration: a continue button and an included
 * toolbar under a CoordinatorLayout root. The inflate overloads build
 * R.layout.fragment_register_device_intro and hand its root to bind. bind finds both children,
 * wraps the toolbar in its own binding, and constructs the instance; a missing child ends in an
 * exception naming it.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentRegisterDeviceIntroBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, since bind passes rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarRegisterDeviceIntro;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentRegisterDeviceIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewToolbarFragmentBinding toolbarRegisterDeviceIntro) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarRegisterDeviceIntro = toolbarRegisterDeviceIntro;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDeviceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here, so bind always gets the layout's own root. A requested attach
    // uses addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_register_device_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDeviceIntroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarRegisterDeviceIntro;
      View toolbarRegisterDeviceIntro = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterDeviceIntro == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarRegisterDeviceIntro = ViewToolbarFragmentBinding.bind(toolbarRegisterDeviceIntro);

      return new FragmentRegisterDeviceIntroBinding((CoordinatorLayout) rootView, continueButton,
          coordinatorLayout, binding_toolbarRegisterDeviceIntro);
    }
    // If continueButton is absent, id is R.id.continueButton, and the exception message ends with
    // its name in the form package:id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
