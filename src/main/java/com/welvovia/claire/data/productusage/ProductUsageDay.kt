/*
 * Pairs one calendar day with its categorised product usage, keeping the day as text that Gson
 * reads and writes under the "date" key.
 */
package com.welvovia.claire.data.productusage

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.LocalDate

class ProductUsageDay(date: LocalDate, productUsage: List<ProductUsageHistoryCategory>) {
    @SerializedName("date")
    var dateString: String = ""
    /**
     * Reading parses the stored text and writing formats through DATE_FORMATTER, so the text field
     * is the only real storage.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    var history: List<ProductUsageHistoryCategory> = emptyList()

    init {
        // Goes through the setter, which fills dateString from the constructor argument.
        this.date = date
        this.history = productUsage
    }

    /**
     * Equality compares the stored text, not a parsed date, together with the category list.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ProductUsageDay) return false
        return this.dateString == other.dateString && this.history == other.history
    }

    override fun hashCode(): Int {
        return dateString.hashCode() * 31 + history.hashCode()
    }
}
