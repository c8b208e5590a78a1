/*
 * Supplies the navigation action from the ID-location picker to the device-entry screen, which
 * RegisterDeviceEntryFragmentDirections then continues to ID confirmation.
 */
package com.welvovia.claire.ui.registerdevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class RegisterDeviceIdLocationPickerFragmentDirections {
  private RegisterDeviceIdLocationPickerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterDeviceIdLocationPickerFragmentToRegisterDeviceEntryFragment() {
    // The action id alone defines the transition; no arguments are attached.
    return new ActionOnlyNavDirections(R.id.action_registerDeviceIdLocationPickerFragment_to_registerDeviceEntryFragment);
  }

}
