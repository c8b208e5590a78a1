/*
 * Describes the one navigation action out of the step tracking goal screen, which leads to the
 * push registration screen and carries a single optional boolean "isFromSignUp". The static
 * factory returns an action whose argument map starts empty, and setIsFromSignUp fills it. The
 * navigation component then reads getActionId and getArguments to perform the move.
 */
package com.welvovia.claire.ui.onboarding.registration;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

public class StepTrackingGoalRegistrationFragmentDirections {
  private StepTrackingGoalRegistrationFragmentDirections() {
  }

  @NonNull
  public static ActionStepTrackingGoalFragmentToPushRegistrationFragment actionStepTrackingGoalFragmentToPushRegistrationFragment() {
    return new ActionStepTrackingGoalFragmentToPushRegistrationFragment();
  }

  public static class ActionStepTrackingGoalFragmentToPushRegistrationFragment implements NavDirections {
    /**
     * Holds only values set through setIsFromSignUp; a missing key stands for false.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStepTrackingGoalFragmentToPushRegistrationFragment() {
    }

    @SuppressWarnings("unchecked")
    public void setIsFromSignUp(boolean isFromSignUp) {
      this.arguments.put("isFromSignUp", isFromSignUp);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromSignUp")) {
        boolean isFromSignUp = (boolean) arguments.get("isFromSignUp");
        __result.putBoolean("isFromSignUp", isFromSignUp);
      } else {
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_stepTrackingGoalFragment_to_pushRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
      // The containsKey check runs first, so an unset value reads as false instead of unboxing
      // null.
      return arguments.containsKey("isFromSignUp") && (boolean) arguments.get("isFromSignUp");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionStepTrackingGoalFragmentToPushRegistrationFragment that = (ActionStepTrackingGoalFragmentToPushRegistrationFragment) object;
      // An unset argument and one explicitly set to false compare unequal here, even though the
      // getter returns false for both.
      if (arguments.containsKey("isFromSignUp") != that.arguments.containsKey("isFromSignUp")) {
        return false;
      }
      if (getIsFromSignUp() != that.getIsFromSignUp()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With isFromSignUp true this gives 31*1+1 = 32, and the next step gives 992 plus the action
      // id.
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStepTrackingGoalFragmentToPushRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

}
