package com.welvovia.claire.data.skinstatus.models

/**
 * The UV index, 0 to 12.
 */
enum class UVIndex(val value: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10),
    ELEVEN(11),
    TWELVE(12);

    companion object {
        /**
         * Null for a value outside 0 to 12.
         */
        fun fromValue(value: Int): UVIndex? = values().firstOrNull { value == it.value }
    }
}
