/*
 * Models a consent document whose title, text, summary and opt-in label come as per-language
 * lists. Its timestamp is kept as the serialized string and parsed on demand.
 */
package com.welvovia.claire.data.study

import com.welvovia.claire.core.network.DateTimeFormat
import com.google.gson.annotations.SerializedName

import java.time.OffsetDateTime

data class Consent(
        val consentText: List<LocalizedContent>,
        val consentTitle: List<LocalizedContent>,
        val consentType: String,
        @SerializedName("createTimestamp")
        var createTimestampString: String,
        val id: String,
        val needsOptInCheckmark: Boolean,
        val optInCheckmarkText: List<LocalizedContent>,
        val order: Int,
        val summaryText: List<LocalizedContent>
) {
        /**
         * Parsed again on every read; a blank string reads as null, and text not matching
         * DATE_TIME_FORMATTER throws.
         */
        var createTimestamp: OffsetDateTime?
                get() = if (createTimestampString.isBlank()) {
                        null
                } else OffsetDateTime.parse(createTimestampString, DateTimeFormat.DATE_TIME_FORMATTER)
                set(value) {
                        // Setting null stores an empty string, which reads back as null.
                        createTimestampString = value?.format(DateTimeFormat.DATE_TIME_FORMATTER)
                                ?: ""
                }
}
