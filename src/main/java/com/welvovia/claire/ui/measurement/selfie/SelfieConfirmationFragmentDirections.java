/*
 * Static factories for the navigation actions leaving the selfie confirmation screen. Each returns
 * an ActionOnlyNavDirections that holds just an action id from R, with no arguments, ready for
 * NavController.navigate.
 */
package com.welvovia.claire.ui.measurement.selfie;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class SelfieConfirmationFragmentDirections {
  private SelfieConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelfieConfirmationFragmentToMeasuringFragment() {
    return new ActionOnlyNavDirections(R.id.action_selfieConfirmationFragment_to_measuringFragment);
  }

  @NonNull
  public static NavDirections actionSelfieConfirmationFragmentToMeasuringInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_selfieConfirmationFragment_to_measuringInfoFragment);
  }

}
