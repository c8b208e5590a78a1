/*
 * Holds the two arguments of the achievement info screen, an achievement id string and an
 * isPresentedFromNewReward flag, in a private map. It converts them to and from a Bundle and a
 * SavedStateHandle for Android Navigation. Both readers demand both keys and reject a null id, and
 * the Builder's value constructor takes both values up front, so instances from these paths carry
 * both entries. No method of the outer class changes the map after construction, and the Builder
 * copies entries in and out, so editing a builder never alters an args object already built.
 */
package com.welvovia.claire.ui.achievements;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AchievementInfoFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the keys are the same strings used in the Bundle
   * and SavedStateHandle, so renaming one means renaming it everywhere in this class.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AchievementInfoFragmentArgs() {
  }

  /**
   * Reached only from Builder.build(); putAll copies the entries, so the builder's later setter
   * calls do not reach this instance.
   */
  private AchievementInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AchievementInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AchievementInfoFragmentArgs __result = new AchievementInfoFragmentArgs();
    // Sets the class loader before any read so that values needing unparceling are resolved with
    // the app's class loader.
    bundle.setClassLoader(AchievementInfoFragmentArgs.class.getClassLoader());
    // A missing achievementId and an explicit null both throw IllegalArgumentException; neither
    // argument has a default.
    if (bundle.containsKey("achievementId")) {
      String achievementId;
      achievementId = bundle.getString("achievementId");
      if (achievementId == null) {
        throw new IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("achievementId", achievementId);
    } else {
      throw new IllegalArgumentException("Required argument \"achievementId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isPresentedFromNewReward")) {
      boolean isPresentedFromNewReward;
      // Only presence is checked here, since a primitive boolean has no null case to reject.
      isPresentedFromNewReward = bundle.getBoolean("isPresentedFromNewReward");
      __result.arguments.put("isPresentedFromNewReward", isPresentedFromNewReward);
    } else {
      throw new IllegalArgumentException("Required argument \"isPresentedFromNewReward\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AchievementInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AchievementInfoFragmentArgs __result = new AchievementInfoFragmentArgs();
    if (savedStateHandle.contains("achievementId")) {
      String achievementId;
      // SavedStateHandle.get is generic, so the String type is only assumed; a stored value of
      // another type fails with ClassCastException at this assignment.
      achievementId = savedStateHandle.get("achievementId");
      if (achievementId == null) {
        throw new IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("achievementId", achievementId);
    } else {
      throw new IllegalArgumentException("Required argument \"achievementId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isPresentedFromNewReward")) {
      boolean isPresentedFromNewReward;
      // The result is unboxed into a primitive, so a key present with a null value throws
      // NullPointerException rather than the IllegalArgumentException used for the id.
      isPresentedFromNewReward = savedStateHandle.get("isPresentedFromNewReward");
      __result.arguments.put("isPresentedFromNewReward", isPresentedFromNewReward);
    } else {
      throw new IllegalArgumentException("Required argument \"isPresentedFromNewReward\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAchievementId() {
    // No presence check is made; the readers and the Builder put the key in, and the cast returns
    // the stored String.
    return (String) arguments.get("achievementId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPresentedFromNewReward() {
    // Unboxes the stored Boolean; if the key were absent this would throw NullPointerException
    // instead of returning false.
    return (boolean) arguments.get("isPresentedFromNewReward");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys present in the map, so a round trip through fromBundle reproduces the same
    // two entries.
    if (arguments.containsKey("achievementId")) {
      String achievementId = (String) arguments.get("achievementId");
      __result.putString("achievementId", achievementId);
    }
    if (arguments.containsKey("isPresentedFromNewReward")) {
      boolean isPresentedFromNewReward = (boolean) arguments.get("isPresentedFromNewReward");
      __result.putBoolean("isPresentedFromNewReward", isPresentedFromNewReward);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same key names as the Bundle form, so fromSavedStateHandle reads back exactly what
    // this writes.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("achievementId")) {
      String achievementId = (String) arguments.get("achievementId");
      __result.set("achievementId", achievementId);
    }
    if (arguments.containsKey("isPresentedFromNewReward")) {
      boolean isPresentedFromNewReward = (boolean) arguments.get("isPresentedFromNewReward");
      __result.set("isPresentedFromNewReward", isPresentedFromNewReward);
    }
    return __result;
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
    AchievementInfoFragmentArgs that = (AchievementInfoFragmentArgs) object;
    // Presence of each key is compared before its value, so an instance lacking a key is never
    // equal to one that has it; the id comparison is null-safe.
    if (arguments.containsKey("achievementId") != that.arguments.containsKey("achievementId")) {
      return false;
    }
    if (getAchievementId() != null ? !getAchievementId().equals(that.getAchievementId()) : that.getAchievementId() != null) {
      return false;
    }
    if (arguments.containsKey("isPresentedFromNewReward") != that.arguments.containsKey("isPresentedFromNewReward")) {
      return false;
    }
    // Compared as primitives, which unboxes the flag on both sides.
    if (getIsPresentedFromNewReward() != that.getIsPresentedFromNewReward()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A 31-based fold over the same fields equals compares. For id "a" (hash 97) and flag true:
    // 31*1+97 = 128, then 31*128+1 = 3969.
    result = 31 * result + (getAchievementId() != null ? getAchievementId().hashCode() : 0);
    result = 31 * result + (getIsPresentedFromNewReward() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "AchievementInfoFragmentArgs{"
        + "achievementId=" + getAchievementId()
        + ", isPresentedFromNewReward=" + getIsPresentedFromNewReward()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's entries so single values can be changed without touching that
     * instance.
     */
    public Builder(AchievementInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String achievementId, boolean isPresentedFromNewReward) {
      if (achievementId == null) {
        throw new IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("achievementId", achievementId);
      this.arguments.put("isPresentedFromNewReward", isPresentedFromNewReward);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AchievementInfoFragmentArgs build() {
      // The new args object copies this map, so later setter calls on this builder affect only
      // later builds.
      AchievementInfoFragmentArgs result = new AchievementInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAchievementId(@NonNull String achievementId) {
      if (achievementId == null) {
        throw new IllegalArgumentException("Argument \"achievementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("achievementId", achievementId);
      return this;
    }

    @NonNull
    public Builder setIsPresentedFromNewReward(boolean isPresentedFromNewReward) {
      this.arguments.put("isPresentedFromNewReward", isPresentedFromNewReward);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getAchievementId() {
      return (String) arguments.get("achievementId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsPresentedFromNewReward() {
      return (boolean) arguments.get("isPresentedFromNewReward");
    }
  }
}
