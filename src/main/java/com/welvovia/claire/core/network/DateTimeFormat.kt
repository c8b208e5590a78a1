/*
 * Shared java.time formatters, both pinned to the UTC zone.
 */
package com.welvovia.claire.core.network

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

object DateTimeFormat {

    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_DATE.withZone(ZoneOffset.UTC)
    /**
     * Parses an ISO date then an ISO time, with a space, a 'T' or no separator between them,
     * because each literal sits in its own optional section.
     */
    val DATE_TIME_FORMATTER = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_DATE)
            .optionalStart().optionalStart()
            .appendLiteral(' ').optionalEnd()
            .optionalStart()
            .appendLiteral('T').optionalEnd()
            .append(DateTimeFormatter.ISO_TIME)
            .toFormatter().withZone(ZoneOffset.UTC)

}
