/*
 * Turns a rating-type question into a lazy list item by passing the question and the
 * integer-rating callback, both fixed at construction, to QuestionTypeRating on every composition.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.interstitial.composables.QuestionTypeRating
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

internal class QuestionRatingItem(
    private val question: TranslatedQuestion,
    private val onSubmitRating: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any rating submitted inside QuestionTypeRating goes straight to onSubmitRating.
        QuestionTypeRating(question, onSubmitRating)
    }
}
