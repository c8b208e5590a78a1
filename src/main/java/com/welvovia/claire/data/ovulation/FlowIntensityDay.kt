/*
 * Holds one day's bleeding entry and stores its date only as a string, which is serialized under
 * "date".
 */
package com.welvovia.claire.data.ovulation

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class FlowIntensityDay(
  date: LocalDate,
  var bleedingType: FlowIntensity,
  var isMenopause: Boolean? = false,
  var complaints: FemaleHealthComplaints,
) {
  @SerializedName("date")
  var dateString = ""
    get() = field
    set(value) {
      field = value
    }

  /**
   * Computed on every access: reading parses dateString and writing reformats it, so no separate
   * LocalDate is kept.
   */
  var date: LocalDate
    get() {
      return LocalDate.parse(dateString)
    }
    set(date) {
      dateString = date.format(DateTimeFormat.DATE_FORMATTER)
    }

  init {
    // Runs the date setter so that dateString is filled at construction.
    this.date = date
  }

  /**
   * Compares date, bleeding type and menopause flag instead of object identity.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is FlowIntensityDay) {
      return false
    }
    // Complaints are not compared, so days that differ only in complaints count as equal.
    return (dateString == other.dateString
      && bleedingType == other.bleedingType && isMenopause == other.isMenopause)
  }

  /**
   * Leaves out isMenopause but still agrees with equals, because equal days share these two
   * fields.
   */
  override fun hashCode(): Int {
    return dateString.hashCode() * 31 + bleedingType.hashCode()
  }
}
