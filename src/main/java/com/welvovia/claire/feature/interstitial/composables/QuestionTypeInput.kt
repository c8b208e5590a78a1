/*
 * Renders one free-input question as a prompt, a text field, an optional character counter, an
 * inline error line and a continue or send button. Every edit is passed to getInputValid, which
 * picks the textual or numeric validator from the ranged answer's data type. The resulting
 * InputValid sets whether the button is enabled and, through getErrorText, which localized message
 * is shown. The counter, the field height and the keyboard type come from the same data type. On
 * click the keyboard is hidden, the raw text goes to the caller, and the local state is cleared so
 * the next question starts empty.
 */
package com.welvovia.claire.feature.interstitial.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.toDoubleEx
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_transparent
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.feature.interstitial.InputValid
import com.welvovia.claire.feature.interstitial.R
import com.welvovia.claire.feature.interstitial.models.TranslatedQuestion
import com.welvovia.claire.feature.interstitial.models.TranslatedRangedAnswer
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

@Composable
fun QuestionTypeInput(
    question: TranslatedQuestion,
    onContinueClick: (String) -> Unit,
) {
    // These three states are remembered across recompositions and always change together, in
    // onValueChange and in reset, so the error line and the button always match the current
    // inputText.
    var inputText by remember { mutableStateOf("") }
    var errorText: String? by remember { mutableStateOf<String?>(null) }
    var isContinueButtonEnabled by remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Clears the answer after it has been handed on, so a reused instance does not start the next
    // question with old text or an enabled button.
    fun reset() {
        inputText = ""
        errorText = null
        isContinueButtonEnabled = false
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DefaultRegularText(
            text = question.singleQuestion ?: "",
            textSize = TextSize.EXTRA_LARGE.sp
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The field is made 16.dp wider than the space it gets and moved 8.dp to the left, so
            // it sticks out 8.dp on each side and clipToBounds cuts that off. For example, with a
            // maxWidth of 300.dp the field runs from -8.dp to 308.dp, and only 0 to 300.dp is
            // drawn.
            BoxWithConstraints(
                modifier = Modifier.clipToBounds()
            ) {
                val textFieldWidthModifier = Modifier
                    .fillMaxWidth().requiredWidth(this.maxWidth + 16.dp)
                // Every edit is stored even when it is invalid. The validation result only decides
                // the error line and the button, so the user can pass through invalid states while
                // typing.
                TextField(
                    value = inputText,
                    onValueChange = {
                        val validation = getInputValid(question, it)
                        inputText = it
                        errorText = getErrorText(validation, context)
                        isContinueButtonEnabled = validation.isValid
                    },
                    modifier = when (question.rangedAnswer?.dataType) {
                        // Only TEXTAREA gets a fixed 120.dp height and up to four lines. Every
                        // other type, including a missing data type, stays on a single line.
                        Interstitial.TextInputDataType.TEXTAREA ->
                            textFieldWidthModifier
                                .height(120.dp)

                        else -> textFieldWidthModifier
                    }.offset(x = -8.dp),
                    placeholder = {
                        val placeholderLabel = question.rangedAnswer?.label
                        if (placeholderLabel != null) {
                            DefaultRegularText(
                                text = placeholderLabel
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = getKeyboardType(question)),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = color_transparent,
                        unfocusedContainerColor = color_transparent,
                        disabledContainerColor = color_transparent
                    ),
                    singleLine = question.rangedAnswer?.dataType != Interstitial.TextInputDataType.TEXTAREA,
                    maxLines = if (question.rangedAnswer?.dataType == Interstitial.TextInputDataType.TEXTAREA) {
                        4
                    } else {
                        1
                    }
                )
            }
        }

        // The counter exists only for TEXTAREA answers that have a maxLength. In every other case
        // it is null and the row is skipped.
        val counterText = getCounterText(question, inputText)
        if (counterText != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes up the free width and pushes the counter to the right
                // edge.
                Spacer(Modifier.weight(1f))
                DefaultRegularText(
                    text = counterText,
                    color = color_greyish_brown,
                    textAlign = TextAlign.End,
                    textSize = TextSize.SMALL.sp
                )
            }
        }
        // The message appears only when validation reports a type. Empty, unparsable or
        // wrong-length input disables the button without showing any text.
        if (errorText != null) {
            DefaultRegularText(
                text = errorText ?: "",
                color = MaterialTheme.colorScheme.error,
                textSize = TextSize.SMALL.sp
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 36.dp),
            contentAlignment = Alignment.Center
        ) {
            // The order in onClick matters: inputText must be passed to onContinueClick before
            // reset empties it.
            PrimaryButton(
                text =
                stringResource(
                    id = if (question.isLast) {
                        R.string.interstitial_send_button
                    } else {
                        R.string.interstitial_continue_button
                    }
                ),
                enabled = isContinueButtonEnabled,
                onClick = {
                    keyboardController?.hide()
                    onContinueClick(inputText)
                    reset()
                }
            )
        }
    }
}

