/*
 * Builds the allergy tracking form as one scrollable column: an explanatory line, the tracking
 * date, severity selection, an optional itch selection, a treatment checkbox, an edit button, a
 * save button and a final cancel button. Every displayed value is read from
 * AllergyTrackingViewState, and every user action goes straight out through a constructor
 * callback. The class keeps no state of its own. It only passes the shared isPresentingDialog flag
 * on to CancelAction. Callers construct it with its inputs and then invoke it from a composable to
 * emit the UI.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.WhiteCapsuleButton
import java.time.LocalDate

internal class AllergyTrackingContent(
    private val paddingValues: PaddingValues,
    private val trackingDate: LocalDate,
    private val viewState: AllergyTrackingViewState,
    private val onAllergySeveritySelected: (Int) -> Unit,
    private val onCheckboxChecked: (Boolean) -> Unit,
    private val onEditClicked: () -> Unit,
    private val onSaveButtonClicked: () -> Unit,
    private val onAllergyItchSelected: (Int) -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelButtonClicked: () -> Unit
) {

    /**
     * Because invoke is an operator, an instance is rendered by calling it like a function, for
     * example AllergyTrackingContent(...)() inside another composable.
     */
    @Composable
    operator fun invoke() {
        // The padding supplied by the caller is applied to the list, so the form stays clear of
        // whatever surrounds it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
        ) {
            // The whole form is a single lazy item, so it scrolls as one block rather than row by
            // row.
            item {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DefaultRegularText(
                        modifier = Modifier.padding(horizontal = 50.dp),
                        text = stringResource(id = R.string.allergy_subline),
                        textAlign = TextAlign.Center
                    )
                    DefaultRegularText(
                        modifier = Modifier.padding(vertical = 36.dp),
                        text = trackingDate.getFullLocaleDate(),
                        textAlign = TextAlign.Center,
                        textSize = TextSize.LARGE.sp
                    )
                    AllergySeveritySelection(
                        severity = viewState.allergySeverity,
                        onAllergySeveritySelected = onAllergySeveritySelected
                    )

                    // The itch selection is shown only while viewState.showAllergyItch is true,
                    // and it receives the whole view state rather than a single field.
                    Visibility(visible = viewState.showAllergyItch) {
                        AllergyItchSelectionContent(viewState, onAllergyItchSelected)
                    }

                    // The checkbox reflects isMedicationUsed. Toggling it only reports the new
                    // Boolean through onCheckboxChecked, and nothing here changes the view state.
                    AllergyTreatment(viewState.isMedicationUsed, onCheckboxChecked)

                    TextButton(
                        modifier = Modifier
                            .padding(vertical = 16.dp),
                        onClick = onEditClicked,
                    ) {
                        DefaultRegularText(
                            text = stringResource(id = R.string.DxSR06),
                            textSize = TextSize.LARGE.sp,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Only the label depends on the flow: save-and-continue inside the measurement
                    // flow, plain save otherwise. The click handler is the same in both cases.
                    val saveString = if (viewState.isInMeasurementFlow) {
                        stringResource(id = R.string.allergy_save_and_continue)
                    } else {
                        stringResource(id = R.string.daysy_save)
                    }
                    // Whether saving is possible is decided entirely by
                    // viewState.isSaveButtonEnabled.
                    WhiteCapsuleButton(
                        text = saveString,
                        isEnabled = viewState.isSaveButtonEnabled,
                        onClick = onSaveButtonClicked
                    )

                    // The click handler is a CancelAction built from the view state, the shared
                    // dialog flag and the cancel callback, instead of onCancelButtonClicked
                    // directly.
                    TextButton(
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 36.dp),
                        onClick = CancelAction(
                            viewState = viewState,
                            isPresentingDialog = isPresentingDialog,
                            onCancelButtonClicked = onCancelButtonClicked
                        )
                    ) {
                        SkipOrCancelLabel(viewState = viewState)
                    }
                }
            }
        }
    }
}
