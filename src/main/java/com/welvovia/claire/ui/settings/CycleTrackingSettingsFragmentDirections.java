/*
 * Creates the navigation actions that leave the cycle tracking settings screen: one back to the
 * same screen, one to the cycle tracking process screen, and four global actions taken from
 * MainDirections. Each local action takes its required values in a private constructor that the
 * static factories call, and stores them in a per-instance map. Setters add or replace entries in
 * that map and return the same object for chaining. getArguments turns the map into a Bundle,
 * getActionId names the navigation resource, and any optional flag absent from the map is sent as
 * true.
 */
package com.welvovia.claire.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welvovia.claire.MainDirections;
import com.welvovia.claire.R;

import java.util.HashMap;

public class CycleTrackingSettingsFragmentDirections {
  /**
   * Private and empty, so the class is used only through its static factory methods.
   */
  private CycleTrackingSettingsFragmentDirections() {
  }

  /**
   * Only the required flag is taken here. isFirstStep and startedFromSettings can be chained on
   * afterwards and otherwise go out as true.
   */
  @NonNull
  public static ActionCycleTrackingSettingsFragmentSelf actionCycleTrackingSettingsFragmentSelf(
      boolean useHormonalContraception) {
    return new ActionCycleTrackingSettingsFragmentSelf(useHormonalContraception);
  }

  /**
   * Both required values are stored as given. averageCycleLength accepts any int, and nothing here
   * checks its range.
   */
  @NonNull
  public static ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment actionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment(
      boolean useHormonalContraception, int averageCycleLength) {
    return new ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment(useHormonalContraception, averageCycleLength);
  }

  /**
   * Returns MainDirections' action, so callers can reach the global destinations from this
   * screen's directions without naming MainDirections.
   */
  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MainDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFallbackSetupWifiFragment() {
    return MainDirections.actionGlobalFallbackSetupWifiFragment();
  }