/**
 * Works out text such as "5/200" for five characters typed against a maxLength of 200. Length is
 * String.length, so it counts UTF-16 units rather than visible characters.
 */
private fun getCounterText(
    question: TranslatedQuestion,
    inputText: String
): String? {
    return when (question.rangedAnswer?.dataType) {
        Interstitial.TextInputDataType.TEXTAREA ->
            question.rangedAnswer?.maxLength?.let {
                String.format(
                    Locale.getDefault(), "%d/%d", inputText.length, it
                )
            }

        else -> null
    }
}

/**
 * Numeric validation needs both minValue and maxValue. Without either one every input is invalid.
 * Empty input is rejected first with no type, so no message appears.
 */
private fun verifyNumericInput(
    answerData: TranslatedRangedAnswer,
    input: String
): InputValid {
    if (input.isEmpty()) {
        return InputValid(isValid = false, type = null, substitutionValue = null)
    }

    fun verifyRanged(min: Int, max: Int): InputValid {
        try {
            val inputDouble = input.toDoubleEx()
            if (inputDouble < min) {
                return InputValid(
                    isValid = false,
                    type = InputValid.Type.MIN,
                    substitutionValue = min
                )
            } else if (inputDouble > max) {
                return InputValid(
                    isValid = false,
                    type = InputValid.Type.MAX,
                    substitutionValue = max
                )
            }
        } catch (e: Exception) {
            return InputValid(isValid = false, type = null, substitutionValue = null)
        }

        // When numberOfDecimals is set, the decimal separator is allowed and its digits are
        // counted. When it is null, only plain digits and a minus sign are accepted.
        return answerData.numberOfDecimals?.let { decimalCount ->
            // number with decimals
            val dotSymbol =
                (DecimalFormatSymbols(Locale.getDefault()).decimalSeparator).toString()
            // This string is used as a set of allowed characters, not as a pattern: the minus
            // sign, the ten digits and the locale separator.
            val regex = String.format("-0123456789%s", dotSymbol)
            if (!input.all { ch -> regex.contains(ch) }) {
                return InputValid(isValid = false, type = null, substitutionValue = null)
            }
            if (input.contains(dotSymbol)) {
                val splitInput = input.split(dotSymbol)
                // Input ending in the separator, such as "3,", is held invalid with no message
                // until a digit follows it.
                if (splitInput.last().isEmpty()) {
                    InputValid(
                        isValid = false,
                        type = null,
                        substitutionValue = null
                    )
                } else {
                    // The pattern allows an optional leading minus, then digits, then '.' or ','
                    // with at most decimalCount digits. With decimalCount 2, "3,14" matches, while
                    // "3,141" gives DECIMALS with substitution 2.
                    val regexPattern =
                        Pattern.compile("^(-?)\\d*([.,]\\d{0,${decimalCount}})?$")
                    val matcher = regexPattern.matcher(input)
                    if (matcher.matches()) {
                        InputValid(isValid = true, type = null, substitutionValue = null)
                    } else {
                        InputValid(
                            isValid = false,
                            type = InputValid.Type.DECIMALS,
                            substitutionValue = decimalCount
                        )
                    }
                }
            } else {
                // With no separator present, an input that passed the range and character checks
                // is accepted as a whole number.
                InputValid(isValid = true, type = null, substitutionValue = null)
            }
        } ?: run {
            // number without decimals
            val regex = "-0123456789"
            // Without numberOfDecimals, an in-range value such as "5.5" still fails here because
            // '.' is not an allowed character, and it gets no message.
            InputValid(
                isValid = input.all { ch -> regex.contains(ch) },
                type = null,
                substitutionValue = null
            )
        }
    }

    // If either bound is missing, the result is invalid and untyped, so the button stays disabled
    // for that question.
    return answerData.minValue?.let { min ->
        answerData.maxValue?.let { max ->
            verifyRanged(min = min, max = max)
        } ?: InputValid(isValid = false, type = null, substitutionValue = null)
    } ?: InputValid(isValid = false, type = null, substitutionValue = null)
}

