/*
 * Composable that passes only the itch value from the view state, with the selection callback, to
 * AllergyItchinessSelection.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.runtime.Composable

@Composable
fun AllergyItchSelectionContent(
    viewState: AllergyTrackingViewState,
    onAllergyItchSelected: (Int) -> Unit,
) {
    AllergyItchinessSelection(
        viewState.allergyItch,
        onAllergyItchSelected,
    )
}
