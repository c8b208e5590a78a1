/*
 * Wraps the back callback in a composable navigation icon for the profile data app bar.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.runtime.Composable
import com.welvovia.claire.core.views.NavigationIconButton

// Navigation icon content of the profile data app bar.
internal class NavigationIconButtonLambda(
    private val onBackButtonClicked: () -> Unit,
) {
    @Composable
    fun Content() {
        // Each click calls the stored back callback.
        NavigationIconButton(onClick = onBackButtonClicked)
    }
}
