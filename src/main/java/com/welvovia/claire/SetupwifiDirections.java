/*
 * Gives the one global action of the Wi-Fi setup graph as action-only directions: an action id
 * with an empty argument Bundle.
 */
package com.welvovia.claire;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SetupwifiDirections {

    private SetupwifiDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalSetupWifiConnectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_setupWifiConnectionFragment);
    }
}
