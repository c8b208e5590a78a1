package com.welvovia.claire.data.skinstatus.models

/**
 * The air quality index, 1 (poor) to 10 (excellent), or NONE (0) when there is no reading.
 */
enum class AirQuality(val value: Int) {
    NONE(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10);

    companion object {
        /**
         * Null for a value outside 0 to 10.
         */
        fun fromValue(value: Int): AirQuality? = values().firstOrNull { value == it.value }
    }
}
