/*
 * Response wrapper whose shavingHistory key carries the list that getShavingHistory returns.
 */
package com.welvovia.claire.data.shaving.models

import com.google.gson.annotations.SerializedName

class ShavingHistoryDays(
    shavingHistory: List<ShavingHistory>
) {

    @SerializedName("shavingHistory")
    val shavingHistory = shavingHistory
}
