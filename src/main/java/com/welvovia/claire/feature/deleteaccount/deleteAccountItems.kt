/*
 * Adds the screen's four static content blocks to a lazy list in display order.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Buttons and loading indicators are not added here.
 */
internal fun LazyListScope.deleteAccountItems() {
    item { IntroImage() }
    item { ConfirmationText() }
    item { ReturnInstructionsText() }
    item { DeviceArrivalText() }
}
