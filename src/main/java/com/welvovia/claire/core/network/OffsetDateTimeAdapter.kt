/*
 * Converts OffsetDateTime values to and from JSON strings for Gson, using the same date-time
 * formatter as LocalDateTimeAdapter.
 */
package com.welvovia.claire.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.time.OffsetDateTime
import java.lang.reflect.Type

class OffsetDateTimeAdapter: JsonDeserializer<OffsetDateTime>, JsonSerializer<OffsetDateTime> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): OffsetDateTime {
        val value = je.getAsString()
        // OffsetDateTime.parse throws DateTimeParseException when the text does not fit the
        // formatter.
        return OffsetDateTime.parse(value, DateTimeFormat.DATE_TIME_FORMATTER)
    }

    override fun serialize(src: OffsetDateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null value is written as an empty string.
        return JsonPrimitive(src?.format(DateTimeFormat.DATE_TIME_FORMATTER) ?: "")
    }
}
