/*
 * Renders a settings questionnaire that shows one user question at a time over a header image,
 * either as a spinner pick or as a multi-select of pills. CycleTrackingSettingsScreen collects the
 * question, busy flag and error message from its view model. It hands them, with the view model's
 * handlers, to the stateless FemaleHealthScreen, which draws FemaleHealthSingleChoice and/or
 * FemaleHealthMultipleChoice depending on which parts of the question are set. User choices flow
 * back up only as index callbacks, and the screen redraws from whatever new values the view model
 * then emits. A SaveSettingsFinished event from the view model closes the screen through
 * onDismiss.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DefaultBoldText
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SelectablePill
import com.welvovia.claire.core.views.Spinner
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.getSpinnerOptions
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_textfield_background_light
import com.welvovia.claire.core.views.theme.color_white_two
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import com.welvovia.claire.feature.settings.models.UserQuestion
import com.welvovia.claire.feature.settings.models.femalehealth.textResource
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import kotlinx.coroutines.launch

@Composable
fun CycleTrackingSettingsScreen(
    viewModel: CycleTrackingSettingsViewModel,
    onDismiss: () -> Unit
) {
    // Each value is read through a property delegate, so a new emission from any of the three
    // flows recomposes this function and passes fresh arguments down.
    val question by viewModel.question.collectAsStateWithLifecycle()
    val isBusy by viewModel.isBusy.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // A SaveSettingsFinished event ends the screen through the same onDismiss the close button
    // uses, so a finished save and a manual close leave the same way.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            CycleTrackingSettingsEvent.SaveSettingsFinished -> onDismiss()
        }
    }

    // The close button goes straight to onDismiss, while back, spinner, pill and continue input
    // all go through the view model.
    FemaleHealthScreen(
        onBackButtonClicked = viewModel::onBackButtonClicked,
        onCloseButtonClicked = onDismiss,
        question = question,
        onSpinnerValueChanged = viewModel::onSpinnerValueChanged,
        onMultipleChoiceItemSelected = viewModel::onMultipleChoiceItemSelected,
        onContinueButtonClicked = viewModel::onContinueButtonClicked,
        isBusy = isBusy,
        errorMessage = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage
    )
}

/**
 * Draws the header picture at full width and fades its lower part into white, so the question
 * content below meets it without a hard edge.
 */
@Composable
fun HeaderImage(
    painter: Painter,
    modifier: Modifier
) {
    // IntrinsicSize.Min sizes the box to the image's own height, so the fillMaxHeight overlay
    // below covers exactly the image.
    Box(
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )
        // The gradient stays transparent down to half the height and reaches solid white at 90%;
        // for a 400dp tall image the fade runs from 200dp to 360dp and the last 40dp are plain
        // white.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    brush = Brush.verticalGradient(
                        0.5f to Color.Transparent,
                        0.9f to Color.White,
                    )
                )
        )
    }
}

/**
 * Stateless body of the screen: every value and handler comes in as a parameter. Nothing but the
 * white Box is drawn unless question and its titleImage are both non-null, because the image,
 * scaffold and all content sit inside that let block.
 */
