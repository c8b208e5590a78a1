/*
 * Defines the one-off UI events the interstitial screen emits, as a closed set of Event types.
 */
package com.welvovia.claire.feature.interstitial

import com.welvovia.claire.core.android.Event

sealed interface InterstitialUiEvent : Event {

    data object Dismiss : InterstitialUiEvent
    /**
     * Carries the target as a raw string; it is not parsed or checked here.
     */
    data class OpenURL(val url: String) : InterstitialUiEvent
    data object NavigateToAddressInfo : InterstitialUiEvent
    data object NavigateToFitbitPermission : InterstitialUiEvent
}
