/*
 * Exposes the main graph's four global actions under this graph's class by delegating each to
 * MainDirections. Both classes therefore return directions with the same action ids and stay in
 * step if those factories change.
 */
package com.welvovia.claire;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class StudyConsentsDirections {

    private StudyConsentsDirections() {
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
}
