/*
 * Holds string constants that name preference groups, such as device, app, push and calendar.
 */
package com.welvovia.claire.core.preferences

object Preference {
    const val DEVICE = "DEVICE"
    const val APP = "APP"
    const val PERMISSION = "PERMISSION"
    const val USER = "USER"
    const val ANALYTICS = "ANALYTICS"
    const val PUSH = "PUSH"
    const val CALENDAR = "CALENDAR"
    const val SKIN_STATUS = "SKIN_STATUS"
}
