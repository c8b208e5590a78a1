/*
 * Describes one quiz question and its answers by resource ids; each answer has a number and a
 * correctness flag, and nothing here limits how many answers are correct.
 */
package com.welvovia.claire.feature.measurement.routinequiz.models

data class RoutineQuizQuestion(
    val imageResId: Int,
    val number: Int,
    val questionResId: Int,
    val answers: List<Answer>
) {
    data class Answer(
        val number: Int,
        val textResId: Int,
        val isCorrectAnswer: Boolean
    )
}
