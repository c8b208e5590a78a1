/*
 * Stores a click callback and draws the firmware update card when invoked with a lazy item scope.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders the firmware update card.
 */
class FirmwareUpdateItem(private val onFirmwareUpdateClick: () -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The card's lambda calls the stored callback.
        FirmwareUpdateCard({ onFirmwareUpdateClick() })
    }
}
