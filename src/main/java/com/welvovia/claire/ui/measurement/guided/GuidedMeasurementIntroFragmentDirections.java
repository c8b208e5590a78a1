/*
 * Builds the NavDirections for the two moves out of GuidedMeasurementIntroFragment: to the selfie
 * info screen or to the measuring info screen. Neither move takes arguments, so each wraps only
 * its action id.
 */
package com.welvovia.claire.ui.measurement.guided;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class GuidedMeasurementIntroFragmentDirections {
  private GuidedMeasurementIntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGuidedMeasurementIntroFragmentToSelfieInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_guidedMeasurementIntroFragment_to_selfieInfoFragment);
  }

  @NonNull
  public static NavDirections actionGuidedMeasurementIntroFragmentToMeasuringInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_guidedMeasurementIntroFragment_to_measuringInfoFragment);
  }

}
