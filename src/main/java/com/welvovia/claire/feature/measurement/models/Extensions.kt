/*
 * Translates each BatteryLevel into display properties: title text, title color, icon and an
 * optional warning message. CRITICAL and LOW share the red color, the low icon and the warning
 * message, while higher levels get blue and no message.
 */
package com.welvovia.claire.feature.measurement.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.welvovia.claire.core.views.theme.color_battery_state_red
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.feature.measurement.R

/**
 * This when has no else branch, so adding a BatteryLevel value will fail to compile until it is
 * mapped here.
 */
val BatteryLevel.titleResId: Int
    get() = when (this) {
        BatteryLevel.CRITICAL -> R.string.app_info_battery_status_critical
        BatteryLevel.LOW -> R.string.app_info_battery_status_low
        BatteryLevel.MEDIUM -> R.string.app_info_battery_status_medium
        BatteryLevel.HIGH -> R.string.app_info_battery_status_high
        BatteryLevel.FULL -> R.string.app_info_battery_status_full
    }

/**
 * Returns a raw Long color value from the theme. Because of the else branch, any new level
 * defaults to blue.
 */
val BatteryLevel.titleColor: Color
    get() = when (this) {
        BatteryLevel.CRITICAL,
        BatteryLevel.LOW,
        -> color_battery_state_red
        else -> color_darkish_blue
    }

val BatteryLevel.imageResId: Int
    @DrawableRes
    get() = when (this) {
        BatteryLevel.CRITICAL,
        BatteryLevel.LOW,
        -> R.drawable.battery_low
        // Only MEDIUM uses the middle icon. HIGH and FULL share the full icon.
        BatteryLevel.MEDIUM -> R.drawable.battery_mid
        BatteryLevel.HIGH,
        BatteryLevel.FULL,
        -> R.drawable.battery_hi
    }

/**
 * A null result means no warning message should be shown for this level.
 */
val BatteryLevel.messageResId: Int?
    @StringRes
    get() = when (this) {
        BatteryLevel.CRITICAL,
        BatteryLevel.LOW,
        -> R.string.battery_state_low_message
        else -> null
    }
