/*
 * Models the landing page's events as a sealed hierarchy, so a `when` over them can be exhaustive
 * without an else branch.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.core.android.Event

sealed interface LandingPageEvent : Event {
    object NavigateToFavorites : LandingPageEvent
    object NavigateToExplorationMode : LandingPageEvent
    /**
     * The id is nullable, so handlers must cope with a selected card that has no id.
     */
    data class FavoriteCardSelected(val id : Int?) : LandingPageEvent
    data class DeviceConnectionFailure(val errorInformation: ConnectionErrorInformation): LandingPageEvent
}
