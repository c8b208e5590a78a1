/*
 * Maps Daysy light colours to integer codes, and fromValue returns null for a code that has no
 * colour.
 */
package com.welvovia.claire.data.daysy

enum class DaysyLed(val value: Int) {
    PURPLE(0),
    RED(1),
    GREEN(2),
    YELLOW(3),
    ALL(4);

    companion object {
        fun fromValue(value: Int): DaysyLed? = values().firstOrNull {
            value == it.value
        }
    }
}
