/*
 * Builds the navigation action from the wifi connection screen to the QR code screen, carrying the
 * required wifi SSID and password strings. The static factory creates the action, and its
 * constructor and setters reject null. getArguments copies both strings into a Bundle under their
 * names, and getActionId supplies the action's resource id for the navigation call.
 */
package com.welvovia.claire.ui.wificonnect;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

public class SetupWifiConnectionFragmentDirections {
  /**
   * The private constructor means the class only serves its static factory.
   */
  private SetupWifiConnectionFragmentDirections() {
  }

  @NonNull
  public static ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment actionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment(@NonNull String wifiSsid, @NonNull String wifiPassword) {
    return new ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment(wifiSsid, wifiPassword);
  }

  public static class ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment(@NonNull String wifiSsid, @NonNull String wifiPassword) {
      // The null checks run even though the parameters are annotated @NonNull, since the
      // annotation alone does not stop a null at run time. A null argument raises
      // IllegalArgumentException.
      if (wifiSsid == null) {
        throw new IllegalArgumentException("Argument \"wifiSsid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifiSsid", wifiSsid);
      if (wifiPassword == null) {
        throw new IllegalArgumentException("Argument \"wifiPassword\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifiPassword", wifiPassword);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment setWifiSsid(@NonNull String wifiSsid) {
      // Follows the same null rule as the constructor; a successful call replaces the stored value
      // and returns this for chaining.
      if (wifiSsid == null) {
        throw new IllegalArgumentException("Argument \"wifiSsid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifiSsid", wifiSsid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment setWifiPassword(@NonNull String wifiPassword) {
      if (wifiPassword == null) {
        throw new IllegalArgumentException("Argument \"wifiPassword\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifiPassword", wifiPassword);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets both keys, so both checks pass and the bundle always gets two
      // strings.
      if (arguments.containsKey("wifiSsid")) {
        String wifiSsid = (String) arguments.get("wifiSsid");
        __result.putString("wifiSsid", wifiSsid);
      }
      if (arguments.containsKey("wifiPassword")) {
        String wifiPassword = (String) arguments.get("wifiPassword");
        __result.putString("wifiPassword", wifiPassword);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph, also folded into equals and hashCode.
      return R.id.action_setupWifiConnectionFragment_to_setupWifiQrCodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWifiSsid() {
      return (String) arguments.get("wifiSsid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWifiPassword() {
      return (String) arguments.get("wifiPassword");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment that = (ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment) object;
      if (arguments.containsKey("wifiSsid") != that.arguments.containsKey("wifiSsid")) {
        return false;
      }
      // Compares the values with equals and treats two missing values as equal.
      if (getWifiSsid() != null ? !getWifiSsid().equals(that.getWifiSsid()) : that.getWifiSsid() != null) {
        return false;
      }
      if (arguments.containsKey("wifiPassword") != that.arguments.containsKey("wifiPassword")) {
        return false;
      }
      if (getWifiPassword() != null ? !getWifiPassword().equals(that.getWifiPassword()) : that.getWifiPassword() != null) {
        return false;
      }
      // The action ids must match too; for two instances of this class they always do, since
      // getActionId returns a constant.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With int overflow wrapping, the result equals 29791 + 961 * ssidHash + 31 * passwordHash +
      // actionId, since the seed 1 is multiplied by 31 three times.
      result = 31 * result + (getWifiSsid() != null ? getWifiSsid().hashCode() : 0);
      result = 31 * result + (getWifiPassword() != null ? getWifiPassword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and both argument values.
      return "ActionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment(actionId=" + getActionId() + "){"
          + "wifiSsid=" + getWifiSsid()
          + ", wifiPassword=" + getWifiPassword()
          + "}";
    }
  }

}
