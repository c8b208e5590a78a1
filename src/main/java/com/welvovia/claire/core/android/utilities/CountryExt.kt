/*
 * Maps each Country to the string resource that holds its display name. The when has no else
 * branch, so every Country value needs its own entry here or compilation fails.
 */
package com.welvovia.claire.core.android.utilities

import com.welvovia.claire.core.android.R
import com.welvovia.claire.core.utils.models.Country

val Country.stringResId: Int
    get() {
        return when (this) {
            Country.GERMANY -> R.string.country_de
            Country.THAILAND -> R.string.country_th
            Country.SOUTH_KOREA -> R.string.country_kr
            Country.JAPAN -> R.string.country_jp
            Country.AUSTRIA -> R.string.country_at
            Country.SWITZERLAND -> R.string.country_ch
            Country.CHINA -> R.string.country_cn
            Country.SOUTH_AFRICA -> R.string.country_za
            Country.UNITED_STATES -> R.string.country_us
        }
    }
