/*
 * Describes one event for a country that carries an icon, given either as a yearly month and day
 * or as an explicit list of dates.
 */
package com.welvovia.claire.feature.home.models

import androidx.annotation.DrawableRes
import com.welvovia.claire.core.utils.models.Country
import java.time.LocalDate
import java.time.Month

data class CountryEvent(
    val country: Country,
    val yearlyEvent: YearlyEvent? = null,
    val dates: List<LocalDate>? = null,
    @DrawableRes val iconResId: Int
) {
    data class YearlyEvent(
        val month: Month,
        val dayOfMonth: Int
    )
}
