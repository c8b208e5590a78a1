/*
 * Lists the navigation actions available from the new-achievement screen. There is one action to
 * the achievement info screen carrying an achievement id and a flag, one action with no arguments
 * to the achievements list, and four app-wide actions forwarded to MainDirections. The info action
 * stores its arguments in a map and writes them into a Bundle only when getArguments() is called,
 * filling in true for an unset flag. That Bundle therefore holds both keys that
 * AchievementInfoFragmentArgs.fromBundle requires on the receiving side.
 */
package com.welvovia.claire.ui.achievements;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welvovia.claire.MainDirections;
import com.welvovia.claire.R;

import java.util.HashMap;

public class AchievementNewFragmentDirections {
  private AchievementNewFragmentDirections() {
  }

  @NonNull
  public static ActionNewAchievementFragmentToAchievementInfoFragment actionNewAchievementFragmentToAchievementInfoFragment(
      @NonNull String achievementId) {
    // The id is the only required argument; the flag can be set afterwards through the returned
    // object's chained setters.
    return new ActionNewAchievementFragmentToAchievementInfoFragment(achievementId);
  }

  @NonNull
  public static NavDirections actionNewAchievementFragmentToAchievements() {
    // No arguments travel with this action, so only its resource id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_newAchievementFragment_to_achievements);
  }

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

  public static class ActionNewAchievementFragmentToAchievementInfoFragment implements NavDirections {
    /**
     * Holds only explicitly set values. An unset flag has no entry here, which equals() treats as
     * different from a flag set explicitly to true.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the static factory method above; a null id is rejected
     * here, before any Bundle is built.
     */
    private ActionNewAchievementFragmentToAchievementInfoFragment(@NonNull String achievementId) {
      if (achievementId == null) {
        throw new IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("achievementId", achievementId);
    }

    @NonNull
    public ActionNewAchievementFragmentToAchievementInfoFragment setIsPresentedFromNewReward(
        boolean isPresentedFromNewReward) {
      this.arguments.put("isPresentedFromNewReward", isPresentedFromNewReward);
      return this;
    }

    @NonNull
    public ActionNewAchievementFragmentToAchievementInfoFragment setAchievementId(
        @NonNull String achievementId) {
      if (achievementId == null) {
        throw new IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("achievementId", achievementId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isPresentedFromNewReward")) {
        boolean isPresentedFromNewReward = (boolean) arguments.get("isPresentedFromNewReward");
        __result.putBoolean("isPresentedFromNewReward", isPresentedFromNewReward);
      } else {
        // An unset flag defaults to true for this action, so the receiving screen reads
        // isPresentedFromNewReward as true unless the caller set false.
        __result.putBoolean("isPresentedFromNewReward", true);
      }
      // The constructor and the setter both store a non-null id, so this branch is taken for every
      // instance of this class.
      if (arguments.containsKey("achievementId")) {
        String achievementId = (String) arguments.get("achievementId");
        __result.putString("achievementId", achievementId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPresentedFromNewReward() {
      // Mirrors the Bundle default: an absent flag reads as true, a present one returns the stored
      // value.
      return !arguments.containsKey("isPresentedFromNewReward") || (boolean) arguments.get("isPresentedFromNewReward");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAchievementId() {
      return (String) arguments.get("achievementId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewAchievementFragmentToAchievementInfoFragment that = (ActionNewAchievementFragmentToAchievementInfoFragment) object;
      // Presence is compared before value, so a flag left unset and one set to true give the same
      // getter result yet make the objects unequal.
      if (arguments.containsKey("isPresentedFromNewReward") != that.arguments.containsKey("isPresentedFromNewReward")) {
        return false;
      }
      if (getIsPresentedFromNewReward() != that.getIsPresentedFromNewReward()) {
        return false;
      }
      if (arguments.containsKey("achievementId") != that.arguments.containsKey("achievementId")) {
        return false;
      }
      if (getAchievementId() != null ? !getAchievementId().equals(that.getAchievementId()) : that.getAchievementId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Uses the getter, so an unset flag hashes as true. For flag true, id "a" (97) and action id
      // A: 31*1+1 = 32, 31*32+97 = 1089, then 31*1089+A = 33759+A.
      result = 31 * result + (getIsPresentedFromNewReward() ? 1 : 0);
      result = 31 * result + (getAchievementId() != null ? getAchievementId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionNewAchievementFragmentToAchievementInfoFragment(actionId=" + getActionId() + "){"
          + "isPresentedFromNewReward=" + getIsPresentedFromNewReward()
          + ", achievementId=" + getAchievementId()
          + "}";
    }

    @Override
    public int getActionId() {
      // A constant resource id for this action; it also feeds equals, hashCode and toString.
      return R.id.action_newAchievementFragment_to_achievementInfoFragment;
    }
  }
}
