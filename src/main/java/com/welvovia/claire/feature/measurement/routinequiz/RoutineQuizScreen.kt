/*
 * Renders a multiple-choice quiz screen from a view-state snapshot and lays a feedback dialog over
 * it when the state carries feedback. The stateful RoutineQuizScreen collects the view model's
 * state, passes user actions to the view model by method reference, and turns a Finished event
 * into the onQuizFinished callback. The stateless overload draws everything from
 * RoutineQuizViewState alone. Tapping an answer reports it through onAnswerGiven, and once
 * givenAnswer is set the continue button enables onSubmitQuestion. A state with feedback shows a
 * modal card whose button calls onActionButtonClick. The two preview functions build fixed states,
 * one showing a plain question and one showing the feedback dialog.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizFeedback
import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizQuestion

@Composable
fun RoutineQuizScreen(
    viewModel: RoutineQuizViewModel,
    onQuizFinished: (Boolean) -> Unit
) {
    // Reading viewState.value further down makes this composable recompose whenever the view model
    // publishes a new state.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    // The back gesture is consumed and does nothing, so the quiz can only be left through the
    // Finished event handled below.
    BackHandler { /* no-op */ }
    // Events are handled here rather than held in view state. Finished is the only case handled,
    // and it passes isAbleToSkipVideo straight on to the caller.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            is RoutineQuizEvent.Finished -> onQuizFinished(it.isAbleToSkipVideo)
        }
    }
    // Hands off to the stateless overload, so the layout depends only on RoutineQuizViewState and
    // plain callbacks and can be previewed without a view model.
    RoutineQuizScreen(
        viewState = viewState.value,
        onAnswerGiven = viewModel::onAnswerGiven,
        onSubmitQuestion = viewModel::onSubmitQuestion,
        onActionButtonClick = viewModel::onActionButtonClick,
    )
}

@Composable
fun RoutineQuizScreen(
    viewState: RoutineQuizViewState,
    onAnswerGiven: (RoutineQuizQuestion.Answer) -> Unit,
    onSubmitQuestion: () -> Unit,
    onActionButtonClick: () -> Unit
) {
    // Box draws its children in order, so the feedback overlay declared after the Scaffold is
    // drawn on top of the quiz content.
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // The Scaffold's inner padding, below the top bar, is passed to the content as the modifier.
        Scaffold(
            topBar = ComposableSingletons.topBar,
        ) {
            RoutineQuizContent(
                modifier = Modifier.padding(it),
                viewState = viewState,
                onAnswerGiven = onAnswerGiven,
                onSubmitQuestion = onSubmitQuestion,
            )
        }
        // The dialog is driven entirely by viewState.feedback. A non-null value covers the whole
        // box with a half-transparent black layer and centres the card vertically, and null hides
        // it.
        if (viewState.feedback != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .noRippleClickable { },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Card(
                    modifier = Modifier.padding(horizontal = MaterialTheme.sizing.smallMedium),
                    shape = RoundedCornerShape(MaterialTheme.sizing.roundedCornersMedium),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.sizing.elevation
                    )
                ) {
                    // The dialog button calls onActionButtonClick, which in the stateful screen
                    // goes to the view model.
                    RoutineQuizDialogContent(
                        feedback = viewState.feedback,
                        onActionButtonClick = onActionButtonClick,
                    )
                }
            }
        }
    }
}

/**
 * Stacks a title, a thin divider, a markdown body, an optional skip note and a button. A null
 * titleResId or textResId renders an empty string rather than dropping the slot, so the spacing
 * between items stays the same.
 */
@Composable
fun RoutineQuizDialogContent(
    feedback: RoutineQuizFeedback,
    onActionButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.sizing.xLarge),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DefaultRegularText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sizing.large)
            ,
            text = feedback.titleResId?.let { stringResource(id = it) } ?: "",
            textSize = TextSize.EXTRA_LARGE.sp,
        )
        // The divider is an empty Box whose height is the thin divider thickness and whose
        // background is the warm grey colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color = color_warm_grey)
        )
        MarkdownView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sizing.large)
            ,
            markdownText = feedback.textResId?.let { stringResource(id = it) } ?: "",
        )
        // The skip note appears only when skipTextResId is set. The evening preview sets it, so
        // that preview shows the note.
        feedback.skipTextResId?.let {
            DefaultRegularText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.sizing.large)
                ,
                text = stringResource(id = it),
            )
        }
        // buttonTitleResId is resolved without a null check, so every feedback must supply a
        // button title.
        PrimaryButton(
            text = stringResource(id = feedback.buttonTitleResId),
            width = ButtonWidth.INTRINSIC,
            onClick = onActionButtonClick,
        )
    }
}

