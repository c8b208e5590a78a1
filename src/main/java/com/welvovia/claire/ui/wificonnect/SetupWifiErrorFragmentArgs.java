/*
 * Carries the required failureStage string to the wifi error screen and converts it to and from a
 * Bundle. It has no fallback value: fromBundle throws when the key is missing or holds null, and
 * every public path that sets the value rejects null. Instances built through fromBundle or
 * Builder therefore hold a non-null value.
 */
package com.welvovia.claire.ui.wificonnect;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class SetupWifiErrorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SetupWifiErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SetupWifiErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SetupWifiErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupWifiErrorFragmentArgs __result = new SetupWifiErrorFragmentArgs();
    // Sets the class loader on the bundle before reading from it.
    bundle.setClassLoader(SetupWifiErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("failureStage")) {
      String failureStage;
      failureStage = bundle.getString("failureStage");
      if (failureStage == null) {
        // A key that is present but maps to null is rejected the same way as a missing key, only
        // with a different message.
        throw new IllegalArgumentException("Argument \"failureStage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("failureStage", failureStage);
    } else {
      // An empty bundle ends here.
      throw new IllegalArgumentException("Required argument \"failureStage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFailureStage() {
    return (String) arguments.get("failureStage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances from fromBundle or Builder, so the string is always written.
    if (arguments.containsKey("failureStage")) {
      String failureStage = (String) arguments.get("failureStage");
      __result.putString("failureStage", failureStage);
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
    SetupWifiErrorFragmentArgs that = (SetupWifiErrorFragmentArgs) object;
    if (arguments.containsKey("failureStage") != that.arguments.containsKey("failureStage")) {
      return false;
    }
    // Compares the strings with null handled: two null values count as equal.
    if (getFailureStage() != null ? !getFailureStage().equals(that.getFailureStage()) : that.getFailureStage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a value v this gives 31 + v.hashCode() with overflow wrapping; for null it gives 31.
    result = 31 * result + (getFailureStage() != null ? getFailureStage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupWifiErrorFragmentArgs{"
        + "failureStage=" + getFailureStage()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SetupWifiErrorFragmentArgs original) {
      // Copies the entries, so setFailureStage on the builder leaves original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String failureStage) {
      if (failureStage == null) {
        throw new IllegalArgumentException("Argument \"failureStage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureStage", failureStage);
    }

    @NonNull
    public SetupWifiErrorFragmentArgs build() {
      // The constructor copies the builder's map, so later builder changes do not reach the
      // result.
      SetupWifiErrorFragmentArgs result = new SetupWifiErrorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFailureStage(@NonNull String failureStage) {
      if (failureStage == null) {
        throw new IllegalArgumentException("Argument \"failureStage\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value and returns this for chaining.
      this.arguments.put("failureStage", failureStage);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getFailureStage() {
      return (String) arguments.get("failureStage");
    }

  }
}
