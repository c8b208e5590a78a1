package com.welvovia.claire.core.network

import com.welvovia.claire.core.utils.models.State
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Custom Gson type adapter for converting between [State] instances and their string abbreviations
 * during JSON serialization and deserialization.
 *
 * This class implements both [JsonSerializer] and [JsonDeserializer] to handle conversion logic:
 * - **Serialization**: Converts a [State] object to its corresponding string abbreviation.
 * - **Deserialization**: Parses the abbreviation from JSON and resolves it back to the corresponding [State].
 */
class StateTypeConverter : JsonSerializer<State>, JsonDeserializer<State> {

    /**
     * Serializes a [State] value into a JSON primitive string using its abbreviation.
     *
     * @param src The [State] instance to serialize.
     * @param typeOfSrc The actual type of the source object.
     * @param context The serialization context.
     * @return A [JsonElement] representing the serialized abbreviation.
     */
    override fun serialize(
        src: State?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement = JsonPrimitive(src?.abbreviation)

    /**
     * Deserializes a string abbreviation from JSON into a [State] instance.
     *
     * @param json The JSON element containing the abbreviation.
     * @param typeOfT The type of the object expected to be returned.
     * @param context The deserialization context.
     * @return The corresponding [State], if found.
     * @throws JsonParseException If the abbreviation cannot be matched to a [State].
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): State =
        State.fromAbbreviation(json?.asString ?: "")
            ?: throw JsonParseException("Unknown state abbreviation: ${json?.asString}")
}
