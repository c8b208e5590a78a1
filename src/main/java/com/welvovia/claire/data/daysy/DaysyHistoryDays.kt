/*
 * Wraps the list of daily Daysy histories that the server returns under one JSON key.
 */
package com.welvovia.claire.data.daysy

import com.google.gson.annotations.SerializedName

class DaysyHistoryDays(
    @SerializedName("daysyMeasurementLightsHistoryList")
    val daysyHistory: List<DaysyHistory>,
)
