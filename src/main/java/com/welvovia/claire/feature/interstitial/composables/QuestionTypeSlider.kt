/*
 * Renders one slider question: the question text, a row of min, center and max labels, a Material
 * slider and a continue or send button. A LaunchedEffect keyed on the question sets the slider's
 * starting value through getInitialSliderValue. Each drag marks the question as answered, and only
 * then is the button enabled. A click hands the current value to the caller and clears the active
 * and answered flags, so the next question needs a fresh drag before it can be submitted.
 */
package com.welvovia.claire.feature.interstitial.composables

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_slider
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.feature.interstitial.R
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion
import com.welvovia.claire.feature.interstitial.models.TranslatedRangedAnswer
import kotlin.collections.emptyList
import kotlin.math.round

@Composable
fun QuestionTypeSlider(
    question: TranslatedQuestion,
    onContinueClick: (value: Float) -> Unit
) {
    // Only changes the thumb colour: it stays at the inactive colour until the user drags, and it
    // goes back to that colour after each submit.
    var isSliderActive by remember { mutableStateOf(false) }
    // Holds 0 on the first frame, before the LaunchedEffect below writes the computed starting
    // value.
    var selectedValue by remember { mutableFloatStateOf(0f) }
    // Enables the button, so a user who never touches the slider cannot submit its default
    // position.
    var isAnswered by remember { mutableStateOf(false) }

    // Handle the starting position of value of the slider
    // based on the provided configuration of this question
    LaunchedEffect(question) {
        // The effect runs again whenever the question argument changes, so the slider moves to the
        // new question's starting value while the flags cleared on submit stay false.
        selectedValue = getInitialSliderValue(question)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sizing.large, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.Start
    ) {
        DefaultRegularText(
            text = question.singleQuestion ?: "",
            textSize = TextSize.EXTRA_LARGE.sp
        )

        // Displays the min/center/max labels aligned with the slider below
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultRegularText(
                text = question.rangedAnswer?.labelMin ?: "",
                textSize = TextSize.MEDIUM.sp
            )
            DefaultRegularText(
                text = question.rangedAnswer?.labelCenter ?: "",
                textSize = TextSize.MEDIUM.sp
            )
            DefaultRegularText(
                text = question.rangedAnswer?.labelMax ?: "",
                textSize = TextSize.MEDIUM.sp
            )
        }

        // Controls the customization of the material theme slider.
        val sliderColors = SliderDefaults.colors(
            thumbColor = if (isSliderActive) color_colorPrimary else color_slider,
            activeTrackColor = color_colorPrimary,
            inactiveTrackColor = color_slider
        )

        // onValueChange rounds every value to a whole number with kotlin.math.round, which rounds
        // halves to even: 37.6 becomes 38 and 2.5 becomes 2. When rangedAnswer is null the range
        // falls back to 0f..0f.
        Slider(
            value = selectedValue,
            onValueChange = {
                isSliderActive = true
                selectedValue = round(it)
                isAnswered = true
            },
            valueRange = (question.rangedAnswer?.minValue?.toFloat()
                ?: 0f)..(question.rangedAnswer?.maxValue?.toFloat() ?: 0f),
            colors = sliderColors
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The label is the send text only for the last question. The click does not reset
            // selectedValue, which keeps its last position until a different question triggers the
            // effect.
            PrimaryButton(
                text = stringResource(
                    id = if (question.isLast) R.string.interstitial_send_button else R.string.interstitial_continue_button
                ),
                enabled = isAnswered,
                onClick = {
                    onContinueClick(selectedValue)
                    // Reset values
                    isSliderActive = false
                    isAnswered = false
                }
            )
        }
    }
}

/**
 * LEFT picks minValue and RIGHT picks maxValue; CENTER, any other value or a null rangedAnswer
 * picks the midpoint min + (max − min) / 2f, which is left unrounded. For example, 0..100 gives 50
 * and 1..4 gives 2.5. Missing bounds count as 0. The when mixes Int and Float results, so
 * toFloat() brings them to one type.
 */
private fun getInitialSliderValue(question: TranslatedQuestion): Float {
    // Logs the configured starting position each time a question's initial value is computed.
    Log.d("TEST", "startingPosition: ${question.rangedAnswer?.startingPosition}")
    return when (question.rangedAnswer?.startingPosition) {
        Interstitial.RangeStartingPosition.LEFT -> question.rangedAnswer?.minValue ?: 0 // Min value
        Interstitial.RangeStartingPosition.RIGHT -> question.rangedAnswer?.maxValue ?: 0 // Max value
        else -> ((question.rangedAnswer?.minValue ?: 0) + ((question.rangedAnswer?.maxValue ?: 0) - (question.rangedAnswer?.minValue
            ?: 0)) / 2f) // Center
    }.toFloat()
}

@Composable
fun Preview_QuestionTypeSlider() {
    // Sample slider question with a CENTER starting position, so the preview opens at the midpoint
    // of its range.
    val question = TranslatedQuestion(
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
            null,
            "some_id",
            null,
            "center",
            "maximum",
            "minimum",
            null,
            null,
            100,
            null,
            0,
            Interstitial.RangeStartingPosition.CENTER
        ),
        "Some text for this question regarding a slider"
    )

    // Adds its own horizontal padding around the composable, which already pads itself, so the
    // preview shows both insets.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.sizing.large, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The continue callback does nothing, so clicking in the preview only resets the slider's
        // flags.
        QuestionTypeSlider(
            question = question,
            onContinueClick = {

            }
        )
    }
}
