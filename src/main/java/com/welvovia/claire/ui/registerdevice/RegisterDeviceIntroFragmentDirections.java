/*
 * Supplies the navigation action from the registration intro to the ID-location picker, the first
 * step of the flow that the picker's and entry screen's directions continue.
 */
package com.welvovia.claire.ui.registerdevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class RegisterDeviceIntroFragmentDirections {
  private RegisterDeviceIntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterDeviceIntroFragmentToRegisterDeviceIdLocationPickerFragment() {
    // Returns a fresh directions object on every call; nothing is cached.
    return new ActionOnlyNavDirections(R.id.action_registerDeviceIntroFragment_to_registerDeviceIdLocationPickerFragment);
  }

}
