/*
 * Builds NavDirections for the moves out of MeasuringFragment. Neither move carries arguments, so
 * each wraps only an id; the second uses a destination id rather than an action id.
 */
package com.welvovia.claire.ui.measurement;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class MeasuringFragmentDirections {
  private MeasuringFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMeasuringFragmentSelf() {
    return new ActionOnlyNavDirections(R.id.action_measuringFragment_self);
  }

  @NonNull
  public static NavDirections measuringInfoFragment() {
    return new ActionOnlyNavDirections(R.id.measuringInfoFragment);
  }

}
