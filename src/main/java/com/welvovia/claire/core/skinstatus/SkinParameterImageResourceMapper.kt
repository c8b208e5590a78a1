/*
 * Turns an icon identifier string into a drawable resource ID from the core Android module, for
 * use as a skin parameter card's icon. The lookup is a single stateless function, so it needs no
 * setup or call order. It never throws: a when expression compares the string exactly and
 * case-sensitively against fixed keys, and anything unmatched gets the fallback icon. Several
 * region-specific keys share one picture, so many keys map to the same drawable.
 */
package com.welvovia.claire.core.skinstatus

import androidx.annotation.DrawableRes

object SkinParameterImageResourceMapper {
    /**
     * Returns an icon resource ID based on the given icon identifier.
     *
     * @param iconId Icon identifier string (e.g., "tanning", "wrinkles", etc.)
     * @return Corresponding @DrawableRes icon resource, or a fallback icon if no match is found
     *
     * @sample
     * ```
     * getIconResource("wrinkles") // returns R.drawable.ic_cards_wrinkles
     * ```
     */
    @DrawableRes
    fun getIconResource(iconId: String): Int =
        when (iconId) {
            "wrinkles" -> com.welvovia.claire.core.android.R.drawable.ic_cards_wrinkles
            "evenness_forehead" -> com.welvovia.claire.core.android.R.drawable.ic_cards_evenness
            "moisture_face" -> com.welvovia.claire.core.android.R.drawable.ic_cards_moisture_face
            "evenness_cheek" -> com.welvovia.claire.core.android.R.drawable.ic_cards_evenness
            "tanning" -> com.welvovia.claire.core.android.R.drawable.ic_cards_tanning
            "moisture_arm" -> com.welvovia.claire.core.android.R.drawable.ic_cards_moisture_arm
            "sebum_cheek" -> com.welvovia.claire.core.android.R.drawable.ic_cards_oiliness
            "sebum_forehead" -> com.welvovia.claire.core.android.R.drawable.ic_cards_oiliness
            "impurities" -> com.welvovia.claire.core.android.R.drawable.ic_cards_impurities
            "porphyrin_cheek" -> com.welvovia.claire.core.android.R.drawable.ic_cards_impurities
            "porphyrin_forehead" -> com.welvovia.claire.core.android.R.drawable.ic_cards_impurities
            "fineline" -> com.welvovia.claire.core.android.R.drawable.ic_cards_fineline
            "translucency" -> com.welvovia.claire.core.android.R.drawable.ic_cards_translucency
            "selfie_age" -> com.welvovia.claire.core.android.R.drawable.ic_cards_perceived_age
            "moisture" -> com.welvovia.claire.core.android.R.drawable.ic_cards_moisture
            "redness_cheek" -> com.welvovia.claire.core.android.R.drawable.ic_cards_redness
            "evenness" -> com.welvovia.claire.core.android.R.drawable.ic_cards_evenness
            "deepline" -> com.welvovia.claire.core.android.R.drawable.ic_cards_wrinkles
            "wrinkles_eye" -> com.welvovia.claire.core.android.R.drawable.ic_cards_wrinkles
            "redness" -> com.welvovia.claire.core.android.R.drawable.ic_cards_redness
            "perceived_age" -> com.welvovia.claire.core.android.R.drawable.ic_cards_perceived_age
            "wrinkles_forehead" -> com.welvovia.claire.core.android.R.drawable.ic_cards_wrinkles
            "redness_forehead" -> com.welvovia.claire.core.android.R.drawable.ic_cards_redness
            "oiliness" -> com.welvovia.claire.core.android.R.drawable.ic_cards_oiliness
            "skin_age" -> com.welvovia.claire.core.android.R.drawable.ic_cards_skinage
            else -> com.welvovia.claire.core.android.R.drawable.ic_cards_fallback
        }
}
