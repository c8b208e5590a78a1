/*
 * Gives typed access to the views of the device-id location picker screen: a radio group with two
 * choices, a continue button and an included toolbar, all under a CoordinatorLayout root. Both
 * inflate overloads build R.layout.fragment_register_device_id_location_picker and pass its root
 * to bind. bind checks each child in a fixed order, binds the toolbar as a nested binding, and
 * then builds the instance through the private constructor. If a view is missing, the result is an
 * exception naming that view instead of a partly filled binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentRegisterDeviceIdLocationPickerBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; bind fills both from rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton bottomGrayBase;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Nested binding built from the child view with id toolbarRegisterDeviceIdLocationPicker.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarRegisterDeviceIdLocationPicker;

  @NonNull
  public final RadioButton topWhiteShell;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private FragmentRegisterDeviceIdLocationPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton bottomGrayBase, @NonNull AppCompatButton continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RadioGroup radioGroup,
      @NonNull ViewToolbarFragmentBinding toolbarRegisterDeviceIdLocationPicker,
      @NonNull RadioButton topWhiteShell) {
    this.rootView = rootView;
    this.bottomGrayBase = bottomGrayBase;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.radioGroup = radioGroup;
    this.toolbarRegisterDeviceIdLocationPicker = toolbarRegisterDeviceIdLocationPicker;
    this.topWhiteShell = topWhiteShell;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDeviceIdLocationPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false so the root always comes back for bind. A requested attach
   * goes through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentRegisterDeviceIdLocationPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_device_id_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDeviceIdLocationPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.bottomGrayBase;
      RadioButton bottomGrayBase = ViewBindings.findChildViewById(rootView, id);
      if (bottomGrayBase == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Casts the root directly; a root of another type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbarRegisterDeviceIdLocationPicker;
      View toolbarRegisterDeviceIdLocationPicker = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterDeviceIdLocationPicker == null) {
        break missingId;
      }
      // The nested toolbar bind runs before topWhiteShell is checked, so it has already run even
      // when topWhiteShell then turns out to be missing.
      ViewToolbarFragmentBinding binding_toolbarRegisterDeviceIdLocationPicker = ViewToolbarFragmentBinding.bind(toolbarRegisterDeviceIdLocationPicker);

      id = R.id.topWhiteShell;
      RadioButton topWhiteShell = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteShell == null) {
        break missingId;
      }

      return new FragmentRegisterDeviceIdLocationPickerBinding((CoordinatorLayout) rootView,
          bottomGrayBase, continueButton, coordinatorLayout, radioGroup,
          binding_toolbarRegisterDeviceIdLocationPicker, topWhiteShell);
    }
    // Reached only by a break. If both radioGroup and topWhiteShell are absent, radioGroup is
    // checked first, so the message names radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
