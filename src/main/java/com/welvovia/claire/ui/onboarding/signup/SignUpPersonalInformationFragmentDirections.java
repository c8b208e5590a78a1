/*
 * Builds the navigation actions that leave the personal-information sign-up step: three of them
 * carry an optional boolean isFromSignUp argument and one carries none. Each argument-carrying
 * action keeps what was set in a map, and getArguments copies it into a Bundle, writing false when
 * the flag was never set. equals compares the action id, the flag's value and whether it was set
 * at all, while hashCode uses only the value and the id.
 */
package com.welvovia.claire.ui.onboarding.signup;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

public class SignUpPersonalInformationFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only way to use the class.
   */
  private SignUpPersonalInformationFragmentDirections() {
  }

  /**
   * Returns a new action on each call; set the flag on it with setIsFromSignUp before navigating,
   * or the destination receives false.
   */
  @NonNull
  public static ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment actionSignUpPersonalInformationFragmentToGpsRegistrationFragment() {
    return new ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment();
  }

  @NonNull
  public static ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment actionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment() {
    return new ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment();
  }

  @NonNull
  public static ActionSignUpPersonalInformationFragmentToPushRegistrationFragment actionSignUpPersonalInformationFragmentToPushRegistrationFragment() {
    return new ActionSignUpPersonalInformationFragmentToPushRegistrationFragment();
  }

  /**
   * The form step takes no arguments, so a plain ActionOnlyNavDirections holding only the action
   * id is enough, and its getArguments gives an empty Bundle.
   */
  @NonNull
  public static NavDirections actionSignUpPersonalInformationFragmentToSignUpFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpPersonalInformationFragment_to_signUpFormFragment);
  }

  /**
   * Mutable action toward the GPS registration step; its one argument stays in the arguments map
   * until getArguments copies it out.
   */
  public static class ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; values are stored boxed, so every read casts back to
     * boolean.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment() {
    }

    @SuppressWarnings("unchecked")
    public void setIsFromSignUp(boolean isFromSignUp) {
      // The flag is autoboxed into the map; calling this again replaces the earlier value.
      this.arguments.put("isFromSignUp", isFromSignUp);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing the map afterwards does not reach a bundle
      // already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromSignUp")) {
        boolean isFromSignUp = (boolean) arguments.get("isFromSignUp");
        __result.putBoolean("isFromSignUp", isFromSignUp);
      } else {
        // An unset flag is still written, as false, so the destination always finds the key.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpPersonalInformationFragment_to_gpsRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
      // containsKey is tested first so an unset flag reads as false instead of unboxing a null.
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
      ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment that = (ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment) object;
      // An action with the flag set to false and one with it never set differ here, even though
      // getIsFromSignUp returns false for both.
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
      // Example: with the flag true, result becomes 31*1+1 = 32, then 31*32 plus the action id,
      // that is 992 plus the id; int overflow simply wraps.
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the numeric action id and the flag as getIsFromSignUp reads it, so an unset flag
     * shows as false.
     */
    @Override
    public String toString() {
      return "ActionSignUpPersonalInformationFragmentToGpsRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  /**
   * Same shape as the GPS action, with its own action id leading to the step-tracking registration
   * step.
   */
  public static class ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment() {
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
        // As in the GPS action, a missing flag is written as false rather than left out of the
        // Bundle.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpPersonalInformationFragment_to_stepTrackingRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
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
      ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment that = (ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment) object;
      // Whether the flag was set counts for equality, not only its value.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  /**
   * Third action of the same shape, aimed at the push registration step; only the action id and
   * the text of toString differ.
   */
  public static class ActionSignUpPersonalInformationFragmentToPushRegistrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpPersonalInformationFragmentToPushRegistrationFragment() {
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
        // Here too the destination always gets the key, false when setIsFromSignUp was never
        // called.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpPersonalInformationFragment_to_pushRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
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
      ActionSignUpPersonalInformationFragmentToPushRegistrationFragment that = (ActionSignUpPersonalInformationFragmentToPushRegistrationFragment) object;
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
      // Only the getter value feeds the hash, so an unset action and one set to false share a
      // hash, which equals still tells apart.
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpPersonalInformationFragmentToPushRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

}