  @NonNull
  public static NavDirections actionGlobalFallbackFirstMeasurementFragment() {
    return MainDirections.actionGlobalFallbackFirstMeasurementFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAchievementsFragment() {
    return MainDirections.actionGlobalAchievementsFragment();
  }

  /**
   * Action from the settings screen to itself. It carries the same three flags that
   * CycleTrackingSettingsFragmentArgs reads on arrival.
   */
  public static class ActionCycleTrackingSettingsFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCycleTrackingSettingsFragmentSelf(boolean useHormonalContraception) {
      this.arguments.put("useHormonalContraception", useHormonalContraception);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCycleTrackingSettingsFragmentSelf setIsFirstStep(boolean isFirstStep) {
      // Mutates this action and returns it. For example,
      // actionCycleTrackingSettingsFragmentSelf(false).setIsFirstStep(false) sends
      // isFirstStep=false.
      this.arguments.put("isFirstStep", isFirstStep);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCycleTrackingSettingsFragmentSelf setUseHormonalContraception(
        boolean useHormonalContraception) {
      this.arguments.put("useHormonalContraception", useHormonalContraception);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCycleTrackingSettingsFragmentSelf setStartedFromSettings(
        boolean startedFromSettings) {
      this.arguments.put("startedFromSettings", startedFromSettings);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFirstStep")) {
        boolean isFirstStep = (boolean) arguments.get("isFirstStep");
        __result.putBoolean("isFirstStep", isFirstStep);
      } else {
        // An unset isFirstStep is sent as true, matching the destination's default.
        __result.putBoolean("isFirstStep", true);
      }
      // The constructor always puts this key and no method removes keys, so this branch always
      // writes it.
      if (arguments.containsKey("useHormonalContraception")) {
        boolean useHormonalContraception = (boolean) arguments.get("useHormonalContraception");
        __result.putBoolean("useHormonalContraception", useHormonalContraception);
      }
      if (arguments.containsKey("startedFromSettings")) {
        boolean startedFromSettings = (boolean) arguments.get("startedFromSettings");
        __result.putBoolean("startedFromSettings", startedFromSettings);
      } else {
        // An unset startedFromSettings is sent as true, the same rule applied to isFirstStep
        // above.
        __result.putBoolean("startedFromSettings", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstStep() {
      // Reports true when the flag is unset, which matches what getArguments sends, so the getter
      // and the bundle agree.
      return !arguments.containsKey("isFirstStep") || (boolean) arguments.get("isFirstStep");
    }

    @SuppressWarnings("unchecked")
    public boolean getUseHormonalContraception() {
      // The constructor always stores this key, so the cast and unboxing always have a value.
      return (boolean) arguments.get("useHormonalContraception");
    }

    @SuppressWarnings("unchecked")
    public boolean getStartedFromSettings() {
      return !arguments.containsKey("startedFromSettings") || (boolean) arguments.get("startedFromSettings");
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
      ActionCycleTrackingSettingsFragmentSelf that = (ActionCycleTrackingSettingsFragmentSelf) object;
      // Compares presence as well as value. An action with isFirstStep set explicitly to true is
      // therefore unequal to one that leaves it unset, even though both send the same bundle.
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
      // The argument checks are followed by a check of the action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the defaulting getters, so an unset flag and an explicit true hash alike. Objects
      // that are equal still always get equal hashes.
      result = 31 * result + (getIsFirstStep() ? 1 : 0);
      result = 31 * result + (getUseHormonalContraception() ? 1 : 0);
      result = 31 * result + (getStartedFromSettings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCycleTrackingSettingsFragmentSelf(actionId=" + getActionId() + "){"
          + "isFirstStep=" + getIsFirstStep()
          + ", useHormonalContraception=" + getUseHormonalContraception()
          + ", startedFromSettings=" + getStartedFromSettings()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation resource id for the action from the settings screen back to itself.
      return R.id.action_cycleTrackingSettingsFragment_self;
    }
  }

  /**
   * Action from the settings screen to the cycle tracking process screen. It carries the hormonal
   * contraception flag, the average cycle length and startedFromSettings.
   */
  public static class ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment(
        boolean useHormonalContraception, int averageCycleLength) {
      this.arguments.put("useHormonalContraception", useHormonalContraception);
      // Stored as a boxed Integer and later read back with an int cast.
      this.arguments.put("averageCycleLength", averageCycleLength);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment setUseHormonalContraception(
        boolean useHormonalContraception) {
      this.arguments.put("useHormonalContraception", useHormonalContraception);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment setAverageCycleLength(
        int averageCycleLength) {
      this.arguments.put("averageCycleLength", averageCycleLength);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment setStartedFromSettings(
        boolean startedFromSettings) {
      this.arguments.put("startedFromSettings", startedFromSettings);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both required keys are always set by the constructor, so in practice the two required
      // branches always write their values.
      if (arguments.containsKey("useHormonalContraception")) {
        boolean useHormonalContraception = (boolean) arguments.get("useHormonalContraception");
        __result.putBoolean("useHormonalContraception", useHormonalContraception);
      }
      if (arguments.containsKey("averageCycleLength")) {
        // Unboxes the Integer and writes it with putInt. For example, a stored 28 arrives at the
        // destination as int 28.
        int averageCycleLength = (int) arguments.get("averageCycleLength");
        __result.putInt("averageCycleLength", averageCycleLength);
      }
      if (arguments.containsKey("startedFromSettings")) {
        boolean startedFromSettings = (boolean) arguments.get("startedFromSettings");
        __result.putBoolean("startedFromSettings", startedFromSettings);
      } else {
        // Unset means true, matching getStartedFromSettings below.
        __result.putBoolean("startedFromSettings", true);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getUseHormonalContraception() {
      return (boolean) arguments.get("useHormonalContraception");
    }

    @SuppressWarnings("unchecked")
    public int getAverageCycleLength() {
      return (int) arguments.get("averageCycleLength");
    }

    @SuppressWarnings("unchecked")
    public boolean getStartedFromSettings() {
      // Returns true when the key is absent, otherwise the stored flag.
      return !arguments.containsKey("startedFromSettings") || (boolean) arguments.get("startedFromSettings");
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
      ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment that = (ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment) object;
      if (arguments.containsKey("useHormonalContraception") != that.arguments.containsKey("useHormonalContraception")) {
        return false;
      }
      if (getUseHormonalContraception() != that.getUseHormonalContraception()) {
        return false;
      }
      // The integer argument is checked the same way as the flags: presence first, then value.
      if (arguments.containsKey("averageCycleLength") != that.arguments.containsKey("averageCycleLength")) {
        return false;
      }
      if (getAverageCycleLength() != that.getAverageCycleLength()) {
        return false;
      }
      if (arguments.containsKey("startedFromSettings") != that.arguments.containsKey("startedFromSettings")) {
        return false;
      }
      if (getStartedFromSettings() != that.getStartedFromSettings()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUseHormonalContraception() ? 1 : 0);
      // Adds the cycle length directly. For example, false, 28 and an unset startedFromSettings
      // give 31, then 989, then 30660 before the action id is folded in, and int arithmetic wraps
      // on overflow.
      result = 31 * result + getAverageCycleLength();
      result = 31 * result + (getStartedFromSettings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCycleTrackingSettingsFragmentToCycleTrackingProcessFragment(actionId=" + getActionId() + "){"
          + "useHormonalContraception=" + getUseHormonalContraception()
          + ", averageCycleLength=" + getAverageCycleLength()
          + ", startedFromSettings=" + getStartedFromSettings()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation resource id for the action to the cycle tracking process screen.
      return R.id.action_cycleTrackingSettingsFragment_to_cycleTrackingProcessFragment;
    }
  }
}
