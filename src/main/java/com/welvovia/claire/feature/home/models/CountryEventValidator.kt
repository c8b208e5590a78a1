/*
 * Chooses which icon the measurement entry shows for a country on a given day, showing a holiday
 * icon around listed events and a default icon otherwise. A fixed private table of CountryEvent
 * entries is filtered by country and scanned in table order. Each entry matches either through its
 * explicit date list or through its yearly month and day. Both paths share one range check, which
 * counts a day as matching from seven days before an event up to one day after it. Everything
 * lives in the companion object, so callers use getMeasurementIcon without an instance, and no
 * state is kept between calls.
 */
package com.welvovia.claire.feature.home.models

import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.feature.home.R
import java.time.LocalDate
import java.time.Month

class CountryEventValidator {
    companion object {
        /**
         * Entry order matters: when two events of one country overlap, the earlier entry's icon
         * wins. Entries that have a date list and no yearly event match only in the listed years
         * and never match in other years.
         */
        private val countryEvents = listOf(

            // Christmas

            CountryEvent(
                Country.UNITED_STATES,
                CountryEvent.YearlyEvent(Month.DECEMBER, 25),
                null,
                R.drawable.event_christmas
            ),
            CountryEvent(
                Country.GERMANY,
                CountryEvent.YearlyEvent(Month.DECEMBER, 26),
                null,
                R.drawable.event_christmas
            ),
            CountryEvent(
                Country.THAILAND,
                CountryEvent.YearlyEvent(Month.DECEMBER, 25),
                null,
                R.drawable.event_christmas
            ),

            // Halloween

            CountryEvent(
                Country.UNITED_STATES,
                CountryEvent.YearlyEvent(Month.OCTOBER, 31),
                null,
                R.drawable.event_halloween
            ),
            CountryEvent(
                Country.GERMANY,
                CountryEvent.YearlyEvent(Month.OCTOBER, 31),
                null,
                R.drawable.event_halloween
            ),

            // Valentine

            CountryEvent(
                Country.UNITED_STATES,
                CountryEvent.YearlyEvent(Month.FEBRUARY, 14),
                null,
                R.drawable.event_valentine
            ),
            CountryEvent(
                Country.GERMANY,
                CountryEvent.YearlyEvent(Month.FEBRUARY, 14),
                null,
                R.drawable.event_valentine
            ),
            CountryEvent(
                Country.THAILAND,
                CountryEvent.YearlyEvent(Month.FEBRUARY, 14),
                null,
                R.drawable.event_valentine
            ),

            // Loi Krathong

            CountryEvent(
                Country.THAILAND,
                null,
                listOf(
                    LocalDate.of(2025, 11, 6),
                    LocalDate.of(2026, 11, 25),
                    LocalDate.of(2027, 11, 14),
                    LocalDate.of(2028, 11, 2),
                    LocalDate.of(2029, 11, 21),
                    LocalDate.of(2030, 11, 10)
                ),
                R.drawable.event_loi_krathong),

            // Songkran

            CountryEvent(
                Country.THAILAND,
                CountryEvent.YearlyEvent(Month.APRIL, 15),
                null,
                R.drawable.event_songkran
            ),

            // Independence Day

            CountryEvent(
                Country.UNITED_STATES,
                CountryEvent.YearlyEvent(Month.JULY, 4),
                null,
                R.drawable.event_independence_day
            ),

            // Easter

            CountryEvent(
                Country.UNITED_STATES,
                null,
                listOf(
                    LocalDate.of(2025, 4, 21),
                    LocalDate.of(2026, 4, 6),
                    LocalDate.of(2027, 3, 29),
                    LocalDate.of(2028, 4, 17),
                    LocalDate.of(2029, 4, 2),
                    LocalDate.of(2030, 4, 22)
                ),
                R.drawable.event_easter),
            CountryEvent(
                Country.GERMANY,
                null,
                listOf(
                    LocalDate.of(2025, 4, 21),
                    LocalDate.of(2026, 4, 6),
                    LocalDate.of(2027, 3, 29),
                    LocalDate.of(2028, 4, 17),
                    LocalDate.of(2029, 4, 2),
                    LocalDate.of(2030, 4, 22)
                ),
                R.drawable.event_easter),

            // Thanksgiving

            CountryEvent(
                Country.UNITED_STATES,
                null,
                listOf(
                    LocalDate.of(2025, 11, 27),
                    LocalDate.of(2026, 11, 26),
                    LocalDate.of(2027, 11, 25),
                    LocalDate.of(2028, 11, 23),
                    LocalDate.of(2029, 11, 22),
                    LocalDate.of(2030, 11, 28)
                ),
                R.drawable.event_thanksgiving),

            )

        // True from one week before the specified date up to one day after it
        private fun isDateWithinSpecifiedDateRange(
            currentDate: LocalDate,
            specifiedDate: LocalDate
        ) : Boolean {
            // Both bounds are inclusive. For an event on day 14 of a month, days 7 through 15
            // match and day 16 does not; minusWeeks and plusDays handle month and year ends.
            return currentDate >= specifiedDate.minusWeeks(1) && currentDate <= specifiedDate.plusDays(1)
        }

        /**
         * Returns a drawable resource id. The date defaults to today, so callers normally pass
         * only the country, though a fixed day can be passed instead.
         */
        fun getMeasurementIcon(country: Country, date: LocalDate = LocalDate.now()) : Int {
            // A country with no entries gives an empty list, so the loop is skipped and the
            // default icon is returned.
            val events = countryEvents.filter { it.country == country }
            var measurementIcon: Int? = null
            for (event in events) {
                // Comparing with true makes a null date list count as no match, and any stops at
                // the first listed date that falls in range.
                if(event.dates?.any { isDateWithinSpecifiedDateRange(date, it) } == true)  {
                    measurementIcon = event.iconResId
                    break
                }
                if(event.yearlyEvent?.let {
                        // The event date is always built in the current date's year, so the window
                        // never reaches the previous or next year's occurrence of the event.
                        val yearlyEventDate = LocalDate.of(date.year, it.month, it.dayOfMonth)
                        isDateWithinSpecifiedDateRange(date, yearlyEventDate)
                    } == true) {
                    measurementIcon = event.iconResId
                    break
                }
            }
            // Null means no entry matched, so the regular measurement icon is used.
            return measurementIcon ?: R.drawable.bottom_nav_measure
        }
    }
}
