/*
 * Holds the navigation actions leaving RegisterDeviceConfirmIdFragment; its single action carries
 * no arguments.
 */
package com.welvovia.claire.ui.registerdevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class RegisterDeviceConfirmIdFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private RegisterDeviceConfirmIdFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterDeviceConfirmIdFragmentToRegisterDeviceCompletionFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerDeviceConfirmIdFragment_to_registerDeviceCompletionFragment);
  }

}
