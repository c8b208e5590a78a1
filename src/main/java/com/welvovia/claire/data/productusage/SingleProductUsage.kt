/*
 * One dated entry of a single-product history, read from the "historyDate" text.
 */
package com.welvovia.claire.data.productusage

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

class SingleProductUsage {
    @SerializedName("historyDate")
    var dateString: String = ""
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var historyItem: SingleProductItem
}
