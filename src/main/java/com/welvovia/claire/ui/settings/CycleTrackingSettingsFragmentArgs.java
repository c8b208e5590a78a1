/*
 * Holds the three boolean navigation arguments of the cycle tracking settings screen in a map
 * keyed by argument name, and moves them between that map and a Bundle or SavedStateHandle.
 * fromBundle and fromSavedStateHandle fill the map, default isFirstStep and startedFromSettings to
 * true, and reject input that lacks useHormonalContraception. toBundle and toSavedStateHandle
 * write the map back out with the same true defaults. The nested Builder either copies an existing
 * instance's map or seeds one with the required flag, then passes it to the private map
 * constructor. The getters, equals, hashCode and toString all read through that map.
 */
package com.welvovia.claire.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CycleTrackingSettingsFragmentArgs implements NavArgs {
  /**
   * Values are boxed Booleans stored under the argument names. The map is a raw HashMap, so every
   * read casts and unboxes.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CycleTrackingSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CycleTrackingSettingsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later puts on the Builder's own map do not change an instance that
    // has already been built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CycleTrackingSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CycleTrackingSettingsFragmentArgs __result = new CycleTrackingSettingsFragmentArgs();
    // Sets the class loader before reading, so values the bundle has to unparcel can be resolved
    // against this app's classes.
    bundle.setClassLoader(CycleTrackingSettingsFragmentArgs.class.getClassLoader());
    // An absent key falls back to true. For example, a bundle holding only
    // useHormonalContraception=false yields isFirstStep=true and startedFromSettings=true.
    if (bundle.containsKey("isFirstStep")) {
      boolean isFirstStep = bundle.getBoolean("isFirstStep");
      __result.arguments.put("isFirstStep", isFirstStep);
    } else {
      __result.arguments.put("isFirstStep", true);
    }
    if (bundle.containsKey("useHormonalContraception")) {
      boolean useHormonalContraception = bundle.getBoolean("useHormonalContraception");
      __result.arguments.put("useHormonalContraception", useHormonalContraception);
    } else {
      // useHormonalContraception has no default, so input without it fails here rather than
      // producing an instance with that key missing.
      throw new IllegalArgumentException("Required argument \"useHormonalContraception\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("startedFromSettings")) {
      boolean startedFromSettings = bundle.getBoolean("startedFromSettings");
      __result.arguments.put("startedFromSettings", startedFromSettings);
    } else {
      __result.arguments.put("startedFromSettings", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CycleTrackingSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CycleTrackingSettingsFragmentArgs __result = new CycleTrackingSettingsFragmentArgs();
    // Follows the same rules as fromBundle, but reads from the handle. Assigning each value to a
    // boolean unboxes it.
    if (savedStateHandle.contains("isFirstStep")) {
      boolean isFirstStep = savedStateHandle.get("isFirstStep");
      __result.arguments.put("isFirstStep", isFirstStep);
    } else {
      __result.arguments.put("isFirstStep", true);
    }
    if (savedStateHandle.contains("useHormonalContraception")) {
      boolean useHormonalContraception = savedStateHandle.get("useHormonalContraception");
      __result.arguments.put("useHormonalContraception", useHormonalContraception);
    } else {
      throw new IllegalArgumentException("Required argument \"useHormonalContraception\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("startedFromSettings")) {
      boolean startedFromSettings = savedStateHandle.get("startedFromSettings");
      __result.arguments.put("startedFromSettings", startedFromSettings);
    } else {
      __result.arguments.put("startedFromSettings", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFirstStep() {
    // Casts and unboxes the stored value. Both factory methods always put this key, so instances
    // built through them can be read this way.
    return (boolean) arguments.get("isFirstStep");
  }

  @SuppressWarnings("unchecked")
  public boolean getUseHormonalContraception() {
    return (boolean) arguments.get("useHormonalContraception");
  }

  @SuppressWarnings("unchecked")
  public boolean getStartedFromSettings() {
    return (boolean) arguments.get("startedFromSettings");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle, so a map missing this key still writes true. A round trip through
    // toBundle and fromBundle therefore keeps every value.
    if (arguments.containsKey("isFirstStep")) {
      boolean isFirstStep = (boolean) arguments.get("isFirstStep");
      __result.putBoolean("isFirstStep", isFirstStep);
    } else {
      __result.putBoolean("isFirstStep", true);
    }
    // Unlike the other two keys, an absent useHormonalContraception is left out of the bundle
    // instead of being given a default.
    if (arguments.containsKey("useHormonalContraception")) {
      boolean useHormonalContraception = (boolean) arguments.get("useHormonalContraception");
      __result.putBoolean("useHormonalContraception", useHormonalContraception);
    }
    if (arguments.containsKey("startedFromSettings")) {
      boolean startedFromSettings = (boolean) arguments.get("startedFromSettings");
      __result.putBoolean("startedFromSettings", startedFromSettings);
    } else {
      __result.putBoolean("startedFromSettings", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Applies the same defaults as toBundle, using set on a fresh handle instead of putBoolean.
    if (arguments.containsKey("isFirstStep")) {
      boolean isFirstStep = (boolean) arguments.get("isFirstStep");
      __result.set("isFirstStep", isFirstStep);
    } else {
      __result.set("isFirstStep", true);
    }
    if (arguments.containsKey("useHormonalContraception")) {
      boolean useHormonalContraception = (boolean) arguments.get("useHormonalContraception");
      __result.set("useHormonalContraception", useHormonalContraception);
    }
    if (arguments.containsKey("startedFromSettings")) {
      boolean startedFromSettings = (boolean) arguments.get("startedFromSettings");
      __result.set("startedFromSettings", startedFromSettings);
    } else {
      __result.set("startedFromSettings", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CycleTrackingSettingsFragmentArgs that = (CycleTrackingSettingsFragmentArgs) object;
    // Checks each key's presence before its value, so two instances are equal only when they hold
    // the same keys with equal values.
    if (arguments.containsKey("isFirstStep") != that.arguments.containsKey("isFirstStep")) {
      return false;
    }
    if (getIsFirstStep() != that.getIsFirstStep()) {
      return false;
    }
    if (arguments.containsKey("useHormonalContraception") != that.arguments.containsKey("useHormonalContraception")) {
      return false;
    }
    if (getUseHormonalContraception() != that.getUseHormonalContraception()) {
      return false;
    }
    if (arguments.containsKey("startedFromSettings") != that.arguments.containsKey("startedFromSettings")) {
      return false;
    }
    if (getStartedFromSettings() != that.getStartedFromSettings()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each flag as 1 or 0 with multiplier 31. For example, true, false, true gives 1, then
    // 32, then 992, then 30753.
    result = 31 * result + (getIsFirstStep() ? 1 : 0);
    result = 31 * result + (getUseHormonalContraception() ? 1 : 0);
    result = 31 * result + (getStartedFromSettings() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CycleTrackingSettingsFragmentArgs{"
        + "isFirstStep=" + getIsFirstStep()
        + ", useHormonalContraception=" + getUseHormonalContraception()
        + ", startedFromSettings=" + getStartedFromSettings()
        + "}";
  }

  /**
   * Mutable map used to assemble an instance. build() copies the map, so the builder can keep
   * being changed and reused afterwards.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from every entry of an existing instance, so a single value can be changed while the
     * rest are kept.
     */
    public Builder(@NonNull CycleTrackingSettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean useHormonalContraception) {
      this.arguments.put("useHormonalContraception", useHormonalContraception);
    }

    @NonNull
    public CycleTrackingSettingsFragmentArgs build() {
      CycleTrackingSettingsFragmentArgs result = new CycleTrackingSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsFirstStep(boolean isFirstStep) {
      // Overwrites any earlier value and returns the same builder, so calls can be chained.
      this.arguments.put("isFirstStep", isFirstStep);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUseHormonalContraception(boolean useHormonalContraception) {
      this.arguments.put("useHormonalContraception", useHormonalContraception);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStartedFromSettings(boolean startedFromSettings) {
      this.arguments.put("startedFromSettings", startedFromSettings);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstStep() {
      return (boolean) arguments.get("isFirstStep");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseHormonalContraception() {
      return (boolean) arguments.get("useHormonalContraception");
    }

    @SuppressWarnings("unchecked")
    public boolean getStartedFromSettings() {
      return (boolean) arguments.get("startedFromSettings");
    }
  }
}
