/*
 * Suspends until the given scaffold's bottom sheet finishes collapsing, so it must run inside a
 * coroutine.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun collapseBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
