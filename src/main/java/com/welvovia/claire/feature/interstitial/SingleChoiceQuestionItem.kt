/*
 * Builds a lazy-list item lambda that shows a single-choice question and reports the picked answer
 * as a Long.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.interstitial.composables.QuestionTypeSingleChoice
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

/**
 * Calling this renders nothing; the returned lambda captures question and callback and runs when
 * the lazy list composes the item.
 */
internal fun singleChoiceQuestionItem(
    question: TranslatedQuestion,
    onSubmitSingleChoice: (Long) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    QuestionTypeSingleChoice(
        question,
        { onSubmitSingleChoice(it) }
    )
}
