/*
 * Offers static factories for the main graph's global actions. Each returns
 * ActionOnlyNavDirections holding just one action id and an empty argument Bundle. The private
 * constructor keeps the class a holder of static methods, and StudyConsentsDirections reuses these
 * factories for the same actions.
 */
package com.welvovia.claire;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MainDirections {

    private MainDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_homeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalFallbackSetupWifiFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_fallbackSetupWifiFragment);
    }

    @NonNull
    public static NavDirections actionGlobalFallbackFirstMeasurementFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_fallbackFirstMeasurementFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAchievementsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_achievementsFragment);
    }
}
