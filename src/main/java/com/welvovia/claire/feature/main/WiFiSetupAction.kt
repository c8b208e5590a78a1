/*
 * Returns a lambda that forwards each call to the Wi-Fi setup navigation callback.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable

@Composable
fun WiFiSetupAction(onNavigateToWiFiSetup: () -> Unit): () -> Unit {
    return {
        onNavigateToWiFiSetup()
    }
}
