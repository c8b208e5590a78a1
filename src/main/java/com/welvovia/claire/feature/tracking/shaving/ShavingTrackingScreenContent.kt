/*
 * Renders the shaving tracking questionnaire as a horizontally centered, lazily laid out column.
 * The class keeps the current toggle selections, the beard style spinner, whether the continue
 * button is enabled and one callback per answer, all fixed at construction. Because it implements
 * a composable function type, callers draw it by invoking the instance itself. Each invocation
 * passes those values through unchanged to ShavingTrackingContent, which supplies the column's
 * items.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ImageToggleViewUi
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.data.shaving.models.ShavingMoment
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction
import com.welvovia.claire.data.shaving.models.ShavingSkinTension
import com.welvovia.claire.data.shaving.models.ShavingWay

/**
 * Every property is a read-only val, so showing new selections or a new continue-button state
 * takes a new instance built with those values.
 */
class ShavingTrackingScreenContent(
    private val showAllQuestions: Boolean,
    private val stateShavingMoment: List<ImageToggleViewUi>,
    private val onShavingMomentChanged: (ShavingMoment) -> Unit,
    private val stateShavingWay: List<ImageToggleViewUi>,
    private val onShavingWayChanged: (ShavingWay) -> Unit,
    private val stateShavingSkinReaction: List<ImageToggleViewUi>,
    private val onShavingSkinReactionChanged: (ShavingSkinReaction) -> Unit,
    private val stateShavingSkinTension: List<ImageToggleViewUi>,
    private val onShavingSkinTensionChanged: (ShavingSkinTension) -> Unit,
    private val beardStyleSpinner: SpinnerList,
    private val onSpinnerValueChanged: (String, Int) -> Unit,
    private val isContinueButtonEnabled: Boolean,
    private val onContinueButtonClicked: () -> Unit
) : @Composable () -> Unit {
    /**
     * The annotation on the override must match the composable function supertype, so the instance
     * can be called from composition.
     */
    @Composable
    override fun invoke() {
        // Arguments are positional, and the four toggle-state lists share one type, so swapping
        // two of them would still compile but show the wrong answers.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            content = ShavingTrackingContent(
                showAllQuestions,
                stateShavingMoment,
                onShavingMomentChanged,
                stateShavingWay,
                onShavingWayChanged,
                stateShavingSkinReaction,
                onShavingSkinReactionChanged,
                stateShavingSkinTension,
                onShavingSkinTensionChanged,
                beardStyleSpinner,
                onSpinnerValueChanged,
                isContinueButtonEnabled,
                onContinueButtonClicked
            )
        )
    }
}
