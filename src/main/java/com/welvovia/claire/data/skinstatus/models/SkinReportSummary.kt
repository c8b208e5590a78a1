/*
 * Holds speedometer readings; Gson reads each JSON "speedometer" field into kind, and userValue
 * may be null.
 */
package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName

data class SkinReportSummary(
    val speedometers: List<Speedometer>
) {
    data class Speedometer(
        @SerializedName("speedometer")
        val kind: Kind,
        val userValue: Double?
    )
}
