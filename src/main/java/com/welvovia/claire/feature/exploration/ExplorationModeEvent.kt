/*
 * Events for exploration mode, where Dismiss is the only case.
 */
package com.welvovia.claire.feature.exploration

import com.welvovia.claire.core.android.Event

sealed interface ExplorationModeEvent : Event {

    data object Dismiss : ExplorationModeEvent
}
