/*
 * Hormone status answers whose Int codes match their Gson names, with a flag for whether a status
 * is offered for selection, a menopause grouping and lookup by code.
 */
package com.welvovia.claire.data.ovulation.models

import com.google.gson.annotations.SerializedName

enum class HormoneStatus(val value: Int, val selectable: Boolean = true) {
    @SerializedName("-1")
    UNKNOWN(-1),

    @SerializedName("0")
    PERIOD(0),

    @SerializedName("1")
    CONTRACEPTION(1),

    @SerializedName("2")
    PRE_MENOPAUSE(2),

    /**
     * MENOPAUSE is the only constant built with selectable false; every other constant takes the
     * default of true.
     */
    @SerializedName("3")
    MENOPAUSE(3, false),

    @SerializedName("4")
    POST_MENOPAUSE(4),

    @SerializedName("5")
    PREGNANT(5),

    @SerializedName("6")
    BREASTFEEDING(6),

    @SerializedName("7")
    OTHER(7),

    @SerializedName("8")
    NO_ANSWER(8);

    /**
     * Returns true for PRE_MENOPAUSE, MENOPAUSE and POST_MENOPAUSE alike; for example, PERIOD
     * gives false.
     */
    fun isMenopause(): Boolean = when (this) {
        PRE_MENOPAUSE,
        MENOPAUSE,
        POST_MENOPAUSE -> true
        else -> false
    }

    companion object {
        // Throws NoSuchElementException when no status has the given value.
        fun from(findValue: Int): HormoneStatus = HormoneStatus.values().first { it.value == findValue }
    }
}
