/*
 * Snapshot for the quiz screen. Feedback is non-null only between submitting a question and moving
 * past it.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizFeedback
import com.welvovia.claire.feature.measurement.routinequiz.models.RoutineQuizQuestion

data class RoutineQuizViewState(
    val numberOfQuestions: Int = 0,
    val question: RoutineQuizQuestion? = null,
    val givenAnswer: RoutineQuizQuestion.Answer? = null,
    val feedback: RoutineQuizFeedback? = null,
)
