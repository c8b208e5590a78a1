package com.welvovia.claire.feature.home

import androidx.compose.runtime.Composable

/**
 * Composable lambda showing the firmware update reminder with its default modifier.
 */
// The reminder's action is a no-op here.
private val singals: @Composable () -> Unit = {  FirmwareUpdateReminder {} }
