/*
 * Lays out the flow-intensity tracking screen: a subline, the tracked date, an intensity picker,
 * cramp and skin-change questions, a menopause checkbox, and save and secondary buttons. Every
 * value shown is read from the supplied view state. Every user action goes out through a callback,
 * so this class never changes state itself. The isInMeasurementFlow flag switches both button
 * labels and which callback the secondary button calls.
 */
package com.welvovia.claire.feature.tracking.ovulation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.data.ovulation.FemaleHealthComplaint
import java.time.LocalDate

@Stable
internal class FlowIntensityContent(
    private val paddingValues: PaddingValues,
    private val trackingDate: LocalDate,
    private val viewState: FlowIntensityViewState,
    private val onFlowIntensitySelected: (Int) -> Unit,
    private val onToggleComplaint: (FemaleHealthComplaint) -> Unit,
    private val onCheckboxChecked: (Boolean) -> Unit,
    private val onSaveButtonClicked: () -> Unit,
    private val onSkipTracking: () -> Unit,
    private val onCancelButtonClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All content is a single item, so the LazyColumn treats it as one block and
            // Arrangement.Center centres that whole block vertically when it fits.
            item {
                DefaultRegularText(
                    text = stringResource(R.string.cycle_tracking_subline),
                    textAlign = TextAlign.Center,
                )

                // The tracked day is formatted with getFullLocaleDate and shown in large text,
                // with 36 dp of padding above and below.
                DefaultRegularText(
                    modifier = Modifier.padding(vertical = 36.dp),
                    text = trackingDate.getFullLocaleDate(),
                    textAlign = TextAlign.Center,
                    textSize = TextSize.LARGE.sp,
                )

                // The current intensity is passed in for display, and a selection is reported as
                // an Int through onFlowIntensitySelected; the screen only changes once the caller
                // supplies a new view state.
                FlowIntensities(viewState.flowIntensity, onFlowIntensitySelected)

                // The cramps and skin-change flags come from the view state, and a tap hands the
                // matching FemaleHealthComplaint to onToggleComplaint.
                FemaleHealthOtherQuestions(
                    hasCramps = viewState.hasCramps,
                    hasSkinChanges = viewState.hasSkinChanges,
                    onToggleComplaint = onToggleComplaint
                )

                FemaleHealthMenopause(
                    isMenopause = viewState.isMenopause,
                    onCheckboxChecked = onCheckboxChecked
                )

                // Whether the button is enabled comes from isSaveButtonEnabled. In the measurement
                // flow it reads save-and-continue, otherwise save, but onSaveButtonClicked fires
                // in both cases.
                WhiteCapsuleButton(
                    text = stringResource(
                        if (viewState.isInMeasurementFlow) R.string.daysy_save_and_continue
                        else R.string.daysy_save
                    ),
                    isEnabled = viewState.isSaveButtonEnabled,
                    onClick = { onSaveButtonClicked() },
                )

                // This button's action follows the same flag as its label: skip calls
                // onSkipTracking, and cancel calls onCancelButtonClicked.
                TextButton(
                    modifier = Modifier.padding(vertical = 36.dp),
                    onClick = {
                        if (viewState.isInMeasurementFlow) {
                            onSkipTracking()
                        } else {
                            onCancelButtonClicked()
                        }
                    }
                ) {
                    DefaultRegularText(
                        text = stringResource(
                            if (viewState.isInMeasurementFlow) R.string.daysy_skip
                            else R.string.daysy_cancel
                        ),
                        color = Color.White
                    )
                }
            }
        }
    }
}
