/*
 * A sealed Event set whose only member is the stateless singleton Dismiss.
 */
package com.welvovia.claire.feature.skinstatus.screens.favorites

import com.welvovia.claire.core.android.Event

sealed interface SkinCardFavoritesEvent: Event {
    data object Dismiss: SkinCardFavoritesEvent
}
