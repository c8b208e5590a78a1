/*
 * Converts LocalDateTime values to and from JSON strings for Gson, reading and writing with the
 * shared date-time formatter.
 */
package com.welvovia.claire.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.time.LocalDateTime
import java.lang.reflect.Type

class LocalDateTimeAdapter: JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): LocalDateTime {
        val value = je.getAsString()
        // LocalDateTime.parse throws DateTimeParseException when the text does not match the
        // formatter.
        return LocalDateTime.parse(value, DateTimeFormat.DATE_TIME_FORMATTER)
    }

    override fun serialize(src: LocalDateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null value is written as an empty string, not as JSON null.
        return JsonPrimitive(src?.format(DateTimeFormat.DATE_TIME_FORMATTER) ?: "")
    }
}
