/*
 * Shows one survey text field whose keyboard type, filters, size and counter come from a ranged
 * answer, and reports each edit through onTextChanged. Assigning rangedAnswer runs updateUI, which
 * does nothing unless both the answer and its dataType are present. When both are present it picks
 * the input type, adds character and length filters where the type calls for them, sizes the field
 * and registers the text callback. inputErrorMessage is written onto the surrounding text layout.
 */
package com.welvovia.claire.ui.interstitials

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text
import com.welvovia.claire.databinding.ViewSurveyTextinputBinding
import java.text.DecimalFormatSymbols

/**
 * Suppressed because the view needs a LocalizationRepository, so XML inflation has no constructor
 * it can call.
 */
@SuppressLint("ViewConstructor")
class SurveyTextInputView(context: Context, attrs: AttributeSet? = null, private val localizationRepository: LocalizationRepository) : ConstraintLayout(context, attrs) {
    private val binding =  ViewSurveyTextinputBinding.inflate(LayoutInflater.from(context), this, true)

    var rangedAnswer: Interstitial.RangedAnswer? = null
        set(value) {
            field = value
            updateUI()
        }

    var inputErrorMessage: String? = null
        set(value) {
            // Only a non-null message reaches the layout; setting null stores it but leaves any
            // error already shown.
            value?.let {
                binding.textLayout.error = it
            }
            field = value
        }

    var onTextChanged: ((value: String) -> Unit)? = null



    private fun updateUI() {
        this.rangedAnswer?.let { rangedAnswer ->
            rangedAnswer.dataType?.let {
                when (it) {
                    Interstitial.TextInputDataType.TEXT -> binding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
                    // The input type values are separate bits, so adding them combines them as a
                    // bitwise or would.
                    Interstitial.TextInputDataType.TEXTAREA -> binding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    Interstitial.TextInputDataType.INTEGER -> binding.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                    Interstitial.TextInputDataType.DOUBLE -> {
                        binding.inputEditText.inputType = InputType.TYPE_CLASS_PHONE + InputType.TYPE_NUMBER_FLAG_DECIMAL
                        val formatSymbols = DecimalFormatSymbols.getInstance()
                        val decimalSeparator = formatSymbols.decimalSeparator
                        // Every inserted character is checked against digits and the locale's
                        // decimal separator. One disallowed character replaces the whole inserted
                        // chunk with nothing, while returning null keeps it as typed. Because +=
                        // copies the old array plus the new filter, earlier filters stay in
                        // effect.
                        binding.inputEditText.filters +=  InputFilter { source, start, end, dest, dstart, dend ->
                            val allowedChars = "0123456789$decimalSeparator"
                            for (i in start until end) {
                                if (!allowedChars.contains(source[i]))
                                    return@InputFilter ""
                            }
                            null
                        }
                    }
                }

                if (it == Interstitial.TextInputDataType.TEXTAREA) {
                    binding.inputEditText.setLines(4)
                    binding.inputEditText.gravity = Gravity.TOP + Gravity.START
                    binding.inputEditText.isHorizontalScrollBarEnabled = false
                    binding.inputEditText.isVerticalScrollBarEnabled = true

                    binding.textLayout.isCounterEnabled = true
                    // Without a maxLength the counter shows a limit of 100, but no length filter
                    // enforces it.
                    binding.textLayout.counterMaxLength = rangedAnswer.maxLength ?: 100
                }
                else {
                    binding.inputEditText.isSingleLine = true
                    binding.inputEditText.hint = rangedAnswer.label?.text(localizationRepository)
                }

                rangedAnswer.maxLength?.let { maxLength ->
                    if (it == Interstitial.TextInputDataType.TEXT || it == Interstitial.TextInputDataType.TEXTAREA) {
                        binding.inputEditText.filters +=  InputFilter.LengthFilter(maxLength)
                    }
                }

                // Passes each entered value to onTextChanged without checking it.
                binding.inputEditText.afterTextChanged { enteredValue ->
                    this.onTextChanged?.invoke(enteredValue)
                }
            }
        }
    }



}
