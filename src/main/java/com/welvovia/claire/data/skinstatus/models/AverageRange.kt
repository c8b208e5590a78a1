package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName

import kotlin.ranges.ClosedRange

/**
 * A [ClosedRange] of averages, read from the `lower` and `upper` fields.
 */
class AverageRange(
    @SerializedName("lower")
    override val start: Double,
    @SerializedName("upper")
    override val endInclusive: Double
) : ClosedRange<Double>
