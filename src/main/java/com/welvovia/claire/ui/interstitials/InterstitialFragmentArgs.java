/*
 * Moves the interstitial screen's arguments between a Bundle and typed getters: a required
 * interstitial string and an optional question id. fromBundle checks a Bundle and fills the
 * private map, and toBundle writes the map back. The nested Builder starts from a string or copies
 * existing args, and build turns its map into a new instance. Equality and hashing use both
 * values.
 */
package com.welvovia.claire.ui.interstitials;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class InterstitialFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. equals compares whether a key is present as well as its value.
   */
  private final HashMap arguments = new HashMap();

  private InterstitialFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InterstitialFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so changing the builder after build does not touch this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InterstitialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InterstitialFragmentArgs __result = new InterstitialFragmentArgs();
    // Set before any read, so values unparcelled from the bundle resolve against this app's class
    // loader.
    bundle.setClassLoader(InterstitialFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("interstitial")) {
      String interstitial;
      interstitial = bundle.getString("interstitial");
      // A present key holding null is rejected like a missing one, so a successful fromBundle
      // always yields a non-null interstitial.
      if (interstitial == null) {
        throw new IllegalArgumentException("Argument \"interstitial\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("interstitial", interstitial);
    } else {
      throw new IllegalArgumentException("Required argument \"interstitial\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("questionId")) {
      String questionId;
      questionId = bundle.getString("questionId");
      __result.arguments.put("questionId", questionId);
    } else {
      // An absent questionId is stored as null, so after fromBundle both keys are always present.
      __result.arguments.put("questionId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getInterstitial() {
    return (String) arguments.get("interstitial");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getQuestionId() {
    return (String) arguments.get("questionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // interstitial is written only when the map holds it. questionId is always written, as null
    // when never set.
    if (arguments.containsKey("interstitial")) {
      String interstitial = (String) arguments.get("interstitial");
      __result.putString("interstitial", interstitial);
    }
    if (arguments.containsKey("questionId")) {
      String questionId = (String) arguments.get("questionId");
      __result.putString("questionId", questionId);
    } else {
      __result.putString("questionId", null);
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
    InterstitialFragmentArgs that = (InterstitialFragmentArgs) object;
    // Key presence counts as well as values. Example: Builder("a").build() holds only the
    // interstitial key, and fromBundle of its toBundle holds both keys. So the two are not equal,
    // although both getters return "a" and null.
    if (arguments.containsKey("interstitial") != that.arguments.containsKey("interstitial")) {
      return false;
    }
    if (getInterstitial() != null ? !getInterstitial().equals(that.getInterstitial()) : that.getInterstitial() != null) {
      return false;
    }
    if (arguments.containsKey("questionId") != that.arguments.containsKey("questionId")) {
      return false;
    }
    if (getQuestionId() != null ? !getQuestionId().equals(that.getQuestionId()) : that.getQuestionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and folds in each value with 31, with null counting as 0. With both values null
    // the result is 31 * 31 = 961. Key presence is ignored here, though equals still tells it
    // apart.
    int result = 1;
    result = 31 * result + (getInterstitial() != null ? getInterstitial().hashCode() : 0);
    result = 31 * result + (getQuestionId() != null ? getQuestionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InterstitialFragmentArgs{"
        + "interstitial=" + getInterstitial()
        + ", questionId=" + getQuestionId()
        + "}";
  }

  /**
   * Starts from a required interstitial or from a copy of existing args; setters then overwrite
   * entries before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InterstitialFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String interstitial) {
      // Checked explicitly, because the @NonNull annotation alone does not stop a Java caller from
      // passing null at runtime.
      if (interstitial == null) {
        throw new IllegalArgumentException("Argument \"interstitial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("interstitial", interstitial);
    }

    @NonNull
    public InterstitialFragmentArgs build() {
      InterstitialFragmentArgs result = new InterstitialFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInterstitial(@NonNull String interstitial) {
      if (interstitial == null) {
        throw new IllegalArgumentException("Argument \"interstitial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("interstitial", interstitial);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQuestionId(@Nullable String questionId) {
      // Puts the key even for null, so args built after this call hold a questionId key.
      this.arguments.put("questionId", questionId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getInterstitial() {
      return (String) arguments.get("interstitial");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getQuestionId() {
      return (String) arguments.get("questionId");
    }

  }
}
