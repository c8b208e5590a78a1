package com.welvovia.claire.data.interstitials

/**
 * Two answers count as equal only when both the answer text and the range selection id match.
 */
data class RangeSelectionAnswer(
    val answer: String,
    val rangeSelectionId: String
) {

    /**
     * Hashing the concatenation means ("ab","c") and ("a","bc") share a hash code, but equals
     * still tells them apart because it compares each field on its own.
     */
    override fun hashCode(): Int = (answer + rangeSelectionId).hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RangeSelectionAnswer

        if (answer != other.answer) return false
        if (rangeSelectionId != other.rangeSelectionId) return false

        return true
    }

}
