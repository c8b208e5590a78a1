/*
 * Settings categories, each paired with a fixed integer id from 0 to 6.
 */
package com.welvovia.claire.feature.settings.models

enum class SettingsType(val id: Int) {
    ACCOUNT(0),
    TRACKING_FEATURES(1),
    FITBIT(2),
    SKINLY_FOR_2(3),
    WIFI(4),
    TECH_INFO(5),
    DELETE_ACCOUNT(6)
}
