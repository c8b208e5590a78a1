/*
 * Gives typed access to the views of the register-device entry screen, whose layout root must be a
 * CoordinatorLayout. Either inflate overload builds the hierarchy from
 * R.layout.fragment_register_device_entry and then hands that root to bind. bind looks up each
 * required child by id, wraps the included toolbar in its own binding, and only then calls the
 * private constructor. A caller therefore gets either an instance with every field set or an
 * exception naming the first view that could not be found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterDeviceEntryBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, because bind passes the one rootView argument into
   * both slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView deviceEntryInfo;

  @NonNull
  public final TextInputEditText deviceIdEditText;

  @NonNull
  public final TextInputLayout deviceIdInputLayout;

  @NonNull
  public final AppCompatButton helpButton;

  @NonNull
  public final ImageView idLocationHintImage;

  /**
   * Nested binding for the included toolbar, built from the child view with id
   * toolbarRegisterDeviceEntry rather than from the root.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarRegisterDeviceEntry;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * view.
   */
  private FragmentRegisterDeviceEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView deviceEntryInfo, @NonNull TextInputEditText deviceIdEditText,
      @NonNull TextInputLayout deviceIdInputLayout, @NonNull AppCompatButton helpButton,
      @NonNull ImageView idLocationHintImage,
      @NonNull ViewToolbarFragmentBinding toolbarRegisterDeviceEntry) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.deviceEntryInfo = deviceEntryInfo;
    this.deviceIdEditText = deviceIdEditText;
    this.deviceIdInputLayout = deviceIdInputLayout;
    this.helpButton = helpButton;
    this.idLocationHintImage = idLocationHintImage;
    this.toolbarRegisterDeviceEntry = toolbarRegisterDeviceEntry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDeviceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can create layout params, with attach fixed to
   * false, so the returned view is always the layout's own root. Attaching happens separately
   * through addView. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRegisterDeviceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_device_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDeviceEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Labelled block: each step stores its id before the lookup, so after any break, id still
    // names the view that was missing.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is the coordinator; a root of any other type
      // throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.deviceEntryInfo;
      TextView deviceEntryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceEntryInfo == null) {
        break missingId;
      }

      id = R.id.deviceIdEditText;
      TextInputEditText deviceIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdEditText == null) {
        break missingId;
      }

      id = R.id.deviceIdInputLayout;
      TextInputLayout deviceIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdInputLayout == null) {
        break missingId;
      }

      id = R.id.helpButton;
      AppCompatButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.idLocationHintImage;
      ImageView idLocationHintImage = ViewBindings.findChildViewById(rootView, id);
      if (idLocationHintImage == null) {
        break missingId;
      }

      id = R.id.toolbarRegisterDeviceEntry;
      View toolbarRegisterDeviceEntry = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterDeviceEntry == null) {
        break missingId;
      }
      // Reached only after the toolbar view was found, so the nested bind always receives a
      // non-null view.
      ViewToolbarFragmentBinding binding_toolbarRegisterDeviceEntry = ViewToolbarFragmentBinding.bind(toolbarRegisterDeviceEntry);

      return new FragmentRegisterDeviceEntryBinding(
          (CoordinatorLayout) rootView, continueButton, coordinatorLayout, deviceEntryInfo,
          deviceIdEditText, deviceIdInputLayout, helpButton, idLocationHintImage,
          binding_toolbarRegisterDeviceEntry);
    }
    // Reached only through a break. For example, if helpButton is absent, id still holds
    // R.id.helpButton, so the message ends with that resource name in the form
    // package:id/helpButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
