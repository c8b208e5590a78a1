/*
 * Gson model of the per-day tracking response, where each top-level JSON key holds one tracker's
 * data.
 */
package com.welvovia.claire.data.trackinginfo.models

import com.welvovia.claire.data.allergy.AllergyHistoryDays
import com.welvovia.claire.data.daysy.DaysyHistoryDays
import com.welvovia.claire.data.dermatitis.DermatitisHistoryDays
import com.welvovia.claire.data.mood.MoodHistoryDays
import com.welvovia.claire.data.nutrition.NutritionDay
import com.welvovia.claire.data.ovulation.models.OvulationDays
import com.welvovia.claire.data.productusage.ProductUsageDay
import com.welvovia.claire.data.sleep.SleepHistoryDays
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves a field null when its key is absent from the response, so readers must expect any
 * tracker section to be missing.
 */
data class TrackingInfo(
    @SerializedName("DAYSY_TRACKING") val daysyHistoryDays: DaysyHistoryDays?,
    @SerializedName("ALLERGY_TRACKING") val allergyHistoryDays: AllergyHistoryDays?,
    @SerializedName("ATOPIC_DERMATIT") val dermatitisHistoryDays: DermatitisHistoryDays?,
    @SerializedName("PRODUCT_USAGE") val productUsageDays: List<ProductUsageDay>?,
    @SerializedName("SLEEP_TRACKING") val sleepHistoryDays: SleepHistoryDays?,
    @SerializedName("OVULATION") val ovulationDays: OvulationDays?,
    @SerializedName("NUTRITION") val nutritionDays: List<NutritionDay>?,
    @SerializedName("MOOD_TRACKING") val moodHistoryDays: MoodHistoryDays?
)
