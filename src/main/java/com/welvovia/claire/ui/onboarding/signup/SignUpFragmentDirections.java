/*
 * Builds the navigation actions that leave the sign-up screen: one to the consent screen, which
 * requires a consent index, and three to the GPS, push and step tracking registration screens,
 * which take an optional isFromSignUp flag. Each action keeps its arguments in a map, copies them
 * into a Bundle on request, and compares, hashes and prints itself by action id and argument
 * values.
 */
package com.welvovia.claire.ui.onboarding.signup;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

public class SignUpFragmentDirections {
  /**
   * Private, so the class is only used through its static factory methods.
   */
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpFragmentToConsentFragment actionSignUpFragmentToConsentFragment(int consentIndex) {
    return new ActionSignUpFragmentToConsentFragment(consentIndex);
  }

  @NonNull
  public static ActionSignUpFragmentToGpsRegistrationFragment actionSignUpFragmentToGpsRegistrationFragment() {
    return new ActionSignUpFragmentToGpsRegistrationFragment();
  }

  @NonNull
  public static ActionSignUpFragmentToPushRegistrationFragment actionSignUpFragmentToPushRegistrationFragment() {
    return new ActionSignUpFragmentToPushRegistrationFragment();
  }

  @NonNull
  public static ActionSignUpFragmentToStepTrackingRegistrationFragment actionSignUpFragmentToStepTrackingRegistrationFragment() {
    return new ActionSignUpFragmentToStepTrackingRegistrationFragment();
  }

  public static class ActionSignUpFragmentToConsentFragment implements NavDirections {
    /**
     * Raw map holding boxed values, hence the unchecked suppressions; key presence, not just
     * value, is what equals compares.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpFragmentToConsentFragment(int consentIndex) {
      this.arguments.put("consentIndex", consentIndex);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSignUpFragmentToConsentFragment setConsentIndex(int consentIndex) {
      // Overwrites the value given at creation and returns this for chaining.
      this.arguments.put("consentIndex", consentIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here, since both the constructor and the setter put the key and nothing
      // removes it.
      if (arguments.containsKey("consentIndex")) {
        int consentIndex = (int) arguments.get("consentIndex");
        __result.putInt("consentIndex", consentIndex);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_consentFragment;
    }

    @SuppressWarnings("unchecked")
    public int getConsentIndex() {
      // Unboxes the stored Integer; the key is present from construction, so this never unboxes
      // null.
      return (int) arguments.get("consentIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSignUpFragmentToConsentFragment that = (ActionSignUpFragmentToConsentFragment) object;
      // Always equal for two consent actions, as both hold the key from construction.
      if (arguments.containsKey("consentIndex") != that.arguments.containsKey("consentIndex")) {
        return false;
      }
      if (getConsentIndex() != that.getConsentIndex()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: consentIndex 2 gives 31 * 1 + 2 = 33, then 33 * 31 = 1023 plus the action id.
      result = 31 * result + getConsentIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads as the class name with the action id in parentheses, then consentIndex in braces.
      return "ActionSignUpFragmentToConsentFragment(actionId=" + getActionId() + "){"
          + "consentIndex=" + getConsentIndex()
          + "}";
    }
  }

  public static class ActionSignUpFragmentToGpsRegistrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpFragmentToGpsRegistrationFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSignUpFragmentToGpsRegistrationFragment setIsFromSignUp(boolean isFromSignUp) {
      // Once called, the key stays present even for false, which changes equals but not the
      // Bundle.
      this.arguments.put("isFromSignUp", isFromSignUp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unset falls back to false, so the receiving screen always finds isFromSignUp in the
      // Bundle.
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
      return R.id.action_signUpFragment_to_gpsRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
      // The presence check runs first, so an unset flag reads false instead of unboxing null.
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
      ActionSignUpFragmentToGpsRegistrationFragment that = (ActionSignUpFragmentToGpsRegistrationFragment) object;
      // An action with setIsFromSignUp(false) is not equal to one never set, although both produce
      // the same Bundle and hash code.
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
      // Example: true gives 31 * 1 + 1 = 32 and then 992 plus the action id; false or unset gives
      // 31 and then 961 plus the id.
      result = 31 * result + (getIsFromSignUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToGpsRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  /**
   * Same shape as the GPS action with a different action id; isFromSignUp defaults to false in the
   * Bundle.
   */
  public static class ActionSignUpFragmentToPushRegistrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpFragmentToPushRegistrationFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSignUpFragmentToPushRegistrationFragment setIsFromSignUp(boolean isFromSignUp) {
      this.arguments.put("isFromSignUp", isFromSignUp);
      return this;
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
        // Default written when setIsFromSignUp was never called.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_pushRegistrationFragment;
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
      ActionSignUpFragmentToPushRegistrationFragment that = (ActionSignUpFragmentToPushRegistrationFragment) object;
      // Key presence is compared before the value, so explicitly false and never set are unequal
      // here as well.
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
      return "ActionSignUpFragmentToPushRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

  /**
   * Mirrors the push action for the step tracking screen, with the same optional isFromSignUp flag
   * defaulting to false.
   */
  public static class ActionSignUpFragmentToStepTrackingRegistrationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSignUpFragmentToStepTrackingRegistrationFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSignUpFragmentToStepTrackingRegistrationFragment setIsFromSignUp(boolean isFromSignUp) {
      this.arguments.put("isFromSignUp", isFromSignUp);
      return this;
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
        // An unset flag still yields a Bundle entry, false.
        __result.putBoolean("isFromSignUp", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_stepTrackingRegistrationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSignUp() {
      // Returns false when the key is missing, so equals and hashCode never unbox a missing value.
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
      ActionSignUpFragmentToStepTrackingRegistrationFragment that = (ActionSignUpFragmentToStepTrackingRegistrationFragment) object;
      // As in the other flag actions, presence must match before values are compared.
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
      // Differs from a push or GPS action with the same flag only through the action id term.
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToStepTrackingRegistrationFragment(actionId=" + getActionId() + "){"
          + "isFromSignUp=" + getIsFromSignUp()
          + "}";
    }
  }

}
