/*
 * Snapshot of the allergy tracking screen: dialog and flow flags, chosen severity and itch,
 * medication use, save and skip availability, and loading or saving progress. Every field defaults
 * to false or null, so a bare instance is the empty state.
 */
package com.welvovia.claire.feature.tracking.allergy

import com.welvovia.claire.data.allergy.AllergyItch
import com.welvovia.claire.data.allergy.AllergySeverity

data class AllergyTrackingViewState(
    val shouldPresentAllergenSelectionDialog: Boolean = false,
    val isInMeasurementFlow: Boolean = false,

    val allergySeverity: AllergySeverity? = null,
    val allergyItch: AllergyItch? = null,
    val showAllergyItch: Boolean = false,

    var isMedicationUsed: Boolean = false,

    val isSaveButtonEnabled: Boolean = false,
    val canSkipAllergyHistory: Boolean = false,

    val isLoading: Boolean = false,
    val isSaving: Boolean = false
)
