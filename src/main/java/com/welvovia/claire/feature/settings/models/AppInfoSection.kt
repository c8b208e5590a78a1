/*
 * Settings-screen app details; strings default to empty, and lastSyncedMeasurement starts as
 * ToBeDetermined and can be reassigned.
 */
package com.welvovia.claire.feature.settings.models

data class AppInfoSection(
    val appVersion: String = "",
    val deviceModel: String = "",
    val androidVersion: String = "",
    var lastSyncedMeasurement: BackendSyncState<Long> = BackendSyncState.ToBeDetermined(),
    val buildConfig: String = "",
)
