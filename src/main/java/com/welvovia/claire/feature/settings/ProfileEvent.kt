/*
 * Navigation events the profile screen can emit, one data-free object per destination.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.android.Event

sealed interface ProfileEvent : Event {
    object NavigateToSupport : ProfileEvent
    object NavigateToLegal : ProfileEvent
    object NavigateToSettings : ProfileEvent
}
