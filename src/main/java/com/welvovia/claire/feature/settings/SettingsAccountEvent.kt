/*
 * The only event account settings emits, a request to open account deletion.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.android.Event

sealed interface SettingsAccountEvent : Event {
    object NavigateToDeleteAccount : SettingsAccountEvent
}
