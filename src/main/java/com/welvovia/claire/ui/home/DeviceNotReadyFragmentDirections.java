/*
 * Supplies the navigation action from the device-not-ready screen to the exploration mode screen.
 * The action takes no arguments, so it carries only its action id.
 */
package com.welvovia.claire.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class DeviceNotReadyFragmentDirections {
  private DeviceNotReadyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDeviceNotReadyFragmentToExplorationModeFragment() {
    return new ActionOnlyNavDirections(R.id.action_deviceNotReadyFragment_to_explorationModeFragment);
  }

}
