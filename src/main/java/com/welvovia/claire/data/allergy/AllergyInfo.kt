/*
 * Holds one day's severity, an optional itchiness level and whether medication was used.
 */
package com.welvovia.claire.data.allergy

import com.google.gson.annotations.SerializedName

class AllergyInfo(
        var severity: AllergySeverity,
        @SerializedName(value = "itchyFeelStatus")
        var itchiness: AllergyItch?,
        var isMedicationUsed: Boolean
)
