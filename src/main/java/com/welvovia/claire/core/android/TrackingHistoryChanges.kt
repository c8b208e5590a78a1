/*
 * Holds a tracking date and a modified history date range, each optional.
 */
package com.welvovia.claire.core.android

import java.time.LocalDate

data class TrackingHistoryChanges(
    val trackingDate: LocalDate?,
    val modifiedHistoryStartDate: LocalDate?,
    val modifiedHistoryEndDate: LocalDate?
)
