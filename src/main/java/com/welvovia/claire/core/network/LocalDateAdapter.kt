/*
 * Converts LocalDate values to and from JSON strings for Gson, using the shared date formatter in
 * both directions.
 */
package com.welvovia.claire.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.time.LocalDate
import java.lang.reflect.Type

class LocalDateAdapter: JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): LocalDate {
        val value = je.getAsString()
        // LocalDate.parse throws DateTimeParseException when the text does not match the
        // formatter.
        return LocalDate.parse(value, DateTimeFormat.DATE_FORMATTER)
    }

    override fun serialize(src: LocalDate?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A null date is written as an empty string rather than JSON null.
        return JsonPrimitive(src?.format(DateTimeFormat.DATE_FORMATTER) ?: "")
    }
}
