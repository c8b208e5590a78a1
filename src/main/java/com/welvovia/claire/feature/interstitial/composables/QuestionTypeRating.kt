/*
 * Shows a five-star rating question with the question text, a row of star buttons and a continue
 * or send button. Tapping star n records n, and stars 1 through n then show the "on" drawable. The
 * button stays disabled until a star is chosen. It then passes the chosen value to onContinueClick
 * and clears the selection. A preview renders it with a sample question.
 */
package com.welvovia.claire.feature.interstitial.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.feature.interstitial.R
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion
import com.welvovia.claire.feature.interstitial.models.TranslatedRangedAnswer
import java.util.Locale

@Composable
fun QuestionTypeRating(question: TranslatedQuestion, onContinueClick: (Int) -> Unit) {
    // Holds the chosen star, 1 to 5, or null. remember has no key, so the value survives a change
    // of question and is cleared only by the button click below.
    var selectedValue by remember { mutableStateOf<Int?>(null) }
    // Kept in step with selectedValue: both are set by a star tap and cleared together after
    // continuing, so the button is enabled exactly when a value exists.
    var hasSelection by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.Start
    ) {
        // A null question text is shown as an empty string rather than skipped, so the layout
        // keeps its first row.
        DefaultRegularText(
            text = question.singleQuestion ?: "",
            textSize = TextSize.EXTRA_LARGE.sp
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (1..5).forEach { index ->
                IconButton(onClick = {
                    selectedValue = index
                    hasSelection = true
                }) {
                    // The drawable is picked per star from the current selection. With 3 selected,
                    // stars 1–3 are on and 4–5 are off. Color.Unspecified leaves the drawable's
                    // own colors untinted.
                    Icon(
                        painter = painterResource(
                            id = getRatingImageResId(selectedValue, index)
                        ),
                        contentDescription = String.format(Locale.getDefault(), "star %d", index),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The label reads "send" on the last question and "continue" otherwise. The click does
            // nothing useful while isEnabled is false.
            PrimaryButton(
                text = stringResource(
                    id = if (question.isLast) com.welvovia.claire.feature.interstitial.R.string.interstitial_send_button
                    else com.welvovia.claire.feature.interstitial.R.string.interstitial_continue_button
                ),
                enabled = hasSelection
            ) {
                // let skips the callback when nothing is selected. After reporting the value, the
                // stars return to off and the button is disabled again.
                selectedValue?.let {
                    onContinueClick(it)
                    selectedValue = null
                    hasSelection = false
                }
            }
        }
    }
}

/**
 * Fills every star up to and including the selected one. With no selection, all five stars are
 * off. For example, selected 2 with index 4 gives off.
 */
private fun getRatingImageResId(selectedValue: Int?, index: Int): Int {
    return selectedValue?.let { selected ->
        if (index <= selected) R.drawable.star_rating_on else R.drawable.star_rating_off
    } ?: R.drawable.star_rating_off
}

@Preview(showBackground = true)
@Composable
fun Preview_QuestionTypeRating() {
    // A sample question with slider-type ranged data. QuestionTypeRating reads only its
    // singleQuestion text and isLast flag.
    val mockQuestion = TranslatedQuestion(
        emptyList(),
        "id0",
        null,
        false,
        false,
        null,
        null,
        1,
        Interstitial.InterstitialQuestionType.SLIDER,
        TranslatedRangedAnswer(
            dataType = null,
            id = "some_id",
            label = null,
            labelCenter = "center",
            labelMax = "maximum",
            labelMin = "minimum",
            numberOfDecimals = null,
            maxLength = null,
            maxValue = 100,
            minLength = null,
            minValue = 0,
            startingPosition = Interstitial.RangeStartingPosition.CENTER
        ),
        "Some text for this question regarding a slider",
    )

    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty callback means continuing in the preview only resets the stars.
        QuestionTypeRating(
            question = mockQuestion,
            onContinueClick = { })
    }
}
