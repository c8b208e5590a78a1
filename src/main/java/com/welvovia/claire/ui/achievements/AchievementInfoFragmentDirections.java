/*
 * Gives the achievement info screen four app-wide navigation actions by forwarding each call to
 * the matching MainDirections method. It adds no arguments or actions of its own, and the private
 * constructor keeps it a holder of static methods.
 */
package com.welvovia.claire.ui.achievements;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welvovia.claire.MainDirections;

public class AchievementInfoFragmentDirections {
  private AchievementInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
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
