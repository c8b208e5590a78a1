/*
 * Renders one question below a header image as a lazy column with a single item. That item is
 * either a single-choice spinner form or a multiple-choice form, and both share the continue
 * callback and the enabled flag. The top padding reads imageHeightInDp, so changing that state
 * recomposes the layout.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.feature.settings.models.UserQuestion

class FemaleHealthList(
    private val imageHeightInDp: MutableState<Dp>,
    private val question: UserQuestion,
    private val onSpinnerValueChanged: (Int) -> Unit,
    private val onContinueButtonClicked: () -> Unit,
    private val onMultipleChoiceItemSelected: (Int) -> Unit,
) {

    @Composable
    fun Content() {
        // Starts below the image height, shifted up by 48dp
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = imageHeightInDp.value)
                .offset(y = (-48).dp)
        ) {
            // Single choice wins when both are set, and the column is empty when neither is.
            if (question.singleChoiceQuestion != null) {
                item {
                    FemaleHealthSingleChoice(
                        question.questionTextResId,
                        question.singleChoiceQuestion,
                        onSpinnerValueChanged,
                        onContinueButtonClicked,
                        question.isContinueButtonEnabled
                    )
                }
            } else if (question.multipleChoiceQuestion != null) {
                item {
                    FemaleHealthMultipleChoice(
                        question.questionTextResId,
                        question.multipleChoiceQuestion,
                        onMultipleChoiceItemSelected,
                        onContinueButtonClicked,
                        question.isContinueButtonEnabled
                    )
                }
            }
        }
    }
}
