/*
 * Holds the two navigation arguments of the device-not-ready screen in a map keyed by argument
 * name, and converts them to and from a Bundle. fromBundle and toBundle fill in defaults for
 * missing keys: null for the discovery starting point and FailureInfo.OTHER for the failure info.
 * A failure info explicitly set to null is rejected. The Builder fills its own map, and the
 * private constructor copies that map, so a built instance does not share state with its builder.
 * equals compares both key presence and values, while hashCode uses values only.
 */
package com.welvovia.claire.ui.home;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint;
import com.welvovia.claire.feature.home.FailureInfo;
import java.io.Serializable;
import java.util.HashMap;

public class DeviceNotReadyFragmentArgs implements NavArgs {
  /**
   * Keys are the same names used in the Bundle. A key can be present with a null value, which
   * equals treats differently from a missing key.
   */
  private final HashMap arguments = new HashMap();

  private DeviceNotReadyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DeviceNotReadyFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setter calls on that builder do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeviceNotReadyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceNotReadyFragmentArgs __result = new DeviceNotReadyFragmentArgs();
    // Set before reading so that getSerializable can resolve the app's own classes.
    bundle.setClassLoader(DeviceNotReadyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceDiscoveryStartingPoint")) {
      DeviceDiscoveryStartingPoint deviceDiscoveryStartingPoint;
      // The cast throws ClassCastException if the key holds a Serializable of another type.
      deviceDiscoveryStartingPoint = (DeviceDiscoveryStartingPoint) bundle.getSerializable("deviceDiscoveryStartingPoint");
      __result.arguments.put("deviceDiscoveryStartingPoint", deviceDiscoveryStartingPoint);
    } else {
      // The default is stored under the key, so containsKey is true afterwards, and a round trip
      // through toBundle keeps both keys.
      __result.arguments.put("deviceDiscoveryStartingPoint", null);
    }
    if (bundle.containsKey("failureInfo")) {
      FailureInfo failureInfo;
      failureInfo = (FailureInfo) bundle.getSerializable("failureInfo");
      // A key that is present but holds null is an error here, unlike a missing key, which falls
      // back to the default below.
      if (failureInfo == null) {
        throw new IllegalArgumentException("Argument \"failureInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("failureInfo", failureInfo);
    } else {
      // Example: an empty Bundle gives a starting point of null and failure info OTHER.
      __result.arguments.put("failureInfo", FailureInfo.OTHER);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public DeviceDiscoveryStartingPoint getDeviceDiscoveryStartingPoint() {
    return (DeviceDiscoveryStartingPoint) arguments.get("deviceDiscoveryStartingPoint");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public FailureInfo getFailureInfo() {
    return (FailureInfo) arguments.get("failureInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key is written with its default, so the resulting Bundle always carries both keys.
    if (arguments.containsKey("deviceDiscoveryStartingPoint")) {
      DeviceDiscoveryStartingPoint deviceDiscoveryStartingPoint = (DeviceDiscoveryStartingPoint) arguments.get("deviceDiscoveryStartingPoint");
      __result.putSerializable("deviceDiscoveryStartingPoint", (Serializable) deviceDiscoveryStartingPoint);
    } else {
      __result.putSerializable("deviceDiscoveryStartingPoint", (Serializable) null);
    }
    if (arguments.containsKey("failureInfo")) {
      FailureInfo failureInfo = (FailureInfo) arguments.get("failureInfo");
      __result.putSerializable("failureInfo", (Serializable) failureInfo);
    } else {
      __result.putSerializable("failureInfo", (Serializable) FailureInfo.OTHER);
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
    DeviceNotReadyFragmentArgs that = (DeviceNotReadyFragmentArgs) object;
    // A missing key and a key mapped to null are unequal here, even though both getters would
    // return null.
    if (arguments.containsKey("deviceDiscoveryStartingPoint") != that.arguments.containsKey("deviceDiscoveryStartingPoint")) {
      return false;
    }
    if (getDeviceDiscoveryStartingPoint() != null ? !getDeviceDiscoveryStartingPoint().equals(that.getDeviceDiscoveryStartingPoint()) : that.getDeviceDiscoveryStartingPoint() != null) {
      return false;
    }
    if (arguments.containsKey("failureInfo") != that.arguments.containsKey("failureInfo")) {
      return false;
    }
    if (getFailureInfo() != null ? !getFailureInfo().equals(that.getFailureInfo()) : that.getFailureInfo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fold with multiplier 31, where null adds 0. Example: with both values null, the result is
    // 31*1+0 = 31, then 31*31+0 = 961.
    result = 31 * result + (getDeviceDiscoveryStartingPoint() != null ? getDeviceDiscoveryStartingPoint().hashCode() : 0);
    result = 31 * result + (getFailureInfo() != null ? getFailureInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceNotReadyFragmentArgs{"
        + "deviceDiscoveryStartingPoint=" + getDeviceDiscoveryStartingPoint()
        + ", failureInfo=" + getFailureInfo()
        + "}";
  }

  /**
   * Mutable form for creating or changing an argument set before navigating.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeviceNotReadyFragmentArgs original) {
      // Copies the original's entries, so changes made through the builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public DeviceNotReadyFragmentArgs build() {
      // build adds no defaults: keys never set stay out of the map, their getters return null, and
      // toBundle writes the defaults for them.
      DeviceNotReadyFragmentArgs result = new DeviceNotReadyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeviceDiscoveryStartingPoint(@Nullable DeviceDiscoveryStartingPoint deviceDiscoveryStartingPoint) {
      this.arguments.put("deviceDiscoveryStartingPoint", deviceDiscoveryStartingPoint);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFailureInfo(@NonNull FailureInfo failureInfo) {
      // Explicit check, because the @NonNull annotation is not enforced at runtime.
      if (failureInfo == null) {
        throw new IllegalArgumentException("Argument \"failureInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureInfo", failureInfo);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public DeviceDiscoveryStartingPoint getDeviceDiscoveryStartingPoint() {
      return (DeviceDiscoveryStartingPoint) arguments.get("deviceDiscoveryStartingPoint");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public FailureInfo getFailureInfo() {
      return (FailureInfo) arguments.get("failureInfo");
    }

  }
}
