/*
 * Renders the home landing page in Jetpack Compose from view-model state. The first overload
 * collects each of the view model's state streams and passes their current values, plus the view
 * model's handlers as method references, to the second overload. That overload builds a Scaffold
 * with a titled app bar and wraps landingPageScreenContent in a ProgressOverlay. The other
 * composables and helpers format the pieces that content can show: the weekly measurement summary,
 * the study phase or activity line, last-sync and feature-unlock notes, and the exploration-mode
 * row. A preview builds a sample state.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_colorPrimaryDark
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.measurements.UserActivityInfo
import com.welvovia.claire.data.study.Phase
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.feature.home.composables.ExplorationFeatureButton
import com.welvovia.claire.feature.home.composables.InterstitialCardInfo
import com.welvovia.claire.feature.home.composables.WeekDayIndicator
import com.welvovia.claire.feature.home.models.SkinParameterUI

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@Composable
fun LandingPageScreen(
    viewModel: LandingPageViewModel,
) {
    // Each stream is read through collectAsStateWithLifecycle and unwrapped with .value, so a
    // change in any one of them recomposes this function and re-invokes the stateless overload
    // with fresh values.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle().value
    val interstitials = viewModel.interstitials.collectAsStateWithLifecycle().value
    val isSkinReportAvailable = viewModel.isSkinReportAvailable.collectAsStateWithLifecycle().value
    val skinSectionData = viewModel.skinSectionData.collectAsStateWithLifecycle().value
    val isHighlightsAvailable = viewModel.isHighlightsAvailable.collectAsStateWithLifecycle().value
    val showAddHighlightsButton = viewModel.showAddHighlightsButton.collectAsStateWithLifecycle().value
    val skinCardHighlights = viewModel.skinCardHighlights.collectAsStateWithLifecycle().value
    val featureButtonsState = viewModel.featureButtonsState.collectAsStateWithLifecycle().value
    val isExplorationModeAvailable = viewModel.isExplorationModeAvailable.collectAsStateWithLifecycle().value
    val isDiscoveryForExplorationModeInProgress = viewModel.isDiscoveryForExplorationModeInProgress.collectAsStateWithLifecycle().value
    LandingPageScreen(
        viewState = viewState,
        interstitials = interstitials,
        onInterstitialDismiss = viewModel::onInterstitialDismiss,
        onInterstitialClick = viewModel::onInterstitialClick,
        isSkinReportAvailable = isSkinReportAvailable,
        skinSectionData = skinSectionData,
        isHighlightsAvailable = isHighlightsAvailable,
        showAddHighlightsButton = showAddHighlightsButton,
        skinCardHighlights = skinCardHighlights,
        onFavoriteClicked = viewModel::onFavoriteClicked,
        featureButtonsState = featureButtonsState,
        isExplorationModeAvailable = isExplorationModeAvailable,
        isDiscoveryForExplorationModeInProgress = isDiscoveryForExplorationModeInProgress,
        onExplorationModeClick = viewModel::onExplorationModeClick,
        onEditFavorites = viewModel::onEditFavorites,
    )
}

/**
 * Stateless form of the screen, which holds no state of its own. It receives all data and
 * callbacks as parameters, so previews can drive it with fixed values.
 */
@Composable
fun LandingPageScreen(
    viewState: LandingPageViewState?,
    interstitials: List<InterstitialCardInfo>,
    onInterstitialDismiss: (interstitialId: Long) -> Unit,
    onInterstitialClick: (interstitialId: Long) -> Unit,
    isSkinReportAvailable: Boolean,
    skinSectionData: SkinSectionData,
    isHighlightsAvailable: Boolean,
    onEditFavorites: () -> Unit,
    showAddHighlightsButton: Boolean,
    skinCardHighlights: List<SkinParameterUI>,
    onFavoriteClicked: (favoriteProductClaimId: Int?) -> Unit,
    featureButtonsState: List<FeatureButtonState>,
    isExplorationModeAvailable: Boolean,
    isDiscoveryForExplorationModeInProgress: Boolean,
    onExplorationModeClick: () -> Unit,
) {
    // The content lambda ignores the padding values the Scaffold supplies, and only
    // systemBarsPadding on the Scaffold itself insets the page.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            ColoredAppBar(title = getScreenTitle(state = viewState))
        },
        content = { _ ->
            ProgressOverlay(isLoading = viewState?.showInitialLoading == true) {
                // All data and callbacks are forwarded unchanged. Loading is shown only when
                // showInitialLoading is exactly true, so a null viewState renders the content
                // without the overlay.
                landingPageScreenContent(
                    viewState = viewState,
                    interstitials = interstitials,
                    isSkinReportAvailable = isSkinReportAvailable,
                    isHighlightsAvailable = isHighlightsAvailable,
                    featureButtonsState = featureButtonsState,
                    isExplorationModeAvailable = isExplorationModeAvailable,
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
        }
    )
}

/**
 * Substitutes the user name into the home_title format string. A null state or null name yields an
 * empty string, so the title still formats with no name.
 */
