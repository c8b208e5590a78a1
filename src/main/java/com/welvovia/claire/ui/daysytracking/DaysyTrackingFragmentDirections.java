/*
 * Builds the navigation actions reachable from the Daysy tracking screen for the Android
 * Navigation component. A single action specific to this screen is built from its resource id. The
 * remaining ones are global actions defined in GuidedMeasurementDirections and are returned
 * unchanged from there. Screens can then reach each one through this class under the same method
 * name. Every method is static, and none takes arguments.
 */
package com.welvovia.claire.ui.daysytracking;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welvovia.claire.GuidedMeasurementDirections;
import com.welvovia.claire.R;

public class DaysyTrackingFragmentDirections {
  /**
   * Only static factories are offered, so the constructor is private and unused.
   */
  private DaysyTrackingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDaysyTrackingFragment2ToGuidedMeasurementCompletedFragment() {
    // Has only an action id and carries no argument bundle.
    return new ActionOnlyNavDirections(R.id.action_daysyTrackingFragment2_to_guidedMeasurementCompletedFragment);
  }

  @NonNull
  public static NavDirections actionGlobalRoutineFragment() {
    // Each global action from here down returns whatever GuidedMeasurementDirections builds, so
    // its destination and arguments are set there and not in this class.
    return GuidedMeasurementDirections.actionGlobalRoutineFragment();
  }

  @NonNull
  public static GuidedMeasurementDirections.ActionGlobalMeasurementFailedFragment actionGlobalMeasurementFailedFragment() {
    return GuidedMeasurementDirections.actionGlobalMeasurementFailedFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSleepTrackingFragment3() {
    return GuidedMeasurementDirections.actionGlobalSleepTrackingFragment3();
  }

  @NonNull
  public static NavDirections actionGlobalProductUsageFragment3() {
    return GuidedMeasurementDirections.actionGlobalProductUsageFragment3();
  }

  @NonNull
  public static NavDirections actionGlobalFlowIntensityFragment2() {
    return GuidedMeasurementDirections.actionGlobalFlowIntensityFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalNutritionFragment2() {
    return GuidedMeasurementDirections.actionGlobalNutritionFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalDermatitisTrackingFragment2() {
    return GuidedMeasurementDirections.actionGlobalDermatitisTrackingFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalTakeSelfieFragment() {
    return GuidedMeasurementDirections.actionGlobalTakeSelfieFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAllergyTrackingFragment2() {
    return GuidedMeasurementDirections.actionGlobalAllergyTrackingFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalMoodTrackingFragment2() {
    return GuidedMeasurementDirections.actionGlobalMoodTrackingFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalShavingTrackingFragment2() {
    return GuidedMeasurementDirections.actionGlobalShavingTrackingFragment2();
  }

  @NonNull
  public static NavDirections actionGlobalDaysyTrackingFragment2() {
    // Forwards to GuidedMeasurementDirections like the other global actions, even though its name
    // matches this screen's own fragment.
    return GuidedMeasurementDirections.actionGlobalDaysyTrackingFragment2();
  }
}
