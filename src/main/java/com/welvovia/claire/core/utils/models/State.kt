/*
 * Maps the 50 US states and the District of Columbia to their two-letter postal abbreviations and
 * finds an entry from its abbreviation. The enum has 51 entries and no two share an abbreviation,
 * so a lookup matches at most one entry.
 */
package com.welvovia.claire.core.utils.models

/**
 * US states (and the District of Columbia) for the mailing address; the JSON form is the postal
 * abbreviation (StateTypeConverter).
 */
enum class State(val abbreviation: String) {
    ALABAMA("AL"),
    ALASKA("AK"),
    ARIZONA("AZ"),
    ARKANSAS("AR"),
    CALIFORNIA("CA"),
    COLORADO("CO"),
    CONNECTICUT("CT"),
    DELAWARE("DE"),
    DISTRICT_OF_COLUMBIA("DC"),
    FLORIDA("FL"),
    GEORGIA("GA"),
    HAWAII("HI"),
    IDAHO("ID"),
    ILLINOIS("IL"),
    INDIANA("IN"),
    IOWA("IA"),
    KANSAS("KS"),
    KENTUCKY("KY"),
    LOUISIANA("LA"),
    MAINE("ME"),
    MARYLAND("MD"),
    MASSACHUSETTS("MA"),
    MICHIGAN("MI"),
    MINNESOTA("MN"),
    MISSISSIPPI("MS"),
    MISSOURI("MO"),
    MONTANA("MT"),
    NEBRASKA("NE"),
    NEVADA("NV"),
    NEW_HAMPSHIRE("NH"),
    NEW_JERSEY("NJ"),
    NEW_MEXICO("NM"),
    NEW_YORK("NY"),
    NORTH_CAROLINA("NC"),
    NORTH_DAKOTA("ND"),
    OHIO("OH"),
    OKLAHOMA("OK"),
    OREGON("OR"),
    PENNSYLVANIA("PA"),
    RHODE_ISLAND("RI"),
    SOUTH_CAROLINA("SC"),
    SOUTH_DAKOTA("SD"),
    TENNESSEE("TN"),
    TEXAS("TX"),
    UTAH("UT"),
    VERMONT("VT"),
    VIRGINIA("VA"),
    WASHINGTON("WA"),
    WEST_VIRGINIA("WV"),
    WISCONSIN("WI"),
    WYOMING("WY");

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose abbreviation matches,
         * ignoring case. So "ny", "Ny" and "NY" all give NEW_YORK. An unknown code, or one with
         * surrounding spaces such as " NY", gives null rather than throwing.
         */
        fun fromAbbreviation(abbreviation: String): State? =
            entries.firstOrNull { it.abbreviation.equals(abbreviation, ignoreCase = true) }
    }
}
