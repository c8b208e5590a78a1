/*
 * Event type for this feature; its only case, Dismiss, carries no data.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.Event

sealed interface ProfileDataEvent : Event {
    data object Dismiss : ProfileDataEvent
}
