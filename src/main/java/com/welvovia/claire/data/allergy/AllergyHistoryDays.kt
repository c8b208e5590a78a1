/*
 * Wraps a list of daily allergy history entries.
 */
package com.welvovia.claire.data.allergy

class AllergyHistoryDays(
        val allergyHistory: List<AllergyHistory>
)
