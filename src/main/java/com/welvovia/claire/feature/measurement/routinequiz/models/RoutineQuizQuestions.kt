/*
 * Supplies the fixed quiz content as a list of questions built from resource ids.
 */
package com.welvovia.claire.feature.measurement.routinequiz.models

import com.welvovia.claire.feature.measurement.R

object RoutineQuizQuestions {
    /**
     * Builds a new list on every call. Questions are numbered 1 and 2, each with answers 1 to 3
     * and exactly one correct answer: answer 1 for question 1 and answer 2 for question 2.
     */
    fun get(): List<RoutineQuizQuestion> = listOf(
        RoutineQuizQuestion(
            imageResId = R.drawable.routinequiz_q1,
            number = 1,
            questionResId = R.string.quiz_question1_title,
            answers = listOf(
                RoutineQuizQuestion.Answer(1, R.string.quiz_question1_answer1, true),
                RoutineQuizQuestion.Answer(2, R.string.quiz_question1_answer2, false),
                RoutineQuizQuestion.Answer(3, R.string.quiz_question1_answer3, false)
            )
        ),
        RoutineQuizQuestion(
            imageResId = R.drawable.routinequiz_q2,
            number = 2,
            questionResId = R.string.quiz_question2_title,
            answers = listOf(
                RoutineQuizQuestion.Answer(1, R.string.quiz_question2_answer1, false),
                RoutineQuizQuestion.Answer(2, R.string.quiz_question2_answer2, true),
                RoutineQuizQuestion.Answer(3, R.string.quiz_question2_answer3, false)
            )
        )
    )
}
