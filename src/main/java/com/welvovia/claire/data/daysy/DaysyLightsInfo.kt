package com.welvovia.claire.data.daysy

data class DaysyLightsInfo(
    val green: Boolean,
    val red: Boolean,
    val yellow: Boolean,
    val purple: Boolean
) {
    // Green, yellow and red together map to ALL; otherwise the first lit light in this order wins
    val daysyLed: DaysyLed?
        get() = when {
            // Must stay first, or the green branch below would take the all-lit case.
            green && yellow && red -> DaysyLed.ALL
            green -> DaysyLed.GREEN
            red -> DaysyLed.RED
            yellow -> DaysyLed.YELLOW
            // Purple wins only when no other light is on.
            purple -> DaysyLed.PURPLE
            else -> null
        }
}
