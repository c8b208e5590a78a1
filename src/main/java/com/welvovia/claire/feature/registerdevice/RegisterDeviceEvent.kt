/*
 * One-shot event sent once device registration succeeds, used to open the success screen.
 */
package com.welvovia.claire.feature.registerdevice

import com.welvovia.claire.core.android.Event

sealed interface RegisterDeviceEvent : Event {
	object NavigateToRegisterSuccess : RegisterDeviceEvent
}
