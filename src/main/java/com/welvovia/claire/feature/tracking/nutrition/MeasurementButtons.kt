/*
 * Lays out the two bottom buttons of the nutrition screen in a full-width, horizontally centered
 * column with 32 dp of vertical padding and 16 dp between the buttons. The save button's label and
 * the secondary button's label and behaviour all switch on isInMeasurementFlow, so the two buttons
 * stay consistent with each other.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.WhiteCapsuleButton

/**
 * The save handler is kept across recompositions until onSaveClicked changes, while the secondary
 * handler is rebuilt on every composition.
 */
@Composable
internal fun MeasurementButtons(
    viewState: NutritionViewState,
    onSaveClicked: () -> Unit,
    isPresentingDialog: MutableState<Boolean>,
    onCancelClicked: () -> Unit
) = Column(
    Modifier
        .fillMaxWidth()
        .padding(vertical = 32.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {
    // Save button
    WhiteCapsuleButton(
        text = stringResource(
            if (viewState.isInMeasurementFlow) {
                // Inside the measurement flow, the save label also announces continuing.
                R.string.nutrition_save_and_continue
            } else {
                R.string.nutrition_save_button
            }
        ),
        onClick = remember(onSaveClicked) { SaveClickAction(onSaveClicked) }
    )

    // Secondary button
    TextButton(
        onClick = CancelOrSkipAction(viewState, isPresentingDialog, onCancelClicked),
        content = { SkipOrCancelLabel(viewState) }
    )
}
