/*
 * Holds one day's nutrition groups for sending and receiving; the date is stored only as the
 * serialized dateString, so the date property parses it on each read and formats into it on each
 * write. Equality and hashing use the string and the group list.
 */
package com.welvovia.claire.data.nutrition

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class NutritionDay(date: LocalDate, groupHistoryList: List<NutritionHistoryGroup>) {

    @SerializedName("date")
    var dateString: String = ""
    /**
     * Has no backing field, so a value filled into dateString during deserialization is what this
     * returns.
     */
    var date: LocalDate
        get() = LocalDate.parse(dateString)
        set(value) {
            dateString = value.format(DateTimeFormat.DATE_FORMATTER)
        }

    var groupHistoryList: List<NutritionHistoryGroup> = listOf()

    init {
        this.date = date
        this.groupHistoryList = groupHistoryList
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is NutritionDay) {
            false
        } else {
            dateString == other.dateString
                    && groupHistoryList == other.groupHistoryList
        }
    }

    override fun hashCode(): Int {
        var result = dateString.hashCode()
        result = 31 * result + groupHistoryList.hashCode()
        return result
    }

}
