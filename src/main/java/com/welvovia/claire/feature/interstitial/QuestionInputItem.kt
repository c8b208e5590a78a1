/*
 * Turns a text-input question into a lazy list item by passing the question and the string-submit
 * callback, both fixed at construction, to QuestionTypeInput on every composition.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.interstitial.composables.QuestionTypeInput
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

internal class QuestionInputItem(
    private val question: TranslatedQuestion,
    private val onSubmitInput: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any text submitted inside QuestionTypeInput goes straight to onSubmitInput.
        QuestionTypeInput(question, onSubmitInput)
    }
}
