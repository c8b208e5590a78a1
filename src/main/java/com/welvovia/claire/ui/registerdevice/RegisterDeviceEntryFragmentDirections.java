/*
 * Supplies the one navigation action from the device-entry screen to the ID-confirmation screen as
 * a static factory; the private constructor keeps the class from being instantiated.
 */
package com.welvovia.claire.ui.registerdevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class RegisterDeviceEntryFragmentDirections {
  private RegisterDeviceEntryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterDeviceEntryFragmentToRegisterDeviceConfirmIdFragment() {
    // No arguments travel with this action; only its resource id is carried.
    return new ActionOnlyNavDirections(R.id.action_registerDeviceEntryFragment_to_registerDeviceConfirmIdFragment);
  }

}
