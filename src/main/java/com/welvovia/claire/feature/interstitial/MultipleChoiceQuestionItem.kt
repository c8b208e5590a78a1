/*
 * Builds a lazy-list item lambda that shows a multiple-choice question and forwards the submitted
 * list of Long ids to the caller.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.interstitial.composables.QuestionTypeMultipleChoice
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

internal fun multipleChoiceQuestionItem(
    question: TranslatedQuestion,
    onSubmitMultipleChoice: (List<Long>) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    QuestionTypeMultipleChoice(
        question,
        { ids -> onSubmitMultipleChoice(ids) }
    )
}
