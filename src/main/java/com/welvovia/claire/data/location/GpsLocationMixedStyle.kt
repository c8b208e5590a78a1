/*
 * Models one location event for Gson JSON. The three timestamps are stored as strings in the
 * serialized fields, while LocalDateTime properties with custom accessors convert them on each get
 * and set. Those properties have no backing field, so Gson only reads and writes the string
 * fields.
 */
package com.welvovia.claire.data.location

import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Single location event
 */
class GpsLocationMixedStyle(
    timestamp: LocalDateTime?,
    utcTimestamp: LocalDateTime?,
    localTimestamp: LocalDateTime?,
    latitude: Double?,
    longitude: Double?,
    procedureId: String? = null
) {
    @SerializedName("timestamp")
    var dateTimeString: String? = null

    @SerializedName("localTimestamp")
    var localDateTimeString: String? = null

    @SerializedName("utcTimestamp")
    var utcDateTimeString: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var procedureId: String? = null

    /**
     * Parses on every read in the ISO local format, and a malformed string from JSON throws.
     */
    var timestamp: LocalDateTime?
        get() {
            return dateTimeString?.let {
                LocalDateTime.parse(it)
            }
        }
        set(value) {
            //Expecting a format of 2020-08-31T00:40:18
            dateTimeString = value?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        }

    /**
     * Setting 2020-08-31T00:40:18.5 stores 2020-08-31T00:40:18, so sub-seconds are lost on a round
     * trip.
     */
    var utcTimestamp: LocalDateTime?
        get() {
            return utcDateTimeString?.let { LocalDateTime.parse(it) }
        }
        set(value) {
            //Expecting a format of 2020-08-31T00:40:18
            utcDateTimeString = value?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        }
    var localTimestamp: LocalDateTime?
        get() {
            return localDateTimeString?.let { LocalDateTime.parse(it) }
        }
        set(value) {
            //Expecting a format of 2020-08-31T00:40:18
            localDateTimeString = value?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        }

    /**
     * Runs after the string fields above are set to null, so the setters' writes survive. Moving
     * those fields below this block would reset them.
     */
    init {
        this.timestamp = timestamp
        this.utcTimestamp = utcTimestamp
        this.localTimestamp = localTimestamp

        this.latitude = latitude
        this.longitude = longitude
        this.procedureId = procedureId
    }
}
