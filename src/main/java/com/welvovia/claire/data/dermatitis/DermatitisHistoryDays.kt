/*
 * Wraps the list of daily dermatitis entries that Gson reads under dermatitHistory.
 */
package com.welvovia.claire.data.dermatitis

import com.google.gson.annotations.SerializedName

class DermatitisHistoryDays(
    @SerializedName("dermatitHistory")
    val dermatitisHistory: List<DermatitisHistory>
)
