/*
 * Holds one GPS fix for JSON transfer. The timestamp property has no backing field and only reads
 * and writes dateString, so the formatted string is what Gson stores under the key "timestamp".
 */
package com.welvovia.claire.data.location

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class GpsLocation(
    timestamp: LocalDateTime,
    latitude: Double,
    longitude: Double,
    procedureId: String? = null
) {
    @SerializedName("timestamp")
    var dateString: String = ""

    var timestamp: LocalDateTime
        get() = LocalDateTime.parse(dateString)
        set(value) {
            // Formats to whole seconds, so a value read back through the getter loses any fraction
            // of a second.
            dateString = value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        }

    var latitude: Double? = null

    var longitude: Double? = null

    var procedureId: String? = null

    /**
     * Runs after the property initializers, so these assignments replace the null defaults, and
     * dateString is filled through the timestamp setter.
     */
    init {
        this.timestamp = timestamp
        this.latitude = latitude
        this.longitude = longitude
        this.procedureId = procedureId
    }
}
