package com.welvovia.claire.data.skinstatus

import com.welvovia.claire.data.skinstatus.models.ComparisonArrangementStatus

/**
 * Interface for accessing and updating skin status preference data.
 */
interface SkinStatusPreferences {

    /**
     * Stored comparison arrangement, or null if none is stored.
     */
    var comparisonArrangement: List<Pair<Int, ComparisonArrangementStatus>>?

    /**
     * Clears the underlying preferences.
     */
    fun clear()

}
