/*
 * Covers rules that need no Android: stripping a single video tag pair from text, aligning the
 * first section of each history graph period, and the one-day proximity check.
 */
package com.welvovia.claire.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.ZoneOffset

class TextAndPeriodRulesTest {

    @Test
    fun videoTagsSplitTextOnlyForOnePair() {
        assertEquals(StrippedText.Regular("plain"), EmbeddedVideoTagValidator.strip("plain"))
        assertEquals(
            StrippedText.Video("Look ", "clip.mp4", " here"),
            EmbeddedVideoTagValidator.strip("Look <video>clip.mp4</video> here")
        )
        // An empty tag pair with nothing after it gives null for both the video and the trailing
        // text.
        assertEquals(StrippedText.Video("a", null, null), EmbeddedVideoTagValidator.strip("a<video></video>"))
        // A second opening tag or a missing closing tag falls back to the fixed text Invalid
        // content.
        assertEquals(StrippedText.Regular("Invalid content"), EmbeddedVideoTagValidator.strip("<video>x<video>y</video>"))
        assertEquals(StrippedText.Regular("Invalid content"), EmbeddedVideoTagValidator.strip("<video>unclosed"))
    }

    @Test
    fun graphPeriodsAlignTheirFirstSection() {
        val sunday = OffsetDateTime.of(2024, 3, 17, 12, 0, 0, 0, ZoneOffset.UTC)
        // A week keeps the given time as the start of its first section, while a month moves it to
        // a Monday.
        assertEquals(sunday, HistoryGraphPeriod.WEEK.startFirstVisibleSection(sunday))
        assertEquals(DayOfWeek.MONDAY, HistoryGraphPeriod.MONTH.startFirstVisibleSection(sunday).dayOfWeek)
        // 17 -> 19 -> ... -> 31 -> April 2nd in two-day steps
        assertEquals(OffsetDateTime.of(2024, 4, 2, 12, 0, 0, 0, ZoneOffset.UTC), HistoryGraphPeriod.SEASON.startFirstVisibleSection(sunday))
        // 17 -> 24 -> 31 -> April 7th in weekly steps
        assertEquals(OffsetDateTime.of(2024, 4, 7, 12, 0, 0, 0, ZoneOffset.UTC), HistoryGraphPeriod.YEAR.startFirstVisibleSection(sunday))
        // A season's graph reaches 90 days back and a year's 53 weeks back.
        assertEquals(sunday.minusDays(90), HistoryGraphPeriod.SEASON.startOfGraph(sunday))
        assertEquals(sunday.minusWeeks(53), HistoryGraphPeriod.YEAR.startOfGraph(sunday))
    }

    @Test
    fun aMonthApartIsNotWithinOneDay() {
        val march = OffsetDateTime.of(2024, 3, 17, 12, 0, 0, 0, ZoneOffset.UTC)
        // Eight hours apart on the same day is within one day; a month apart is not.
        assertTrue(march.isWithinOneDay(march.withHour(20)))
        assertFalse(march.isWithinOneDay(march.minusMonths(1)))
    }
}
