/*
 * Click handler that reports the yellow LED to the checkbox callback.
 */
package com.welvovia.claire.feature.tracking.daysy

import com.welvovia.claire.data.daysy.DaysyLed

class SelectYellowLed(
    private val onCheckboxChecked: (DaysyLed) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onCheckboxChecked(DaysyLed.YELLOW)
    }

}
