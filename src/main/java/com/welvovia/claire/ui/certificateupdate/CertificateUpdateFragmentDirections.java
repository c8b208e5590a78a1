/*
 * Builds the navigation actions that start from the certificate update screen for the Android
 * Navigation component. One action is specific to this screen and is built here from its resource
 * id. The other four are global actions taken unchanged from MainDirections, so they are reachable
 * from here under the same names.
 */
package com.welvovia.claire.ui.certificateupdate;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welvovia.claire.MainDirections;
import com.welvovia.claire.R;

public class CertificateUpdateFragmentDirections {
  /**
   * Only static factories are offered, so no instance is ever made.
   */
  private CertificateUpdateFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCertificateUpdateFragmentToFirmwareDowloadFailedFragment() {
    // Carries an action id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_certificateUpdateFragment_to_firmwareDowloadFailedFragment);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    // Each global action below defers to MainDirections, so any change to those actions shows up
    // here too.
    return MainDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFallbackSetupWifiFragment() {
    return MainDirections.actionGlobalFallbackSetupWifiFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFallbackFirstMeasurementFragment() {
    return MainDirections.actionGlobalFallbackFirstMeasurementFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAchievementsFragment() {
    return MainDirections.actionGlobalAchievementsFragment();
  }
}
