/*
 * Holds one interstitial button whose label is already resolved to a display string through the
 * localization repository, while the other fields are copied unchanged and style stays
 * reassignable after construction.
 */
package com.welvovia.claire.feature.interstitial.models

import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text

data class TranslatedButtonInfo(
    val id: Long,
    val action: Interstitial.ButtonAction,
    val label: String?,
    var style: Interstitial.ButtonStyle?,
    val nextLinkId: String?,
    val priority: Int?
) {
    /**
     * Resolving the label once here lets later readers use the plain string without the
     * repository.
     */
    constructor(buttonInfo: Interstitial.ButtonInfo, localizationRepository: LocalizationRepository) :
            this(
                buttonInfo.id,
                buttonInfo.action,
                buttonInfo.label.text(localizationRepository),
                buttonInfo.style,
                buttonInfo.nextLinkId,
                buttonInfo.priority
            )
}
