/*
 * Holds the one navigation argument of the wifi confirmation screen, a boolean isFirstSetupWifi
 * kept in a map, and converts it to and from a Bundle. fromBundle and toBundle both fall back to
 * true when the key is absent. Builder copies a map, and build copies it again into a new
 * instance.
 */
package com.welvovia.claire.ui.wificonnect;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class SetupWifiConfirmationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SetupWifiConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SetupWifiConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SetupWifiConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupWifiConfirmationFragmentArgs __result = new SetupWifiConfirmationFragmentArgs();
    // Sets the bundle's class loader to this class's before any value is read.
    bundle.setClassLoader(SetupWifiConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFirstSetupWifi")) {
      boolean isFirstSetupWifi;
      isFirstSetupWifi = bundle.getBoolean("isFirstSetupWifi");
      __result.arguments.put("isFirstSetupWifi", isFirstSetupWifi);
    } else {
      // A bundle without the key yields true; for example, an empty bundle gives isFirstSetupWifi
      // = true.
      __result.arguments.put("isFirstSetupWifi", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstSetupWifi() {
    // Unboxes the stored value. fromBundle always stores the key, so instances it builds always
    // have one.
    return (boolean) arguments.get("isFirstSetupWifi");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFirstSetupWifi")) {
      boolean isFirstSetupWifi = (boolean) arguments.get("isFirstSetupWifi");
      __result.putBoolean("isFirstSetupWifi", isFirstSetupWifi);
    } else {
      __result.putBoolean("isFirstSetupWifi", true);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SetupWifiConfirmationFragmentArgs that = (SetupWifiConfirmationFragmentArgs) object;
    // Two instances differ if only one of them holds the key, before the values are compared at
    // all.
    if (arguments.containsKey("isFirstSetupWifi") != that.arguments.containsKey("isFirstSetupWifi")) {
      return false;
    }
    if (getIsFirstSetupWifi() != that.getIsFirstSetupWifi()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so true hashes to 31 * 1 + 1 = 32 and false to 31.
    result = 31 * result + (getIsFirstSetupWifi() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupWifiConfirmationFragmentArgs{"
        + "isFirstSetupWifi=" + getIsFirstSetupWifi()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SetupWifiConfirmationFragmentArgs original) {
      // Copies the entries, so later setter calls do not change original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public SetupWifiConfirmationFragmentArgs build() {
      // The private constructor copies the map again, so the built args stay fixed if the builder
      // is changed afterwards.
      SetupWifiConfirmationFragmentArgs result = new SetupWifiConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsFirstSetupWifi(boolean isFirstSetupWifi) {
      this.arguments.put("isFirstSetupWifi", isFirstSetupWifi);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsFirstSetupWifi() {
      return (boolean) arguments.get("isFirstSetupWifi");
    }

  }
}
