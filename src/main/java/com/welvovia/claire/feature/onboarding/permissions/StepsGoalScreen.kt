/*
 * Shows the onboarding step where the user picks a daily step goal. The stateful overload collects
 * view state from the view model and sends navigation events to the caller. It also turns error
 * messages into snackbars and hands the view model's handlers to the stateless overload. The
 * stateless overload finds the picker position of the current goal and wraps the content in a
 * scaffold under an overlay shown while saving. The preview feeds it a fixed list built from the
 * step tracking goals.
 */
package com.welvovia.claire.feature.onboarding.permissions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.NumberPickerComp
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.user.models.OnboardingState

@Composable
fun StepsGoalScreen(
    viewModel: StepsGoalViewModel,
    navigateByOnboardingState: (onboardingState: OnboardingState) -> Unit
) {
    /** view state */
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    /** snackbar */
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    /** event handler */
    OnEvent(viewModel.event) { event ->
        when (event) {
            is StepsGoalEvent.NavigationEvent -> {
                // The destination is chosen by the caller from the onboarding state carried by the
                // event.
                navigateByOnboardingState(event.onboardingState)
            }
        }
    }

    /** collect error messages */
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once and runs while the screen is composed;
        // showSnackbar suspends until each snackbar is dismissed, so messages are shown one after
        // another.
        viewModel.errorMessage.collect {
            snackbarHostState.showSnackbar(message = it.asString(context))
        }
    }

    /** from here on let ViewModel decide how to handle user events */
    val onStepsGoalChanged = remember(viewModel) { viewModel::onStepsGoalChanged }
    // Remembering the method references keyed on the view model keeps the same lambda instances
    // across recompositions while the view model stays the same.
    val onStepsGoalConfirm = remember(viewModel) { viewModel::onStepsGoalConfirmation }
    StepsGoalScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onStepsGoalChanged = onStepsGoalChanged,
        onStepsGoalConfirm = onStepsGoalConfirm
    )
}

@Composable
fun StepsGoalScreen(
    viewState: StepsGoalViewState,
    snackbarHostState: SnackbarHostState,
    onStepsGoalChanged: (Int) -> Unit,
    onStepsGoalConfirm: () -> Unit
) {
    // index of the current goal in the picker, first entry if not found
    val pickerIndex = viewState.stepsGoalList
        .indexOfFirst { it.first == viewState.currentStepsGoal }
        .coerceAtLeast(0)
    // The overlay covers the whole scaffold, snackbar host included, while isSaving is true.
    ProgressOverlay(isLoading = viewState.isSaving) {
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent
        ) { paddingValues ->
            // individually handled content
            StepsGoalScreenContent(
                paddingValues = paddingValues,
                viewState = viewState,
                pickerIndex = pickerIndex,
                onStepsGoalChanged = onStepsGoalChanged,
                onStepsGoalConfirm = onStepsGoalConfirm
            )
        }
    }
}

@Preview(
    name = "neutral",
    showBackground = true
)
@Composable
fun Preview_StepsGoalScreen() {
    // Each goal is paired with its plain number as label, e.g. 5000 becomes (5000, "5000"), and
    // the picker matches currentStepsGoal against the first element.
    val data = Constants.StepTracking.goals.map {
        Pair(it, it.toString())
    }
    val viewState = StepsGoalViewState(
        stepsGoalList = data,
        currentStepsGoal = 5000
    )
    SkinlyTheme {
        val snackbarHostState = SnackbarHostState()
        StepsGoalScreen(
            viewState = viewState,
            snackbarHostState = snackbarHostState,
            onStepsGoalChanged = { /* Preview doesn't need implementation */ },
            onStepsGoalConfirm = { /* Preview doesn't need implementation */ }
        )
    }
}

/**
 * The goal picker (an index into stepsGoalList) with its title and the confirming button.
 */
@Composable
private fun StepsGoalScreenContent(
    paddingValues: PaddingValues,
    viewState: StepsGoalViewState,
    pickerIndex: Int,
    onStepsGoalChanged: (Int) -> Unit,
    onStepsGoalConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSemiBoldText(text = stringResource(id = R.string.step_goal_title), textAlign = TextAlign.Center)
        if (viewState.stepsGoalList.isNotEmpty()) {
            NumberPickerComp(
                displayValues = viewState.stepsGoalList,
                wrapSelectorWheel = false,
                selectedIndex = pickerIndex,
                onIndexSelected = onStepsGoalChanged
            )
        }
        PrimaryButton(text = stringResource(id = R.string.general_continue_button), onClick = onStepsGoalConfirm)
    }
}