@Composable
fun FemaleHealthScreen(
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    question: UserQuestion?,
    onSpinnerValueChanged: (Int) -> Unit,
    onMultipleChoiceItemSelected: (Int) -> Unit,
    onContinueButtonClicked: () -> Unit,
    isBusy: Boolean,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Holds the header image's measured height so the content column can start below it; it is
    // 0.dp until the first size report, so the questions are first laid out at the top and then
    // move down when the height arrives and triggers recomposition.
    var imageHeightInDp by remember { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier.background(Color.White)
    ) {
        question?.titleImage?.let { imageResId ->
            val painter = painterResource(id = imageResId)
            HeaderImage(
                painter = painter,
                modifier = Modifier.onSizeChanged {
                    // onSizeChanged reports pixels, while Spacer.height needs Dp, hence the
                    // conversion through pxToDp.
                    imageHeightInDp = pxToDp(it.height)
                }
            )

            // The scaffold is laid over the image with a transparent background, so the image
            // shows behind the app bar; systemBarsPadding applies to the scaffold only, not to the
            // image. The back handler is passed to the app bar only when showHelpButton is true,
            // and null otherwise.
            Scaffold(
                modifier = Modifier.systemBarsPadding(),
                scaffoldState = scaffoldState,
                topBar = {
                    TransparentAppBar(
                        onBackButtonClicked = if (question.showHelpButton) onBackButtonClicked else null,
                        onCloseButtonClicked = onCloseButtonClicked
                    )
                },
                backgroundColor = Color.Transparent
            ) {
                // Keyed on errorMessage, so the block reruns whenever a different message, or
                // null, arrives; for null it does nothing.
                LaunchedEffect(errorMessage) {
                    errorMessage?.let { message ->
                        coroutineScope.launch {
                            // Launched in the composition's scope rather than the effect's own,
                            // because resetErrorMessage changes the key, which cancels this
                            // effect's coroutine; a snackbar started there would be cut off.
                            scaffoldState.snackbarHostState.showSnackbar(message.toString(context))
                        }
                        // Clearing the message right after the snackbar is launched sets the key
                        // back to null, so if the same message is emitted again later the key
                        // still changes and the snackbar shows again.
                        resetErrorMessage()
                    }
                }

                ProgressOverlay(
                    isLoading = isBusy
                ) {
                    Column {
                        // Keeps the questions below the header image drawn behind the scaffold
                        Spacer(modifier = Modifier.height(imageHeightInDp))

                        // When both parts of the question are set, both sections render stacked in
                        // this column; the single choice section's continue button is always
                        // enabled.
                        question.singleChoiceQuestion?.let { singleChoiceQuestion ->
                            FemaleHealthSingleChoice(
                                questionTextResId = question.questionTextResId,
                                question = singleChoiceQuestion,
                                onSpinnerValueChanged = onSpinnerValueChanged,
                                onContinueButtonClicked = onContinueButtonClicked,
                                isContinueButtonEnabled = true
                            )
                        }

                        // Continue is enabled only once at least one option is checked, e.g. an
                        // empty checkedIndexes disables it and a set holding 2 enables it.
                        question.multipleChoiceQuestion?.let { multipleChoiceQuestion ->
                            FemaleHealthMultipleChoice(
                                questionTextResId = question.questionTextResId,
                                question = multipleChoiceQuestion,
                                onMultipleChoiceItemSelected = onMultipleChoiceItemSelected,
                                onContinueButtonClicked = onContinueButtonClicked,
                                isContinueButtonEnabled = multipleChoiceQuestion.checkedIndexes.isNotEmpty()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out, top to bottom, the optional uppercase question text, the continue button, a 58dp title
 * band and a spinner. The value Spinner reports through onSelected goes unchanged to
 * onSpinnerValueChanged; the displayed index changes only when a new question with a new
 * checkedItemIndex comes back down.
 */
@Composable
fun FemaleHealthSingleChoice(
    questionTextResId: Int?,
    question: UserQuestion.FemaleHealthSingleChoiceQuestion,
    onSpinnerValueChanged: (Int) -> Unit,
    onContinueButtonClicked: () -> Unit,
    isContinueButtonEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When questionTextResId is null the heading is left out and the column starts with the
        // continue button.
        questionTextResId?.let {
            DefaultBoldText(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = stringResource(it).uppercase(),
                textSize = TextSize.XXL.sp,
                textAlign = TextAlign.Center,
            )
        }

        PrimaryButton(
            modifier = Modifier.padding(bottom = 24.dp),
            text = stringResource(R.string.general_continue_button),
            enabled = isContinueButtonEnabled,
            onClick = { onContinueButtonClicked() }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .background(color_white_two)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultSemiBoldText(
                text = stringResource(question.titleTextResId).uppercase(),
                textSize = TextSize.LARGE.sp,
                textAlign = TextAlign.Center
            )
        }

        // weight(1f) gives the spinner row the height left over after the fixed children above it.
        Row(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(horizontal = 48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The options come from question.items through getSpinnerOptions, and index is taken
            // from checkedItemIndex, so the spinner shows whatever selection the caller's state
            // holds.
            Spinner(
                null,
                index = question.checkedItemIndex,
                options = getSpinnerOptions(question.items),
                onSelected = { onSpinnerValueChanged(it) },
                backgroundColor = color_textfield_background_light,
                contentColor = color_greyish_brown
            )
        }
    }
}

/**
 * Shows the question heading and a prompt, a wrapping set of option pills and a continue button.
 * Each option is a pair of an index and a string resource; a pill is selected when its index is in
 * checkedIndexes, and tapping it sends that index to onMultipleChoiceItemSelected.
 */
@Composable
fun FemaleHealthMultipleChoice(
    questionTextResId: Int?,
    question: UserQuestion.FemaleHealthMultipleChoiceQuestion,
    onMultipleChoiceItemSelected: (Int) -> Unit,
    onContinueButtonClicked: () -> Unit,
    isContinueButtonEnabled: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                questionTextResId?.let {
                    DefaultBoldText(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        text = stringResource(it).uppercase(),
                        textSize = TextSize.XXL.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                DefaultRegularText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.select_options),
                    textAlign = TextAlign.Center
                )
            }
        }

        // FlowRow wraps pills onto new lines when they run past the width; 12dp separates pills on
        // a line, and the 16dp top padding on each pill's Column spaces the wrapped lines apart.
        FlowRow(
            mainAxisSpacing = 12.dp,
            mainAxisAlignment = MainAxisAlignment.Start,
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {
            // For an option Pair(3, someRes) the pill shows someRes as its title, is selected when
            // checkedIndexes contains 3, and a tap sends 3.
            question.options.forEach { item ->
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The string identifier the pill hands to onClick is not used; the lambda
                    // sends item.first, so identifier only serves as the pill's label for
                    // SelectablePill.
                    FemaleHealthPill(
                        identifier = item.first.toString(),
                        title = stringResource(item.second),
                        isSelected = question.checkedIndexes.contains(item.first),
                        onClick = { onMultipleChoiceItemSelected(item.first) }
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            PrimaryButton(
                text = stringResource(R.string.general_continue_button),
                enabled = isContinueButtonEnabled,
                onClick = { onContinueButtonClicked() }
            )
        }
    }
}

/**
 * Fixes SelectablePill's colours for this screen: white background, with color_colorPrimary as the
 * selected colour.
 */
@Composable
fun FemaleHealthPill(
    modifier: Modifier = Modifier,
    identifier: String,
    title: String,
    isSelected: Boolean,
    onClick: (identifier: String) -> Unit
) {
    SelectablePill(
        modifier = modifier,
        identifier = identifier,
        title = title,
        backgroundColor = Color.White,
        selectedColor = color_colorPrimary,
        isSelected = isSelected,
        onClick = onClick
    )
}

@Preview
@Composable
fun Preview_FemaleHealthScreen() {
    // Builds a single choice question whose spinner items pair each HormoneStatus with its
    // position in values(), so the first status gets 0 and checkedItemIndex = 0 preselects it;
    // multipleChoiceQuestion is null, so only the spinner section renders.
    val userQuestion = UserQuestion(
        titleImage = R.drawable.female_health_config_1,
        showHelpButton = false,
        questionTextResId = R.string.hormone_status_question,
        singleChoiceQuestion =
        UserQuestion.FemaleHealthSingleChoiceQuestion(
            titleTextResId = R.string.hormone_status_title,
            items = HormoneStatus.values().mapIndexed { index, hormoneStatus ->
                Pair(index, SpinnerListItem(stringResId = hormoneStatus.textResource))
            },
            checkedItemIndex = 0
        ),
        multipleChoiceQuestion = null
    )

    // Wrapped in SkinlyTheme so the preview draws the shared views with the app's theme, and with
    // no-op handlers since nothing here reacts to input.
    SkinlyTheme {
        FemaleHealthScreen(
            onBackButtonClicked = {},
            onCloseButtonClicked = {},
            question = userQuestion,
            onSpinnerValueChanged = {},
            onMultipleChoiceItemSelected = {},
            onContinueButtonClicked = {},
            isBusy = false,
            errorMessage = null,
            resetErrorMessage = {}
        )
    }
}
