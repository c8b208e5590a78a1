/*
 * Builds navigation actions that lead from the home screen, each one bound to an action id from R.
 * Three actions carry no arguments and are plain ActionOnlyNavDirections. The device-not-ready
 * action is a small builder that stores optional arguments in a map. When it is turned into a
 * Bundle, any argument that was never set gets a default.
 */
package com.welvovia.claire.ui.home;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint;
import com.welvovia.claire.feature.home.FailureInfo;
import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToDeviceBusyFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_deviceBusyFragment);
  }

  @NonNull
  public static ActionHomeFragmentToDeviceNotReadyFragment actionHomeFragmentToDeviceNotReadyFragment() {
    return new ActionHomeFragmentToDeviceNotReadyFragment();
  }

  @NonNull
  public static NavDirections actionHomeFragmentToNewRewardFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_newRewardFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToStudyConsentFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_studyConsentFragment);
  }

  public static class ActionHomeFragmentToDeviceNotReadyFragment implements NavDirections {
    /**
     * Keyed by argument name; a key set to null differs from a missing key, which equals() checks.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToDeviceNotReadyFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToDeviceNotReadyFragment setDeviceDiscoveryStartingPoint(@Nullable DeviceDiscoveryStartingPoint deviceDiscoveryStartingPoint) {
      // Null is accepted here and is stored as a present key with a null value.
      this.arguments.put("deviceDiscoveryStartingPoint", deviceDiscoveryStartingPoint);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToDeviceNotReadyFragment setFailureInfo(@NonNull FailureInfo failureInfo) {
      // Rejects null at once, so a present failureInfo key never holds null.
      if (failureInfo == null) {
        throw new IllegalArgumentException("Argument \"failureInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureInfo", failureInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceDiscoveryStartingPoint")) {
        DeviceDiscoveryStartingPoint deviceDiscoveryStartingPoint = (DeviceDiscoveryStartingPoint) arguments.get("deviceDiscoveryStartingPoint");
        __result.putSerializable("deviceDiscoveryStartingPoint", (Serializable) deviceDiscoveryStartingPoint);
      } else {
        // An unset starting point still goes into the bundle, as null.
        __result.putSerializable("deviceDiscoveryStartingPoint", (Serializable) null);
      }
      if (arguments.containsKey("failureInfo")) {
        FailureInfo failureInfo = (FailureInfo) arguments.get("failureInfo");
        __result.putSerializable("failureInfo", (Serializable) failureInfo);
      } else {
        // An unset failureInfo becomes FailureInfo.OTHER in the bundle only; the map itself is
        // unchanged.
        __result.putSerializable("failureInfo", (Serializable) FailureInfo.OTHER);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_deviceNotReadyFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeviceDiscoveryStartingPoint getDeviceDiscoveryStartingPoint() {
      return (DeviceDiscoveryStartingPoint) arguments.get("deviceDiscoveryStartingPoint");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FailureInfo getFailureInfo() {
      // Reads the map only, so before setFailureInfo is called this returns null, not the OTHER
      // default that getArguments writes.
      return (FailureInfo) arguments.get("failureInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToDeviceNotReadyFragment that = (ActionHomeFragmentToDeviceNotReadyFragment) object;
      // Key presence is compared first: a builder given setDeviceDiscoveryStartingPoint(null) is
      // not equal to an untouched one, even though both values read as null.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeviceDiscoveryStartingPoint() != null ? getDeviceDiscoveryStartingPoint().hashCode() : 0);
      result = 31 * result + (getFailureInfo() != null ? getFailureInfo().hashCode() : 0);
      // Standard 31-based mix: with starting-point hash a, failureInfo hash b and action id c, the
      // result is 31*(31*(31+a)+b)+c; a null value counts as 0.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the values the getters return, so unset values print as null, not as bundle
      // defaults.
      return "ActionHomeFragmentToDeviceNotReadyFragment(actionId=" + getActionId() + "){"
          + "deviceDiscoveryStartingPoint=" + getDeviceDiscoveryStartingPoint()
          + ", failureInfo=" + getFailureInfo()
          + "}";
    }
  }

}
