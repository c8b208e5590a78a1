/*
 * Creates the interstitial screen's self-navigation action, which reopens the screen with an
 * interstitial value and an optional question id. The factory method requires the interstitial.
 * Setters on the returned action can change either value before a navigator reads getArguments and
 * getActionId. Bundle keys match the names that InterstitialFragmentArgs.fromBundle reads.
 */
package com.welvovia.claire.ui.interstitials;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;
import java.util.HashMap;

public class InterstitialFragmentDirections {
  private InterstitialFragmentDirections() {
  }

  @NonNull
  public static ActionInterstitialFragmentSelf actionInterstitialFragmentSelf(@NonNull String interstitial) {
    return new ActionInterstitialFragmentSelf(interstitial);
  }

  /**
   * Holds the action's arguments by name. The constructor always puts interstitial, and questionId
   * appears only after setQuestionId.
   */
  public static class ActionInterstitialFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionInterstitialFragmentSelf(@NonNull String interstitial) {
      // Rejects null at runtime, so every action holds a non-null interstitial from the start.
      if (interstitial == null) {
        throw new IllegalArgumentException("Argument \"interstitial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("interstitial", interstitial);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInterstitialFragmentSelf setInterstitial(@NonNull String interstitial) {
      if (interstitial == null) {
        throw new IllegalArgumentException("Argument \"interstitial\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("interstitial", interstitial);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInterstitialFragmentSelf setQuestionId(@Nullable String questionId) {
      // Null is accepted and stored under the key; getArguments then writes it as a null string.
      this.arguments.put("questionId", questionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. Example: actionInterstitialFragmentSelf("a") with no
      // setter gives interstitial "a" and questionId null; after setQuestionId("q") it gives "q".
      Bundle __result = new Bundle();
      // Always true here, since the constructor puts this key.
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
    public int getActionId() {
      // Every instance returns the same id, so it never tells two actions of this class apart.
      return R.id.action_interstitialFragment_self;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionInterstitialFragmentSelf that = (ActionInterstitialFragmentSelf) object;
      // Key presence counts: an action that never had setQuestionId differs from one given
      // setQuestionId(null), though both getters return null.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getInterstitial() != null ? getInterstitial().hashCode() : 0);
      result = 31 * result + (getQuestionId() != null ? getQuestionId().hashCode() : 0);
      // Same 31-based fold as the args class, with the action id added last.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInterstitialFragmentSelf(actionId=" + getActionId() + "){"
          + "interstitial=" + getInterstitial()
          + ", questionId=" + getQuestionId()
          + "}";
    }
  }

}
