/*
 * Drives a short quiz that loads its question list once and walks through it with a zero-based
 * index. The view state exposes the current question, the selected answer and the feedback. The
 * screen calls onAnswerGiven to select or toggle an answer. It then calls onSubmitQuestion to
 * track and record correctness and build feedback, and onActionButtonClick to advance or finish.
 * Correctness results build up in answers, and skipping the video is allowed only when every
 * recorded answer was correct.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import androidx.annotation.StringRes
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizFeedback
import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizQuestion
import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizQuestions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class RoutineQuizViewModel @Inject constructor(
    private val analytics: Analytics,
) : EventViewModel<RoutineQuizEvent>() {
    /**
     * Only onActionButtonClick advances this index, and the feedback helpers branch on its value.
     */
    private var indexCurrentQuestion = 0

    private val _viewState = MutableStateFlow(RoutineQuizViewState())
    val viewState = _viewState.asStateFlow()

    private val questions = RoutineQuizQuestions.get()

    /**
     * One entry per submitted answer, true when it was correct, kept in submission order.
     * getSkipTextResId and the Finished event read it.
     */
    private var answers: MutableList<Boolean> = mutableListOf()

    /**
     * Publishes the total count and the first question. The question list must be non-empty here,
     * because index 0 is read directly.
     */
    init {
        _viewState.update {
            it.copy(
                numberOfQuestions = questions.size,
                question = questions[indexCurrentQuestion],
            )
        }
    }

    fun onAnswerGiven(givenAnswer: RoutineQuizQuestion.Answer) {
        _viewState.value.let {
            // selecting the already given answer again deselects it
            if (it.givenAnswer != null && givenAnswer.number == it.givenAnswer.number) {
                _viewState.update { state -> state.copy(givenAnswer = null) }
            } else {
                _viewState.update { state -> state.copy(givenAnswer = givenAnswer) }
            }
        }
    }

    /**
     * Only the first two questions have feedback copy, so for index 2 or later both the title and
     * the text are null.
     */
    @StringRes
    private fun getFeedbackTitleResId(correct: Boolean): Int? =
        when (indexCurrentQuestion) {
            0 -> if (correct) R.string.quiz_answer_first_right_title else R.string.quiz_answer_first_wrong_title
            1 -> if (correct) R.string.quiz_answer_second_right_title else R.string.quiz_answer_second_wrong_title
            else -> null
        }

    @StringRes
    private fun getFeedbackTextResId(correct: Boolean): Int? =
        when (indexCurrentQuestion) {
            0 -> if (correct) R.string.quiz_answer_first_right_text else R.string.quiz_answer_first_wrong_text
            1 -> if (correct) R.string.quiz_answer_second_right_text else R.string.quiz_answer_second_wrong_text
            else -> null
        }

    /**
     * No skip offer is made after the first question. Later it appears only if every answer so
     * far, including the one just added, was correct: answers [true, true] gives the skip text,
     * while [true, false] gives null.
     */
    @StringRes
    private fun getSkipTextResId(): Int? =
        if (indexCurrentQuestion == 0) {
            null
        } else {
            if (answers.all { it }) {
                R.string.quiz_skip_video
            } else {
                null
            }
        }

    /**
     * The first question's feedback button reads as next, and every later one as a generic
     * continue.
     */
    @StringRes
    private fun getButtonTitleResId(): Int =
        if (indexCurrentQuestion == 0) R.string.quiz_button_next else R.string.general_continue_button

    /**
     * Does nothing while no answer is selected. Otherwise it logs the result, records it and
     * attaches feedback without moving to the next question.
     */
    fun onSubmitQuestion() {
        _viewState.value.let {
            if (it.givenAnswer != null) {
                it.question?.let { question ->
                    analytics.trackEvent(
                        AnalyticsEvent.RoutineQuiz.Answer(
                            number = question.number,
                            result = it.givenAnswer.isCorrectAnswer,
                        ),
                    )
                }

                // Recorded before the feedback is built, so getSkipTextResId already counts this
                // answer.
                answers.add(it.givenAnswer.isCorrectAnswer)

                _viewState.update { state ->
                    state.copy(
                        feedback =
                            RoutineQuizFeedback(
                                titleResId = getFeedbackTitleResId(correct = it.givenAnswer.isCorrectAnswer),
                                textResId = getFeedbackTextResId(correct = it.givenAnswer.isCorrectAnswer),
                                skipTextResId = getSkipTextResId(),
                                buttonTitleResId = getButtonTitleResId(),
                            ),
                    )
                }
            }
        }
    }

    /**
     * Moves to the next question and clears the selection and feedback, or emits Finished on the
     * last question. With two questions, index 0 goes to 1. At index 1 the check 1 < 1 fails, so
     * the quiz ends.
     */
    fun onActionButtonClick() {
        if (indexCurrentQuestion < questions.size - 1) {
            indexCurrentQuestion++
            _viewState.update {
                it.copy(
                    question = questions[indexCurrentQuestion],
                    givenAnswer = null,
                    feedback = null,
                )
            }
        } else {
            sendEventSync(RoutineQuizEvent.Finished(isAbleToSkipVideo = answers.all { it }))
        }
    }
}
