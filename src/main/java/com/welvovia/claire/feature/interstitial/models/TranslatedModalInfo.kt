/*
 * Holds the localized content of an interstitial modal, splitting its body text around an optional
 * embedded video. The secondary constructor resolves image, title and summary directly, then fills
 * the three reassignable text and video fields from the stripped body.
 */
package com.welvovia.claire.feature.interstitial.models

import com.welvovia.claire.core.utils.EmbeddedVideoTagValidator
import com.welvovia.claire.core.utils.StrippedText
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text

data class TranslatedModalInfo(
    val imageUrl: String?,
    val isNew: Boolean,
    val title: String?,
    val summary: String?,
    var textPart1: String? = null,
    var videoUrl: String? = null,
    var textPart2: String? = null
    ) {
    constructor(
        modalInfo: Interstitial.ModalInfo?,
        isNew: Boolean,
        localizationRepository: LocalizationRepository,
    ) :
            this(
                modalInfo?.interstitialImage?.url,
                isNew,
                modalInfo?.title?.text(localizationRepository),
                modalInfo?.summary?.text(localizationRepository)
            ) {
            // A null modal or missing text becomes an empty string, so strip always gets input and
            // textPart1 is always assigned.
            val text = modalInfo?.text?.text(localizationRepository) ?: ""
            // Extract text and video url.
            when (val strippedText = EmbeddedVideoTagValidator.strip(text)) {
                is StrippedText.Regular -> {
                    textPart1 = strippedText.text
                }
                is StrippedText.Video -> {
                    // Only this branch sets videoUrl and textPart2; after a Regular result both
                    // keep their null defaults.
                    textPart1 = strippedText.textBefore
                    videoUrl = strippedText.videoUrl
                    textPart2 = strippedText.textAfter
                }
            }
    }
}
