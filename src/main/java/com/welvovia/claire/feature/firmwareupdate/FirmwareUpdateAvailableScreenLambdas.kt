/*
 * A composable value of the update-available screen whose two callbacks do nothing.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.runtime.Composable

internal val firmwareUpdateAvailableScreenContent = @Composable { FirmwareUpdateAvailableScreen({}, {}) }
