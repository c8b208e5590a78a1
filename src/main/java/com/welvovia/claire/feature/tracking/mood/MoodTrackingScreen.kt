package com.welvovia.claire.feature.tracking.mood

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.CustomCheckBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.NativeConfirmationDialog
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_mood_state_text
import com.welvovia.claire.data.mood.MoodQuality
import java.time.LocalDate
import kotlinx.coroutines.launch
import com.welvovia.claire.core.views.R as CoreViewsR

@Composable
fun MoodTrackingScreen(
    viewModel: MoodTrackingViewModel,
    onCancelButtonClicked: () -> Unit
) {
    MoodTrackingScreen(
        trackingDate = viewModel.trackingDate.collectAsStateWithLifecycle().value,
        viewState = viewModel.viewState.collectAsStateWithLifecycle().value,
        onMoodQualitySelected = viewModel::onMoodQualitySelected,
        onCheckboxChecked = viewModel::setIsSick,
        onSkipTracking = viewModel::onSkipTracking,
        message = viewModel.errorMessage.collectAsStateWithLifecycle().value,
        resetErrorMessage = viewModel::resetErrorMessage,
        onSaveButtonClicked = viewModel::onSaveTracking,
        onCancelButtonClicked = onCancelButtonClicked
    )
}

@Composable
fun MoodTrackingScreen(
    trackingDate: LocalDate,
    viewState: MoodTrackingViewState,
    onMoodQualitySelected: (Int) -> Unit,
    onCheckboxChecked: (Boolean) -> Unit,
    onSkipTracking: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    val confirmation = DialogConfirmation(
        titleResId = R.string.mood_skip_confirm_title,
        messageResId = R.string.mood_skip_confirm_message,
        actionButtonResId = R.string.mood_skip
    )
    val isPresentingDialog = remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.ic_sunset),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_sunset_valley),
                contentDescription = "mountains",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = { MoodTrackingTitleBar() },
            backgroundColor = Color.Transparent
        ) { paddingValues ->

            LaunchedEffect(message) {
                if (message != null) {
                    resetErrorMessage()
                    coroutineScope.launch {
                        scaffoldState.snackbarHostState.showSnackbar(message = message.toString(context))
                    }
                }
            }

            ProgressOverlay(isLoading = viewState.isLoading || viewState.isSaving, color = Color.White) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DefaultRegularText(text = stringResource(R.string.mood_subline), textAlign = TextAlign.Center)
                    DefaultRegularText(
                        text = trackingDate.getFullLocaleDate(),
                        textAlign = TextAlign.Center,
                        textSize = TextSize.LARGE.sp,
                        modifier = Modifier.padding(vertical = 36.dp)
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        SmileyRatingView(
                            imageActiveResId = R.drawable.smiley_very_bad,
                            imageInactiveResId = R.drawable.ic_smiley_0,
                            tintColorInactive = color_mood_state_text,
                            textResId = CoreViewsR.string.mood_level_0,
                            isActive = viewState.quality == MoodQuality.SAD,
                            id = MoodQuality.SAD.value,
                            onClick = onMoodQualitySelected
                        )
                        SmileyRatingView(
                            imageActiveResId = R.drawable.smiley_fairly_bad,
                            imageInactiveResId = R.drawable.ic_smiley_1,
                            tintColorInactive = color_mood_state_text,
                            textResId = CoreViewsR.string.mood_level_1,
                            isActive = viewState.quality == MoodQuality.STRESSED,
                            id = MoodQuality.STRESSED.value,
                            onClick = onMoodQualitySelected
                        )
                        SmileyRatingView(
                            imageActiveResId = R.drawable.smiley_neutral,
                            imageInactiveResId = R.drawable.ic_smiley_2,
                            tintColorInactive = color_mood_state_text,
                            textResId = CoreViewsR.string.mood_level_2,
                            isActive = viewState.quality == MoodQuality.OKAY,
                            id = MoodQuality.OKAY.value,
                            onClick = onMoodQualitySelected
                        )
                        SmileyRatingView(
                            imageActiveResId = R.drawable.smiley_fairly_good,
                            imageInactiveResId = R.drawable.ic_smiley_3,
                            tintColorInactive = color_mood_state_text,
                            textResId = CoreViewsR.string.mood_level_3,
                            isActive = viewState.quality == MoodQuality.HAPPY,
                            id = MoodQuality.HAPPY.value,
                            onClick = onMoodQualitySelected
                        )
                        SmileyRatingView(
                            imageActiveResId = R.drawable.smiley_very_good,
                            imageInactiveResId = R.drawable.ic_smiley_4,
                            tintColorInactive = color_mood_state_text,
                            textResId = CoreViewsR.string.mood_level_4,
                            isActive = viewState.quality == MoodQuality.EXCITED,
                            id = MoodQuality.EXCITED.value,
                            onClick = onMoodQualitySelected
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 36.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CustomCheckBox(
                            checked = viewState.isSick,
                            onCheckedChange = onCheckboxChecked
                        )
                        if (viewState.isSick) {
                            DefaultSemiBoldText(
                                modifier = Modifier.padding(start = 16.dp),
                                text = stringResource(R.string.mood_sick_description)
                            )
                        } else {
                            DefaultRegularText(
                                modifier = Modifier.padding(start = 16.dp),
                                text = stringResource(R.string.mood_sick_description)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))

                    val saveText =
                        if (viewState.isInMeasurementFlow) R.string.daysy_save_and_continue else R.string.daysy_save
                    WhiteCapsuleButton(
                        text = stringResource(saveText),
                        isEnabled = viewState.isSaveButtonEnabled,
                        onClick = onSaveButtonClicked
                    )
                    // In the measurement flow skipping needs confirmation, otherwise the screen is just cancelled
                    TextButton(
                        onClick = if (viewState.isInMeasurementFlow) {
                            { isPresentingDialog.value = true }
                        } else {
                            onCancelButtonClicked
                        },
                        modifier = Modifier.padding(vertical = 36.dp)
                    ) {
                        val cancelText =
                            if (viewState.isInMeasurementFlow) R.string.daysy_skip else R.string.daysy_cancel
                        DefaultRegularText(text = stringResource(cancelText), color = Color.White)
                    }
                }

                if (isPresentingDialog.value) {
                    NativeConfirmationDialog(
                        isPresentingDialog = isPresentingDialog,
                        dialogConfirmation = confirmation,
                        onActionButtonClick = onSkipTracking
                    )
                }
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun Preview_MoodTrackingScreen() {
    SkinlyTheme {
    }
}