@Composable
private fun getScreenTitle(state: LandingPageViewState?) =
    String.format(
        stringResource(id = R.string.home_title),
        state?.userName ?: ""
    )


/**
 * Header block on the primary-variant background. It shows this week's measurement count, then
 * either the study view or the default activity view, then one indicator per measurement day.
 */
@Composable
fun LandingPageTopView(state: LandingPageViewState?) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.primaryVariant)
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DefaultSemiBoldText(
            text = getNumberOfMeasurementsThisWeek(state = state),
            color = Color.White
        )
        // Only a true flag selects the study view. A null state or null flag falls through to
        // DefaultStudyStateView.
        if (state?.isParticipatingInStudy == true) {
            StudyAtHomeView(state = state)
        } else {
            DefaultStudyStateView(state)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween spreads the day indicators across the full width. A null state or list
            // leaves the row empty but keeps its 20dp vertical padding.
            state?.measurementsInfo?.forEach { day ->
                WeekDayIndicator(measurementsDay = day)
            }
        }

    }
}

/**
 * Sums the measures field over every listed day and substitutes the total into the subtitle
 * format. With the preview's seven days (1, 0, 0, 0, 0, 0, 0) the total is 1. A null state or list
 * gives 0.
 */
@Composable
private fun getNumberOfMeasurementsThisWeek(state: LandingPageViewState?): String {
    val measures = state?.measurementsInfo?.sumOf { it.measures } ?: 0
    return String.format(
        stringResource(id = R.string.home_measurement_subtitle),
        measures
    )
}

/**
 * Study header with two parts. A row pairs the phase name, drawn as a white rounded chip with
 * primary-colored text, with a half-transparent days line. Below it, a linear indicator shows
 * overall study progress.
 */
@Composable
fun StudyAtHomeView(state: LandingPageViewState?) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            DefaultSemiBoldText(
                text = state?.currentStudyPhase?.phaseName ?: "",
                color = color_colorPrimary,
                textSize = TextSize.MEDIUM.sp,
                modifier = Modifier
                    .background(Color.White, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 4.dp)
            )
            DefaultSemiBoldText(
                text = getDaysText(state),
                color = Color.White,
                modifier = Modifier
                    .alpha(0.5f)
            )
        }
        // getProgress supplies a fraction rather than a percentage. The white fill is drawn over
        // the dark primary track.
        LinearProgressIndicator(
            progress = getProgress(state),
            color = Color.White,
            backgroundColor = color_colorPrimaryDark
        )
    }
}

/**
 * Chooses the days line by phase type. Inside the UNTREATED and TREATED branches, state is known
 * to be non-null because a non-null phaseType could only be read through it.
 */
@Composable
private fun getDaysText(state: LandingPageViewState?) =
    when (state?.currentStudyPhase?.phaseType) {
        PhaseType.NOT_STARTED -> {
            // The phase type that has not started shows only its label, with no day count.
            String.format("%s", stringResource(id = R.string.study_not_started))
        }
        PhaseType.UNTREATED -> {
            // For example, 180 days left gives "180 " followed by the untreated suffix string. The
            // treated branch below follows the same pattern with its own suffix.
            String.format("%d %s", state.daysLeftStudy, stringResource(id = R.string.untreated_duration_suffix))
        }
        PhaseType.TREATED -> {
            String.format("%d %s", state.daysLeftStudy, stringResource(id = R.string.treated_duration_suffix))
        }
        else -> {
            ""
        }
    }

/**
 * Scales a 0–100 percentage to the fraction the progress indicator takes. For example, a
 * studyProgress of 40 gives 0.4f. A null state or null progress gives 0f.
 */
private fun getProgress(state: LandingPageViewState?) =
    state?.studyProgress?.div(100f) ?: 0f

/**
 * Header line for users not in a study. It shows the activity percentage followed by a fixed
 * half-transparent text.
 */
@Composable
fun DefaultStudyStateView(state: LandingPageViewState?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        DefaultSemiBoldText(
            text = getUserActivity(state),
            color = Color.White,
            textSize = TextSize.MEDIUM.sp
        )
        DefaultSemiBoldText(
            text = "??",
            color = Color.White,
            modifier = Modifier
                .alpha(0.5f)
        )
    }
}

/**
 * Appends the activity resource string directly after the number with no separator. For example,
 * 80 gives "80" followed by that string. A missing state, info object or percentage counts as 0.
 */
@Composable
private fun getUserActivity(state: LandingPageViewState?): String {
    val activity = state?.userActivityInfo?.activityPercentage ?: 0
    return String.format(
        "%d%s",
        activity,
        stringResource(id = R.string.home_user_activity_info)
    )
}

/**
 * Row with the exploration-mode title and its button. The button receives the discovery flag so it
 * can reflect an ongoing device search, and each click calls onExplorationModeClick.
 */
