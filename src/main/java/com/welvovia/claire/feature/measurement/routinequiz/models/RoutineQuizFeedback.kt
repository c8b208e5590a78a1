/*
 * Groups quiz feedback string resource ids; title, text and skip text may be null, and the button
 * label defaults to the next-button string.
 */
package com.welvovia.claire.feature.measurement.routinequiz.models

import com.welvovia.claire.feature.measurement.R

data class RoutineQuizFeedback(
    val titleResId: Int?,
    val textResId: Int?,
    val skipTextResId: Int?,
    val buttonTitleResId: Int = R.string.quiz_button_next
)
