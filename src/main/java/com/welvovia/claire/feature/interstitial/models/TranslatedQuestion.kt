/*
 * Holds one interstitial question with its question text resolved through the localization
 * repository, nesting translated answers and an optional translated ranged answer. The id, image,
 * first and last flags, link ids, number and type are copied as they are.
 */
package com.welvovia.claire.feature.interstitial.models

import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text

data class TranslatedQuestion(
    val answers: List<TranslatedButtonInfo>,
    val id: String,
    val interstitialImage: Interstitial.InterstitialImage?,
    val isFirst: Boolean,
    val isLast: Boolean,
    val linkId: String?,
    val nextLinkId: String?,
    val questionNumber: Int,
    val questionType: Interstitial.InterstitialQuestionType,
    val rangedAnswer: TranslatedRangedAnswer?,
    val singleQuestion: String?
) {
    /**
     * Answers are translated one by one in source order, and the ranged answer is translated only
     * when present, otherwise it stays null.
     */
    constructor(
        question: Interstitial.InterstitialQuestion,
        localizationRepository: LocalizationRepository
    ) :
            this(
                question.answers.map { TranslatedButtonInfo(it, localizationRepository) },
                question.id,
                question.interstitialImage,
                question.isFirst,
                question.isLast,
                question.linkId,
                question.nextLinkId,
                question.questionNumber,
                question.questionType,
                question.rangedAnswer?.let { TranslatedRangedAnswer(it, localizationRepository) },
                question.singleQuestion.text(localizationRepository),
            )
}