@Composable
fun LandingPageExploration(
    isDiscoveryForExplorationModeInProgress: Boolean,
    onExplorationModeClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DefaultSemiBoldText(
            text = stringResource(id = R.string.home_explorationmode_title),
        )
        ExplorationFeatureButton(
            isDeviceDiscoveryInProgress = isDiscoveryForExplorationModeInProgress,
            onClick = { onExplorationModeClick() }
        )
    }
}

/**
 * Centered grey footer notes. Each line is drawn only when its value is non-null, so a
 * nextFeatureUnlock of 0 is still shown.
 */
@Composable
fun LastMeasurementInfo(latestSync: Long?, nextFeatureUnlock: Int?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (latestSync != null) {
            DefaultRegularText(
                text = getLastUpdateText(latestSync),
                textAlign = TextAlign.Center,
                color = color_warm_grey,
                textSize = TextSize.SMALL.sp,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        if (nextFeatureUnlock != null) {
            DefaultSemiBoldText(
                text = String.format(
                    stringResource(id = R.string.home_next_feature_unlock_at),
                    nextFeatureUnlock
                ),
                textAlign = TextAlign.Center,
                color = color_warm_grey,
                textSize = TextSize.SMALL.sp,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * latestSync is read as epoch seconds. A null value returns an empty string.
 */
@Composable
private fun getLastUpdateText(latestSync: Long?): String {
    return if (latestSync == null) "" else {
        // The date-time pattern comes from a string resource. The formatter gets the device's
        // default zone as its override zone.
        val formatter = DateTimeFormatter
            .ofPattern(stringResource(id = R.string.general_short_date_time_format))
            .withZone(ZoneOffset.systemDefault())
        // The instant is first placed at UTC, but the formatter's override zone converts it before
        // formatting. The shown time is therefore in the device's zone; for example, epoch 0 on a
        // UTC+2 device prints as 02:00 on 1 January 1970.
        String.format(
            stringResource(
                id = R.string.home_latest_sync_text,
            ),
            Instant.ofEpochSecond(latestSync).atOffset(ZoneOffset.UTC).format(
                formatter
            )
        )
    }
}


/**
 * Design-time preview that renders the stateless screen in SkinlyTheme from a hand-built state.
 */
@Preview
@Composable
fun Preview_LandingPageScreen() {
    // Seven consecutive days in which only the first has a measurement, so the weekly total works
    // out to 1.
    val days = listOf(
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 3),
            measures = 1,
            dayMeasures = 1,
            nightMeasures = null
        ),
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 4),
            measures = 0,
            dayMeasures = 0,
            nightMeasures = null
        ),
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 5),
            measures = 0,
            dayMeasures = 0,
            nightMeasures = null
        ),
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 6),
            measures = 0,
            dayMeasures = 0,
            nightMeasures = null
        ),
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 7),
            measures = 0,
            dayMeasures = 0,
            nightMeasures = null
        ),
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 8),
            measures = 0,
            dayMeasures = 0,
            nightMeasures = null
        ),
        MeasurementsDay(
            date = LocalDate.of(2023, 7, 9),
            measures = 0,
            dayMeasures = 0,
            nightMeasures = null
        )
    )
    // Sample activity info; 80 is the value getUserActivity would print as the percentage.
    val info = UserActivityInfo(80, "userActivityLevel")

    val phase = Phase(
        phaseName = "Treated",
        startDateString = "2023-04-01",
        endDateString = "2023-12-31",
    )

    // With isParticipatingInStudy false, the header path in LandingPageTopView uses
    // DefaultStudyStateView rather than StudyAtHomeView. With showInitialLoading false, the
    // preview shows content instead of the loading overlay.
    val state = LandingPageViewState(
        showInitialLoading = false,
        measurementsInfo = days,
        userName = "UserName",
        latestSync = null,
        nextFeatureUnlock = 0,
        userActivityInfo = info,
        showMeasurementReminder = false,
        isParticipatingInStudy = false,
        studyProgress = 40,
        studyStartDate = LocalDate.of(2023, 1, 1),
        studyEndDate = LocalDate.of(2023, 12, 31),
        currentStudyPhase = phase,
        studyConfiguration = null,
        nextStudyPhase = null,
        daysLeftStudy = 180,
        newStudyAvailable = false
    )

    // Callbacks are no-ops and the list inputs are empty. skinSectionData is set to its Loading
    // case, so the preview exercises the layout without real data.
    SkinlyTheme {
        LandingPageScreen(
            viewState = state,
            interstitials = listOf(),
            onInterstitialDismiss = { _ -> },
            onInterstitialClick = { _ -> },
            isSkinReportAvailable = true,
            skinSectionData = SkinSectionData.Loading,
            isHighlightsAvailable = true,
            showAddHighlightsButton = true,
            skinCardHighlights = emptyList(),
            onFavoriteClicked = {},
            featureButtonsState = listOf(),
            isExplorationModeAvailable = true,
            isDiscoveryForExplorationModeInProgress = false,
            onExplorationModeClick = {},
            onEditFavorites = {},
        )
    }
}
