/*
 * Builds the NavDirections for going from MeasuringInfoFragment to MeasuringFragment; the move
 * takes no arguments, so only the action id is wrapped.
 */
package com.welvovia.claire.ui.measurement;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class MeasuringInfoFragmentDirections {
  private MeasuringInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMeasuringInfoFragmentToMeasuringFragment() {
    return new ActionOnlyNavDirections(R.id.action_measuringInfoFragment_to_measuringFragment);
  }

}
