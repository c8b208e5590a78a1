/*
 * Defines the one-time events the allergen selection screen can emit.
 */
package com.welvovia.claire.feature.tracking.allergy

import com.welvovia.claire.core.android.Event

sealed interface AllergenSelectionEvent : Event {
    object Dismiss : AllergenSelectionEvent
}