/**
 * Accepts text whose length lies in the inclusive range minLength to maxLength. These default to 0
 * and 100 when they are not set. Every failure is untyped, so the counter is the only length
 * feedback, and only for TEXTAREA.
 */
private fun verifyTextualInput(
    answerData: TranslatedRangedAnswer,
    input: String
): InputValid {
    fun verifyRanged(min: Int, max: Int): InputValid {
        return if (min <= input.length && input.length <= max) {
            InputValid(isValid = true, type = null, substitutionValue = null)
        } else if (input.length < min) {
            InputValid(isValid = false, type = null, substitutionValue = null)
        } else {
            InputValid(isValid = false, type = null, substitutionValue = null)
        }
    }

    // With both bounds missing, empty text passes because min is 0, while 101 characters fail.
    val min = answerData.minLength ?: 0
    val max = answerData.maxLength ?: 100
    return verifyRanged(min = min, max = max)

}

/**
 * Chooses a validator by data type. A question with no rangedAnswer or no data type is always
 * invalid, so its button can never be enabled.
 */
private fun getInputValid(
    question: TranslatedQuestion,
    input: String
): InputValid {
    val answer = question.rangedAnswer ?: return InputValid(
        isValid = false,
        type = null,
        substitutionValue = null
    )

    return when (answer.dataType) {
        Interstitial.TextInputDataType.TEXT, Interstitial.TextInputDataType.TEXTAREA -> {
            verifyTextualInput(answer, input)
        }

        Interstitial.TextInputDataType.DOUBLE, Interstitial.TextInputDataType.INTEGER -> {
            verifyNumericInput(answer, input)
        }

        null -> InputValid(isValid = false, type = null, substitutionValue = null)
    }
}

/**
 * Maps the failure type to a string resource. When a substitution value exists, it is put into
 * that resource through String.format. For example, MAX with 10 fills the max template with 10.
 * Untyped results give null, which hides the error line.
 */
private fun getErrorText(
    inputValidationResult: InputValid,
    context: Context
): String? {
        return when (inputValidationResult.type) {
            InputValid.Type.MIN -> R.string.interstitial_input_min_invalid
            InputValid.Type.MAX -> R.string.interstitial_input_max_invalid
            InputValid.Type.DECIMALS -> R.string.interstitial_input_decimals_invalid
            else -> null
        }?.let {
            if (inputValidationResult.substitutionValue != null) {
                String.format(
                    context.getString(it),
                    inputValidationResult.substitutionValue
                )
            } else {
                context.getString(it)
            }
        }
}

/**
 * Text types get the Ascii keyboard, and DOUBLE and INTEGER get the Phone keyboard. A missing
 * answer or data type falls back to Ascii.
 */
private fun getKeyboardType(question: TranslatedQuestion): KeyboardType {
    return question.rangedAnswer?.dataType?.let { type ->
        when (type) {
            Interstitial.TextInputDataType.TEXT, Interstitial.TextInputDataType.TEXTAREA -> KeyboardType.Ascii
            Interstitial.TextInputDataType.DOUBLE, Interstitial.TextInputDataType.INTEGER -> KeyboardType.Phone
        }
    } ?: KeyboardType.Ascii
}
