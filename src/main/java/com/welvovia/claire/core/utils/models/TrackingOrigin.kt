package com.welvovia.claire.core.utils.models

/**
 * The origin of a tracking, each with its integer value
 */
enum class TrackingOrigin(val origin: Int) {
    /**
     * from() throws for any integer other than 0 to 3; it never falls back to UNKNOWN.
     */
    UNKNOWN(0),
    HOME(1),
    MEASUREMENT(2),
    CALENDAR(3);

    companion object {
        /**
         * Finds a TrackingOrigin by its integer value
         * @param findValue The value to find in the enumeration
         * @return The value found in the enumeration
         * @throws NoSuchElementException if no entry has the given value
         */
        fun from(findValue: Int) = values().first { it.origin == findValue }
    }
}
