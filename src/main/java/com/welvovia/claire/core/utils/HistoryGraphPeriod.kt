/*
 * Lists the selectable history graph time ranges, each with a name for analytics.
 */
package com.welvovia.claire.core.utils

enum class HistoryGraphPeriod {
    WEEK,
    MONTH,
    SEASON,
    YEAR;

    val analyticsName: String get() = when (this) {
        WEEK -> ""
        MONTH -> "month"
        SEASON -> "season"
        YEAR -> "year"
    }
}
