/*
 * Supplies per-period settings for a history graph: label count, step in days, how far back the
 * graph starts from its end, and a merge interval. A caller computes startOfGraph from the end
 * date and passes it on. startFirstVisibleSection moves that start forward to an aligned boundary,
 * and getLabelText counts labels from the aligned date, except WEEK, which counts days from the
 * unaligned start.
 */
package com.welvovia.claire.core.utils

import java.time.DayOfWeek
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

fun HistoryGraphPeriod.labelCount(): Int {
    return when (this) {
        HistoryGraphPeriod.WEEK -> 7
        HistoryGraphPeriod.MONTH -> 4
        HistoryGraphPeriod.SEASON -> 3
        HistoryGraphPeriod.YEAR -> 12
    }
}

fun HistoryGraphPeriod.stepSizeInDays(): Int {
    return when (this) {
        HistoryGraphPeriod.WEEK -> 1
        HistoryGraphPeriod.MONTH -> 1
        HistoryGraphPeriod.SEASON -> 2
        HistoryGraphPeriod.YEAR -> 7
    }
}

/**
 * SEASON reaches back 90 days and YEAR 53 weeks, which is 371 days.
 */
fun HistoryGraphPeriod.startOfGraph(endOfGraph: OffsetDateTime): OffsetDateTime {
    return when (this) {
        HistoryGraphPeriod.WEEK -> endOfGraph.minusWeeks(1)
        HistoryGraphPeriod.MONTH -> endOfGraph.minusWeeks(4)
        HistoryGraphPeriod.SEASON -> endOfGraph.minusDays(90)
        HistoryGraphPeriod.YEAR -> endOfGraph.minusWeeks(53)
    }
}

/**
 * Returns the same value as stepSizeInDays for each period.
 */
fun HistoryGraphPeriod.mergeInterval(): Int {
    return when (this) {
        HistoryGraphPeriod.WEEK -> 1
        HistoryGraphPeriod.MONTH -> 1
        HistoryGraphPeriod.SEASON -> 2
        HistoryGraphPeriod.YEAR -> 7
    }
}

fun HistoryGraphPeriod.getLabelText(labelIndex: Long, startOfGraph: OffsetDateTime): String {
    return when (this) {
        // The +1 makes label 0 name the day after the start; with the start one week before the
        // end, labels 0 to 6 name seven days ending on the end day's weekday.
        HistoryGraphPeriod.WEEK -> startOfGraph
            .plusDays(labelIndex + 1)
            .getCustomShortDayOfWeek()
        // Label i falls i weeks after the first Monday on or after the start; ofPattern without a
        // locale formats with the default locale.
        HistoryGraphPeriod.MONTH -> startFirstVisibleSection(startOfGraph)
            .plusWeeks(labelIndex)
            .format(DateTimeFormatter.ofPattern("d. MMM"))
        // Label i is i months after the aligned start, so SEASON's three labels show three
        // consecutive month names.
        HistoryGraphPeriod.SEASON -> startFirstVisibleSection(startOfGraph)
            .plusMonths(labelIndex)
            .format(DateTimeFormatter.ofPattern("MMM"))
        HistoryGraphPeriod.YEAR -> startFirstVisibleSection(startOfGraph)
            .plusMonths(labelIndex)
            .format(DateTimeFormatter.ofPattern("MMM"))
    }
}

fun HistoryGraphPeriod.startFirstVisibleSection(startOfGraph: OffsetDateTime): OffsetDateTime {
    var startDate = startOfGraph
    when (this) {
        HistoryGraphPeriod.WEEK -> {
            // No need to change value
        }
        HistoryGraphPeriod.MONTH -> {
            // Align the graph to start on Monday
            while (startDate.dayOfWeek != DayOfWeek.MONDAY) {
                startDate = startDate.plusDays(1)
            }
        }
        HistoryGraphPeriod.SEASON -> {
            // Step forward in 2-day steps until the date falls on the 1st or 2nd of a month
            while (startDate.dayOfMonth > 2) {
                startDate = startDate.plusDays(2)
            }
        }
        HistoryGraphPeriod.YEAR -> {
            // Step forward in 7-day steps until the date falls within the first week of a month
            while (startDate.dayOfMonth > 7) {
                startDate = startDate.plusDays(7)
            }
        }
    }
    return startDate
}
