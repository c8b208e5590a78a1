/*
 * Shows a single-choice question: its markdown text, one tappable row per answer drawn as a radio
 * button, and a send or continue button below. Two remembered state values, the selected answer id
 * and the button's enabled flag, are always written together, so the button is enabled exactly
 * when an answer is selected. Tapping an answer selects it, and tapping it again clears it.
 * Pressing the button passes the chosen id to onContinueClick and then clears the selection.
 */
package com.welvovia.claire.feature.interstitial.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.interstitial.R
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion

@Composable
fun QuestionTypeSingleChoice(
    question: TranslatedQuestion,
    onContinueClick: (Long) -> Unit
) {
    // A null value means no answer is chosen. The state is remembered without keys, so it survives
    // recomposition even when a different question is passed in.
    var selectedAnswerId by remember { mutableStateOf<Long?>(null) }
    var isButtonEnabled by remember { mutableStateOf(false) }

    // Puts the screen back to its initial state. Both values change together to keep the button
    // flag matching the selection.
    fun reset() {
        selectedAnswerId = null
        isButtonEnabled = false
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
        horizontalAlignment = Alignment.Start
    ) {
        MarkdownView(markdownText = question.singleQuestion.orEmpty(), fontSize = 18f)

        question.answers.forEach { answerModel ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // Tapping works as a toggle. With answer 3 selected, tapping 5 selects 5,
                        // while tapping 3 again clears the selection and disables the button.
                        if (selectedAnswerId == null || answerModel.id != selectedAnswerId) {
                            selectedAnswerId = answerModel.id
                            isButtonEnabled = true
                        } else {
                            selectedAnswerId = null
                            isButtonEnabled = false
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null check keeps a row from counting as selected when nothing is chosen.
                val isSelected = selectedAnswerId != null && answerModel.id == selectedAnswerId
                Image(
                    painter = painterResource(
                        if (isSelected) {
                            R.drawable.radiobutton_on
                        } else {
                            R.drawable.radiobutton_off
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(MaterialTheme.sizing.xxLarge)
                )
                // A null label shows as empty text rather than failing.
                DefaultRegularText(
                    text = answerModel.label?.uppercase().orEmpty(),
                    color = if (isSelected) {
                        color_colorPrimary
                    } else {
                        color_greyish_brown
                    }
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MaterialTheme.sizing.smallMedium,
                    bottom = MaterialTheme.sizing.xLarge
                ),
            contentAlignment = Alignment.Center
        ) {
            PrimaryButton(
                text = if (question.isLast) {
                    stringResource(id = R.string.interstitial_send_button)
                } else {
                    stringResource(id = R.string.interstitial_continue_button)
                },
                enabled = isButtonEnabled
            ) {
                // Does nothing unless an answer is selected. The selection is cleared only after
                // the callback has received the id.
                selectedAnswerId?.let { answerId ->
                    onContinueClick(answerId)
                    reset()
                }
            }
        }
    }
}
