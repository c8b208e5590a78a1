/*
 * Turns a parameter's icon identifier into the drawable shown on its card. Several identifiers
 * share one drawable, and any unknown one gets a fallback, so the lookup always returns a
 * resource.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.R

object SkinParameterResourceMapper {

    /**
     * Matching is exact and case-sensitive. For example, "selfie_age" and "perceived_age" both
     * give the perceived-age icon, while "Oiliness" falls through to the fallback. Regional
     * identifiers reuse their base icon, except moisture, which has separate arm and face
     * drawables.
     */
    fun getIconResource(iconId: String): Int {
        return when (iconId) {

            "skin_age" -> R.drawable.ic_cards_skinage
            "oiliness" -> R.drawable.ic_cards_oiliness
            "impurities" -> R.drawable.ic_cards_impurities
            "redness" -> R.drawable.ic_cards_redness
            "perceived_age" -> R.drawable.ic_cards_perceived_age
            "selfie_age" -> R.drawable.ic_cards_perceived_age
            "tanning" -> R.drawable.ic_cards_tanning
            "evenness" -> R.drawable.ic_cards_evenness
            "fineline" -> R.drawable.ic_cards_fineline
            "wrinkles" -> R.drawable.ic_cards_wrinkles
            "deepline" -> R.drawable.ic_cards_wrinkles
            "translucency" -> R.drawable.ic_cards_translucency
            "moisture" -> R.drawable.ic_cards_moisture
            // header images by skin region
            "sebum_forehead" ->  R.drawable.ic_cards_oiliness
            "sebum_cheek" ->  R.drawable.ic_cards_oiliness
            "porphyrin_forehead" -> R.drawable.ic_cards_impurities
            "porphyrin_cheek" -> R.drawable.ic_cards_impurities
            "redness_forehead" -> R.drawable.ic_cards_redness
            "redness_cheek" -> R.drawable.ic_cards_redness
            "evenness_forehead" -> R.drawable.ic_cards_evenness
            "evenness_cheek" -> R.drawable.ic_cards_evenness
            "wrinkles_forehead" -> R.drawable.ic_cards_wrinkles
            "wrinkles_eye" -> R.drawable.ic_cards_wrinkles
            "moisture_arm" -> R.drawable.ic_cards_moisture_arm
            "moisture_face" -> R.drawable.ic_cards_moisture_face


            else ->  R.drawable.ic_cards_fallback
        }
    }
}
