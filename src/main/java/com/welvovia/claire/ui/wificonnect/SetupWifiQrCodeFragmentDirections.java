/*
 * Supplies NavDirections values for the two navigation actions that leave the Wi-Fi QR code
 * screen. One leads to a confirmation destination and carries a boolean isFirstSetupWifi. The
 * other leads to an error destination and carries a non-null string failureStage. Both action
 * classes have private constructors, so the two static factories are the only way to create them.
 * Each action keeps its argument in a private HashMap and hands it out as a Bundle through
 * getArguments. It names its target through getActionId, the pair that
 * NavController.navigate(NavDirections) reads.
 */
package com.welvovia.claire.ui.wificonnect;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

public class SetupWifiQrCodeFragmentDirections {
  /**
   * Private, because the class only groups the static factories.
   */
  private SetupWifiQrCodeFragmentDirections() {
  }

  @NonNull
  public static ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2 actionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2(boolean isFirstSetupWifi) {
    // Returns a new action on each call, whose setter can still change the flag before the action
    // is passed on.
    return new ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2(isFirstSetupWifi);
  }

  @NonNull
  public static ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment actionSetupWifiQrCodeFragmentToSetupWifiErrorFragment(@NonNull String failureStage) {
    return new ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment(failureStage);
  }

  public static class ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2 implements NavDirections {
    /**
     * Holds the flag boxed as a Boolean. getArguments and the getter unbox it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2(boolean isFirstSetupWifi) {
      this.arguments.put("isFirstSetupWifi", isFirstSetupWifi);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2 setIsFirstSetupWifi(boolean isFirstSetupWifi) {
      // Changes this instance in place and returns it. Every holder of the same action therefore
      // sees the new value.
      this.arguments.put("isFirstSetupWifi", isFirstSetupWifi);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so the Bundle always carries the flag.
      if (arguments.containsKey("isFirstSetupWifi")) {
        boolean isFirstSetupWifi = (boolean) arguments.get("isFirstSetupWifi");
        __result.putBoolean("isFirstSetupWifi", isFirstSetupWifi);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_setupWifiQrCodeFragment_to_setupWifiConfirmationFragment2;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstSetupWifi() {
      // The unboxing cast relies on the key being present, which the constructor guarantees.
      return (boolean) arguments.get("isFirstSetupWifi");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2 that = (ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2) object;
      // Key presence is compared first, then the unboxed flags with !=.
      if (arguments.containsKey("isFirstSetupWifi") != that.arguments.containsKey("isFirstSetupWifi")) {
        return false;
      }
      if (getIsFirstSetupWifi() != that.getIsFirstSetupWifi()) {
        return false;
      }
      // The action id is compared last. Every instance of this class returns the same R.id
      // constant, so in practice equality rests on the flag.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // true counts as 1 and false as 0. For true the result is 31*(31*1+1)+actionId =
      // 992+actionId, and for false it is 961+actionId.
      result = 31 * result + (getIsFirstSetupWifi() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2(actionId=" + getActionId() + "){"
          + "isFirstSetupWifi=" + getIsFirstSetupWifi()
          + "}";
    }
  }

  public static class ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment implements NavDirections {
    /**
     * Holds a single String entry under failureStage. The constructor and the setter both refuse
     * null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment(@NonNull String failureStage) {
      if (failureStage == null) {
        throw new IllegalArgumentException("Argument \"failureStage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureStage", failureStage);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment setFailureStage(@NonNull String failureStage) {
      // Rejects null before touching the map, so a failed call leaves the old stage in place.
      if (failureStage == null) {
        throw new IllegalArgumentException("Argument \"failureStage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureStage", failureStage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances made by the factory, because the constructor stores the key.
      if (arguments.containsKey("failureStage")) {
        String failureStage = (String) arguments.get("failureStage");
        __result.putString("failureStage", failureStage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The target destination of this action, distinct from the confirmation action's id.
      return R.id.action_setupWifiQrCodeFragment_to_setupWifiErrorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFailureStage() {
      return (String) arguments.get("failureStage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment that = (ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment) object;
      if (arguments.containsKey("failureStage") != that.arguments.containsKey("failureStage")) {
        return false;
      }
      // Null-tolerant comparison, although the constructor and the setter never store null.
      if (getFailureStage() != null ? !getFailureStage().equals(that.getFailureStage()) : that.getFailureStage() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the string hash h the result is 31*(31+h)+actionId = 961+31h+actionId.
      result = 31 * result + (getFailureStage() != null ? getFailureStage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupWifiQrCodeFragmentToSetupWifiErrorFragment(actionId=" + getActionId() + "){"
          + "failureStage=" + getFailureStage()
          + "}";
    }
  }

}