@Composable
fun RoutineQuizContent(
    modifier: Modifier = Modifier,
    viewState: RoutineQuizViewState,
    onAnswerGiven: (RoutineQuizQuestion.Answer) -> Unit,
    onSubmitQuestion: () -> Unit
) {
    // The given modifier comes first, so the Scaffold padding is applied before the medium
    // padding. The vertical scroll lets long question text and answer lists scroll inside the
    // screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(MaterialTheme.sizing.medium)
            .verticalScroll(rememberScrollState())
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MaterialTheme.sizing.elevation
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.sizing.medium)
                ,
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.Start,
            ) {
                // question is read once into a local, and every use below goes through safe calls
                // on it.
                val question = viewState.question
                Image(
                    painter = painterResource(id = question?.imageResId ?: 0),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
                // The header format takes two arguments, the question's number and the total
                // count. In the first preview these are 1 and 2.
                DefaultSemiBoldText(
                    text = String.format(
                        stringResource(id = R.string.quiz_question_header),
                        question?.number, viewState.numberOfQuestions
                    )
                )
                MarkdownView(
                    markdownText = stringResource(id = question?.questionResId ?: 0),
                    fontSize = 18f,
                )
                // Each answer row is clickable across its full width without a ripple and reports
                // its own Answer. Whether the row shows as selected comes from getAnswerImageResId
                // rather than from any local state.
                question?.answers?.forEach { answer ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noRippleClickable { onAnswerGiven(answer) }
                        ,
                        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.xSmall),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(
                                id = viewState.getAnswerImageResId(answer.number)
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(MaterialTheme.sizing.xxLarge),
                        )
                        MarkdownView(
                            markdownText = stringResource(id = answer.textResId),
                            fontSize = 14f,
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.sizing.medium)
                    ,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Continue stays disabled until an answer has been given, so a question cannot
                    // be submitted empty.
                    PrimaryButton(
                        text = stringResource(id = R.string.general_continue_button),
                        enabled = viewState.givenAnswer != null,
                        onClick = onSubmitQuestion,
                    )
                }
            }
        }
    }
}

/**
 * Chooses the radio-button drawable by comparing answer numbers, not Answer objects. For example,
 * if givenAnswer.number is 1, the answer numbered 1 gets radiobutton_on and the answers numbered 0
 * and 2 get radiobutton_off. If givenAnswer is null, every answer shows radiobutton_off.
 */
private fun RoutineQuizViewState.getAnswerImageResId(answerNumber: Int): Int {
    return when (givenAnswer != null && answerNumber == givenAnswer.number) {
        true -> R.drawable.radiobutton_on
        false -> R.drawable.radiobutton_off
    }
}

/**
 * Preview state for the first question with no answer given and no feedback, so no dialog is drawn
 * and the continue button is disabled.
 */
@Composable
fun Preview_RoutineQuizScreen() {
    // Answer numbers start at 0 while question numbers start at 1. Only the answer numbers are
    // compared by getAnswerImageResId.
    val viewState = RoutineQuizViewState(
        numberOfQuestions = 2,
        question = RoutineQuizQuestion(
            imageResId = R.drawable.routinequiz_q1,
            number = 1,
            questionResId = R.string.quiz_question1_title,
            answers = listOf(
                RoutineQuizQuestion.Answer(
                    number = 0,
                    textResId = R.string.quiz_question1_answer1,
                    isCorrectAnswer = true,
                ),
                RoutineQuizQuestion.Answer(
                    number = 1,
                    textResId = R.string.quiz_question1_answer2,
                    isCorrectAnswer = false,
                ),
                RoutineQuizQuestion.Answer(
                    number = 2,
                    textResId = R.string.quiz_question1_answer3,
                    isCorrectAnswer = false,
                ),
            ),
        ),
    )
    SkinlyTheme {
        RoutineQuizScreen(
            viewState = viewState,
            onAnswerGiven = {},
            onSubmitQuestion = {},
            onActionButtonClick = {},
        )
    }
}

/**
 * Preview state for the second question with feedback set, so the dialog is shown over the
 * question, including the optional skip line.
 */
@Composable
fun Preview_RoutineQuizScreenEvening() {
    val viewState = RoutineQuizViewState(
        numberOfQuestions = 2,
        question = RoutineQuizQuestion(
            imageResId = R.drawable.routinequiz_q2,
            number = 2,
            questionResId = R.string.quiz_question2_title,
            answers = listOf(
                RoutineQuizQuestion.Answer(
                    number = 0,
                    textResId = R.string.quiz_question2_answer1,
                    isCorrectAnswer = true,
                ),
                RoutineQuizQuestion.Answer(
                    number = 1,
                    textResId = R.string.quiz_question2_answer2,
                    isCorrectAnswer = false,
                ),
                RoutineQuizQuestion.Answer(
                    number = 2,
                    textResId = R.string.quiz_question2_answer3,
                    isCorrectAnswer = false,
                ),
            ),
        ),
        feedback = RoutineQuizFeedback(
            titleResId = R.string.quiz_answer_second_right_title,
            textResId = R.string.quiz_answer_second_right_text,
            skipTextResId = R.string.quiz_skip_video,
            buttonTitleResId = R.string.general_continue_button,
        ),
    )
    // The preview is wrapped in the app theme because the layout reads its sizes from
    // MaterialTheme.sizing.
    SkinlyTheme {
        RoutineQuizScreen(
            viewState = viewState,
            onAnswerGiven = {},
            onSubmitQuestion = {},
            onActionButtonClick = {},
        )
    }
}
