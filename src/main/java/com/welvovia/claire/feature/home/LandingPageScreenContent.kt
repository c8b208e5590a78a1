/*
 * Builds the home landing page as one vertical lazy list whose sections are chosen by boolean
 * flags and list contents. The top section always comes first and the last-measurement section
 * always comes last. Between them, in fixed order, come interstitials, speedometers, highlights,
 * one row per feature button, and exploration mode. Each section is a small object built from its
 * inputs, and its Content extension is called with that object as receiver. The class below stores
 * the same inputs and passes them to the function when invoked.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welvovia.claire.feature.home.composables.InterstitialCardInfo
import com.welvovia.claire.feature.home.models.SkinParameterUI

@Composable
internal fun landingPageScreenContent(
    interstitials: List<InterstitialCardInfo>,
    isSkinReportAvailable: Boolean,
    isHighlightsAvailable: Boolean,
    featureButtonsState: List<FeatureButtonState>,
    isExplorationModeAvailable: Boolean,
    viewState: LandingPageViewState?,
    onInterstitialDismiss: (Long) -> Unit,
    onInterstitialClick: (Long) -> Unit,
    skinSectionData: SkinSectionData?,
    showAddHighlightsButton: Boolean,
    onEditFavorites: () -> Unit,
    skinCardHighlights: List<SkinParameterUI>,
    onFavoriteClicked: (Int?) -> Unit,
    isDiscoveryForExplorationModeInProgress: Boolean,
    onExplorationModeClick: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {

        item {
            // viewState may be null here, and it is passed unchanged to both the top and the
            // last-measurement sections.
            with(LandingPageTopItem(viewState)) { Content() }
        }

        // An empty list skips this item entirely, so no empty interstitial slot is laid out; all
        // cards share this one item.
        if (interstitials.isNotEmpty())
            item {
                with(InterstitialItem(
                    interstitials = interstitials,
                    onInterstitialDismiss = onInterstitialDismiss,
                    onInterstitialClick = onInterstitialClick
                )) { Content() }
            }

        if (isSkinReportAvailable)
            item {
                with(SpeedometersItem(
                    skinSectionData = skinSectionData!!
                )) { Content() }
            }

        if (isHighlightsAvailable) {
            item {
                with(HighlightsItem(
                    showAddHighlightsButton = showAddHighlightsButton,
                    onEditFavorites = onEditFavorites,
                    skinCardHighlights = skinCardHighlights,
                    onFavoriteClicked = onFavoriteClicked
                )) { Content() }
            }
        }

        // Each entry becomes its own lazy item. With every flag false, no interstitials and two
        // buttons, the list holds four items: top, two buttons, last measurement.
        featureButtonsState.forEach {
            item { with(FeatureButtonItem(it)) { Content() } }
        }

        if (isExplorationModeAvailable) {
            item {
                with(ExplorationModeItem(
                    isDiscoveryForExplorationModeInProgress = isDiscoveryForExplorationModeInProgress,
                    onExplorationModeClick = onExplorationModeClick
                )) { Content() }
            }
        }

        item {
            with(LastMeasurementItem(viewState)) { Content() }
        }
    }
}

/**
 * Holds every input of landingPageScreenContent as private fields, so the screen can be built once
 * and rendered later by calling the instance.
 */
internal class LandingPageScreenContent(
    private val interstitials: List<InterstitialCardInfo>,
    private val isSkinReportAvailable: Boolean,
    private val isHighlightsAvailable: Boolean,
    private val featureButtonsState: List<FeatureButtonState>,
    private val isExplorationModeAvailable: Boolean,
    private val viewState: LandingPageViewState?,
    private val onInterstitialDismiss: (Long) -> Unit,
    private val onInterstitialClick: (Long) -> Unit,
    private val skinSectionData: SkinSectionData?,
    private val showAddHighlightsButton: Boolean,
    private val onEditFavorites: () -> Unit,
    private val skinCardHighlights: List<SkinParameterUI>,
    private val onFavoriteClicked: (Int?) -> Unit,
    private val isDiscoveryForExplorationModeInProgress: Boolean,
    private val onExplorationModeClick: () -> Unit
) {
    /**
     * Passes each field under the same parameter name. A new function parameter without a default
     * must be added here too, or this call no longer compiles.
     */
    @Composable
    operator fun invoke() = landingPageScreenContent(
        interstitials = interstitials,
        isSkinReportAvailable = isSkinReportAvailable,
        isHighlightsAvailable = isHighlightsAvailable,
        featureButtonsState = featureButtonsState,
        isExplorationModeAvailable = isExplorationModeAvailable,
        viewState = viewState,
        onInterstitialDismiss = onInterstitialDismiss,
        onInterstitialClick = onInterstitialClick,
        skinSectionData = skinSectionData,
        showAddHighlightsButton = showAddHighlightsButton,
        onEditFavorites = onEditFavorites,
        skinCardHighlights = skinCardHighlights,
        onFavoriteClicked = onFavoriteClicked,
        isDiscoveryForExplorationModeInProgress = isDiscoveryForExplorationModeInProgress,
        onExplorationModeClick = onExplorationModeClick
    )
}
