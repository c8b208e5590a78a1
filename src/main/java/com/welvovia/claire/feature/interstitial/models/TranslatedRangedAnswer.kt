/*
 * Holds a ranged answer ready for display. The secondary constructor copies an
 * Interstitial.RangedAnswer, resolves each optional label through the localization repository's
 * text extension, and passes the numeric limits, data type and starting position through
 * unchanged.
 */
package com.welvovia.claire.feature.interstitial.models

import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text

data class TranslatedRangedAnswer(
    val dataType: Interstitial.TextInputDataType?,
    val id: String,
    val label: String?,
    val labelCenter: String?,
    val labelMax: String?,
    val labelMin: String?,
    val numberOfDecimals: Int?,
    val maxLength: Int?,
    val maxValue: Int?,
    val minLength: Int?,
    val minValue: Int?,
    val startingPosition: Interstitial.RangeStartingPosition?
) {
    /**
     * A null label stays null through the safe call, so no lookup runs for it. Arguments are
     * passed by position, so their order must match the primary constructor's parameters, several
     * of which share a type.
     */
    constructor(
        rangedAnswer: Interstitial.RangedAnswer,
        localizationRepository: LocalizationRepository
    ) : this(
        rangedAnswer.dataType,
        rangedAnswer.id,
        rangedAnswer.label?.text(localizationRepository),
        rangedAnswer.labelCenter?.text(localizationRepository),
        rangedAnswer.labelMax?.text(localizationRepository),
        rangedAnswer.labelMin?.text(localizationRepository),
        rangedAnswer.numberOfDecimals,
        rangedAnswer.maxLength,
        rangedAnswer.maxValue,
        rangedAnswer.minLength,
        rangedAnswer.minValue,
        rangedAnswer.startingPosition
    )
}
