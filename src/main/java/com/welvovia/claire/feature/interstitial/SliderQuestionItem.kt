/*
 * Builds a lazy-list item lambda that shows a slider question and forwards the submitted Float
 * value.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.interstitial.composables.QuestionTypeSlider
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

internal fun sliderQuestionItem(
    question: TranslatedQuestion,
    onSubmitSlider: (Float) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    QuestionTypeSlider(
        question,
        { onSubmitSlider(it) }
    )
}
