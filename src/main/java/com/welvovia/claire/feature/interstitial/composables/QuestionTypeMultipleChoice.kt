/*
 * Renders one multiple-choice question as checkbox rows under a Markdown prompt, followed by a
 * single continue or send button. Tapping a row toggles that answer's id in a remembered selection
 * list, and the checkbox image and label colour are read from that list on every recomposition.
 * The button stays disabled until at least one answer is chosen. Pressing it hands the selection
 * to the caller and then resets the state for the next question.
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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.interstitial.R
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion
import java.util.Locale

@Composable
fun QuestionTypeMultipleChoice(question: TranslatedQuestion, onContinueClick: (MutableList<Long>) -> Unit) {
    // Holds the selected answer ids in tap order. Because each tap toggles the id, an id never
    // appears twice. Tapping A, B, then A leaves [B].
    val answers = remember { mutableStateListOf<Long>() }
    // Kept beside the list rather than derived from it, so every path that changes the list must
    // also set this flag.
    var enabled by remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
        horizontalAlignment = Alignment.Start
    ) {

        // A null prompt renders as empty Markdown rather than being skipped.
        MarkdownView(markdownText = question.singleQuestion ?: "", fontSize = 18f)

        question.answers.forEach { answerInfo ->
            Row(
                Modifier.fillMaxWidth().noRippleClickable {
                    // Tapping an already selected answer deselects it.
                    if (answers.contains(answerInfo.id)) {
                        answers.remove(answerInfo.id)
                    } else {
                        answers.add(answerInfo.id)
                    }
                    enabled = answers.isNotEmpty()
                },
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading the state list here makes the row recompose when its selection changes.
                Image(
                    painter = painterResource(id = if (answers.contains(answerInfo.id)) R.drawable.checkbox_on else R.drawable.checkbox_off),
                    contentDescription = null,
                    Modifier.size(MaterialTheme.sizing.xxLarge)
                )
                // Locale.ROOT keeps the uppercasing the same on every device locale. A null label
                // shows as empty text.
                DefaultRegularText(
                    text = answerInfo.label?.uppercase(Locale.ROOT) ?: "",
                    color = if (answers.contains(answerInfo.id)) color_colorPrimary else color_greyish_brown
                )
            }
        }

        Box(
            Modifier.fillMaxWidth().padding(top = MaterialTheme.sizing.smallMedium, bottom = MaterialTheme.sizing.xLarge),
            contentAlignment = Alignment.Center
        ) {
            // The callback gets the same list instance that is cleared right after it returns, so
            // a caller that needs the ids later must copy them inside the callback.
            PrimaryButton(
                text = stringResource(id = if (question.isLast) R.string.interstitial_send_button else R.string.interstitial_continue_button),
                enabled = enabled,
                onClick = {
                    onContinueClick.invoke(answers)
                    answers.clear()
                    enabled = false
                }
            )
        }
    }
}
