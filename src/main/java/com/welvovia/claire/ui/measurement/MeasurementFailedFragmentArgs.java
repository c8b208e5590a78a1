/*
 * Converts the single navigation argument failureType between a Bundle and a typed object.
 * fromBundle reads the value from a Bundle, falls back to MeasurementFailureType.OTHER when the
 * key is missing, and rejects a key that is present but holds null. toBundle writes OTHER whenever
 * the key was never set. Builder fills its own raw map, and build() passes that map to the private
 * constructor, which copies it. equals and hashCode look only at failureType.
 */
package com.welvovia.claire.ui.measurement;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welvovia.claire.ui.measurement.MeasurementFailureType;
import java.io.Serializable;
import java.util.HashMap;

public class MeasurementFailedFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "failureType" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private MeasurementFailedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MeasurementFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MeasurementFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MeasurementFailedFragmentArgs __result = new MeasurementFailedFragmentArgs();
    // Sets the class loader before reading, so getSerializable can resolve the app's
    // MeasurementFailureType class.
    bundle.setClassLoader(MeasurementFailedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("failureType")) {
      MeasurementFailureType failureType;
      failureType = (MeasurementFailureType) bundle.getSerializable("failureType");
      // A key that is present but holds null throws here; only a missing key gets the default.
      if (failureType == null) {
        throw new IllegalArgumentException("Argument \"failureType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("failureType", failureType);
    } else {
      // Example: an empty Bundle gives args whose getFailureType() returns OTHER.
      __result.arguments.put("failureType", MeasurementFailureType.OTHER);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MeasurementFailureType getFailureType() {
    // The cast is unchecked; values reach this key only through fromBundle and
    // Builder.setFailureType, and both store a MeasurementFailureType.
    return (MeasurementFailureType) arguments.get("failureType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle: a missing key is written as OTHER, so the Bundle produced here always
    // carries failureType.
    if (arguments.containsKey("failureType")) {
      MeasurementFailureType failureType = (MeasurementFailureType) arguments.get("failureType");
      __result.putSerializable("failureType", (Serializable) failureType);
    } else {
      __result.putSerializable("failureType", (Serializable) MeasurementFailureType.OTHER);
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
    MeasurementFailedFragmentArgs that = (MeasurementFailedFragmentArgs) object;
    // Key presence is compared before the values themselves.
    if (arguments.containsKey("failureType") != that.arguments.containsKey("failureType")) {
      return false;
    }
    // Null-tolerant comparison, so two null values count as equal.
    if (getFailureType() != null ? !getFailureType().equals(that.getFailureType()) : that.getFailureType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null type hashes as 0, giving 31 * 1 + 0 = 31.
    result = 31 * result + (getFailureType() != null ? getFailureType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MeasurementFailedFragmentArgs{"
        + "failureType=" + getFailureType()
        + "}";
  }

  /**
   * Mutable builder over its own map; it starts empty or as a copy of existing args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MeasurementFailedFragmentArgs original) {
      // Copies the entries into the builder's map, so later setter calls leave the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public MeasurementFailedFragmentArgs build() {
      // The private constructor copies the map again, so one builder can produce several
      // independent instances.
      MeasurementFailedFragmentArgs result = new MeasurementFailedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFailureType(@NonNull MeasurementFailureType failureType) {
      // Runtime guard, because @NonNull alone does not stop a caller from passing null.
      if (failureType == null) {
        throw new IllegalArgumentException("Argument \"failureType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureType", failureType);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public MeasurementFailureType getFailureType() {
      return (MeasurementFailureType) arguments.get("failureType");
    }

  }
}
