package com.welvovia.claire.ui.onboarding.registration;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

/**
 * Provides the two navigation actions that leave the step tracking registration screen, one to the
 * push registration screen and one to the step tracking goal screen. Each carries an optional
 * boolean "isFromSignUp". Each static factory returns a fresh action with an empty argument map,
 * setIsFromSignUp adds the value, and the navigation component reads the action id and the Bundle
 * from getArguments. Both action classes follow the same rules and differ only in their action id.
 */
public class StepTrackingRegistrationFragmentDirections {
  private StepTrackingRegistrationFragmentDirections() {
  }

  @NonNull
  public static ActionStepTrackingRegistrationFragmentToPushRegistrationFragment actionStepTrackingRegistrationFragmentToPushRegistrationFragment() {
    return new ActionStepTrackingRegistrationFragmentToPushRegistrationFragment();
  }

  @NonNull
  public static ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment actionStepTrackingRegistrationFragmentToStepTrackingGoalFragment() {
    return new ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment();
  }

  public static class ActionStepTrackingRegistrationFragmentToPushRegistrationFragment implements NavDirections {
    /**
     * Keys appear here only after setIsFromSignUp is called; an absent key means false.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStepTrackingRegistrationFragmentToPushRegistrationFragment() {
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
        // Writing false for an unset value means the destination's Bundle always contains the key.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_stepTrackingRegistrationFragment_to_pushRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
      // containsKey runs before the cast, so an unset value returns false rather than unboxing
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
      ActionStepTrackingRegistrationFragmentToPushRegistrationFragment that = (ActionStepTrackingRegistrationFragmentToPushRegistrationFragment) object;
      // Presence of the key is compared before the value, so an action that was never set is not
      // equal to one set to false.
      if (arguments.containsKey("isFromSignUp") != that.arguments.containsKey("isFromSignUp")) {
        return false;
      }
      if (getIsFromSignUp() != that.getIsFromSignUp()) {
        return false;
      }
      // The action id also takes part, although only instances of this same class reach this line
      // and they all share one id.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      // Example with isFromSignUp false: 31*1+0 = 31, and the next step gives 961 plus the action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStepTrackingRegistrationFragmentToPushRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  public static class ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment implements NavDirections {
    /**
     * Plays the same role as in the other action: a missing key stands for false.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment() {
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
        // As in the other action, an unset value is still put into the Bundle as false.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_stepTrackingRegistrationFragment_to_stepTrackingGoalFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
      // Short-circuits on a missing key, so the default false never needs a stored entry.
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
      ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment that = (ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment) object;
      // Equality depends on whether the key was ever set, not only on the value the getter
      // returns.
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
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      // Only the getter's value and the id are hashed. Two actions that differ only in key
      // presence therefore share a hash code, which equals allows.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStepTrackingRegistrationFragmentToStepTrackingGoalFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

}
