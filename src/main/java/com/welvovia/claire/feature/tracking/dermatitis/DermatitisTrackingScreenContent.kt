/*
 * Renders the dermatitis tracking form as one vertically centred scrolling list: a header, the
 * tracking date, three rating items for state, itch and forecast, then save and cancel buttons.
 * Every user choice is passed out through the constructor callbacks, so the screen owns no state
 * of its own apart from the shared dialog flag it receives. The caller must rebuild the object
 * with a fresh view state for the screen to change.
 */
package com.welvovia.claire.feature.tracking.dermatitis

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
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.WhiteCapsuleButton
import java.time.LocalDate

/**
 * Implementing the composable function type means a caller can pass an instance wherever a
 * composable lambda is expected and invoke it like a function.
 */
internal class DermatitisTrackingScreenContent(
    private val paddingValues: PaddingValues,
    private val trackingDate: LocalDate,
    private val viewState: DermatitisTrackingViewState,
    private val onDermatitisStateSelected: (value: Int) -> Unit,
    private val onDermatitisItchSelected: (value: Int) -> Unit,
    private val onDermatitisForecastSelected: (value: Int) -> Unit,
    private val onSaveButtonClicked: () -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelButtonClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The caller's padding is applied first and the extra 32 dp sides are added inside it, so
        // the content never reaches under the surrounding bars.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                DermatitisTrackingHeader()
            }

            item {
                // Each row builds a new item object on every composition, and run makes that
                // object the receiver so that its own Content is the one drawn.
                TrackingDateItem(trackingDate = trackingDate).run { Content() }
            }

            item {
                DermatitisStateItem(
                    viewState = viewState,
                    onDermatitisStateSelected = onDermatitisStateSelected
                ).run { Content() }
            }

            item {
                DermatitisItchItem(
                    viewState = viewState,
                    onDermatitisItchSelected = onDermatitisItchSelected
                ).run { Content() }
            }

            item {
                DermatitisForecastItem(
                    viewState = viewState,
                    onDermatitisForecastSelected = onDermatitisForecastSelected
                ).run { Content() }
            }

            item {
                Column(
                    modifier = Modifier.padding(vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Inside the measurement flow the label reads "save and continue", and
                    // otherwise it reads just "save".
                    val buttonText = stringResource(
                        id = if (viewState.isInMeasurementFlow) {
                            R.string.allergy_save_and_continue
                        } else R.string.allergy_save
                    )

                    // The button is disabled until the view state allows saving, and a click goes
                    // straight to the caller's callback.
                    WhiteCapsuleButton(
                        text = buttonText,
                        isEnabled = viewState.isSaveButtonEnabled,
                        width = ButtonWidth.INTRINSIC,
                        onClick = onSaveButtonClicked
                    )

                    // A new cancel action is built with the current view state on each click and
                    // then invoked at once, so the dialog flag and the cancel callback are handled
                    // there.
                    TextButton(
                        onClick = {
                            CancelButtonAction(
                                viewState = viewState,
                                isPresentingDialog = isPresentingDialog,
                                onCancelButtonClicked = onCancelButtonClicked
                            )()
                        }
                    ) {
                        CancelButtonLabel(viewState = viewState).run { Content() }
                    }
                }
            }
        }
    }
}

/**
 * Shows the subline text centred above the form.
 */
@Composable
fun DermatitisTrackingHeader() {
    DefaultRegularText(text = stringResource(R.string.dermatitis_subline), textAlign = TextAlign.Center)
}
