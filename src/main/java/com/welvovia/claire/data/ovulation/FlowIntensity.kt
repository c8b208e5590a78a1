/*
 * Maps bleeding levels between enum constants, their serialized strings and integer codes, with
 * lookups in both directions.
 */
package com.welvovia.claire.data.ovulation

import com.google.gson.annotations.SerializedName

enum class FlowIntensity(val value: String) {
  @SerializedName("NONE") NO_BLEEDING("NONE"),
  @SerializedName("LIGHT") LIGHT("LIGHT"),
  @SerializedName("MEDIUM") MEDIUM("MEDIUM"),
  @SerializedName("HEAVY") HEAVY("HEAVY"),
  @SerializedName("SPOTTING") SPOTTING("SPOTTING"),
  @SerializedName("PREGNANT") PREGNANT("PREGNANT");

  /**
   * Integer code for each constant: for example, HEAVY gives 3, and fromNumValue(3) gives HEAVY
   * back.
   */
  val numValue: Int
    get() = when (this) {
      NO_BLEEDING -> 0
      LIGHT -> 1
      MEDIUM -> 2
      HEAVY -> 3
      SPOTTING -> 4
      PREGNANT -> 5
    }

  companion object {
    fun fromValue(value: String): FlowIntensity {
      for (v in values()) {
        if (value == v.value) {
          return v
        }
      }
      // An unknown string throws here, while an unknown code in fromNumValue returns null.
      throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    fun fromNumValue(value: Int): FlowIntensity? {
      for (v in values()) {
        if (v.numValue == value) {
          return v
        }
      }
      // Unknown numeric value
      return null
    }
  }
}
