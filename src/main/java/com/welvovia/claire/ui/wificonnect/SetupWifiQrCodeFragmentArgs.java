/*
 * Carries the two required string arguments of a navigation destination, wifiSsid and
 * wifiPassword, as a NavArgs value. fromBundle reads them from a received Bundle and the Builder
 * assembles them in code. toBundle writes them back under the same keys, so a value passed through
 * toBundle and then fromBundle compares equal to the one it came from. Every path stores into a
 * private HashMap keyed by the argument names, and the getters cast its entries back to String.
 */
package com.welvovia.claire.ui.wificonnect;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class SetupWifiQrCodeFragmentArgs implements NavArgs {
  /**
   * Keyed by the exact Bundle key strings. fromBundle, toBundle, the getters and the Builder must
   * all spell them the same way, or a value is silently lost or read back as null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself before returning the object.
   */
  private SetupWifiQrCodeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SetupWifiQrCodeFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later Builder setters cannot change an
    // object that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SetupWifiQrCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupWifiQrCodeFragmentArgs __result = new SetupWifiQrCodeFragmentArgs();
    // Set before the first key lookup, so that unpacking the Bundle resolves classes with this
    // class's loader.
    bundle.setClassLoader(SetupWifiQrCodeFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, each with its
    // own message. Any non-null string is accepted, whatever its length.
    if (bundle.containsKey("wifiSsid")) {
      String wifiSsid;
      wifiSsid = bundle.getString("wifiSsid");
      if (wifiSsid == null) {
        throw new IllegalArgumentException("Argument \"wifiSsid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("wifiSsid", wifiSsid);
    } else {
      throw new IllegalArgumentException("Required argument \"wifiSsid\" is missing and does not have an android:defaultValue");
    }
    // Checked only after wifiSsid has passed. A Bundle missing both keys therefore reports only
    // wifiSsid.
    if (bundle.containsKey("wifiPassword")) {
      String wifiPassword;
      wifiPassword = bundle.getString("wifiPassword");
      if (wifiPassword == null) {
        throw new IllegalArgumentException("Argument \"wifiPassword\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("wifiPassword", wifiPassword);
    } else {
      throw new IllegalArgumentException("Required argument \"wifiPassword\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWifiSsid() {
    // Not null for objects from fromBundle or the Builder, since both insist on the key and on a
    // non-null value.
    return (String) arguments.get("wifiSsid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWifiPassword() {
    return (String) arguments.get("wifiPassword");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present. For objects from fromBundle or the Builder both keys
    // are always present, so the result passes fromBundle again.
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
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SetupWifiQrCodeFragmentArgs that = (SetupWifiQrCodeFragmentArgs) object;
    // Key presence is compared before the value, and the values are then compared with a
    // null-tolerant equals.
    if (arguments.containsKey("wifiSsid") != that.arguments.containsKey("wifiSsid")) {
      return false;
    }
    if (getWifiSsid() != null ? !getWifiSsid().equals(that.getWifiSsid()) : that.getWifiSsid() != null) {
      return false;
    }
    if (arguments.containsKey("wifiPassword") != that.arguments.containsKey("wifiPassword")) {
      return false;
    }
    if (getWifiPassword() != null ? !getWifiPassword().equals(that.getWifiPassword()) : that.getWifiPassword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 31-based combination in wrapping int arithmetic, with null counted as 0. With hashes a and b
    // the result is 31*(31*1+a)+b = 961+31a+b.
    int result = 1;
    result = 31 * result + (getWifiSsid() != null ? getWifiSsid().hashCode() : 0);
    result = 31 * result + (getWifiPassword() != null ? getWifiPassword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupWifiQrCodeFragmentArgs{"
        + "wifiSsid=" + getWifiSsid()
        + ", wifiPassword=" + getWifiPassword()
        + "}";
  }

  /**
   * The two-string constructor starts a fresh set and the other constructor copies an existing
   * one. The setters replace one value each and return the same Builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SetupWifiQrCodeFragmentArgs original) {
      // Copies the entries, so edits made through this Builder never reach original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String wifiSsid, @NonNull String wifiPassword) {
      // wifiSsid is stored before wifiPassword is checked. A throw aborts the constructor, so the
      // half-filled map is never reachable.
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
    public SetupWifiQrCodeFragmentArgs build() {
      // Each build copies the current map, so one Builder can produce several independent objects.
      SetupWifiQrCodeFragmentArgs result = new SetupWifiQrCodeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWifiSsid(@NonNull String wifiSsid) {
      if (wifiSsid == null) {
        throw new IllegalArgumentException("Argument \"wifiSsid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifiSsid", wifiSsid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWifiPassword(@NonNull String wifiPassword) {
      if (wifiPassword == null) {
        throw new IllegalArgumentException("Argument \"wifiPassword\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifiPassword", wifiPassword);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getWifiSsid() {
      // Same rule as the outer getter: the constructors and setters never store null.
      return (String) arguments.get("wifiSsid");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getWifiPassword() {
      return (String) arguments.get("wifiPassword");
    }

  }
}
