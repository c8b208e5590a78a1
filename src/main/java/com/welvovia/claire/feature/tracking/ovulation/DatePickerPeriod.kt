/*
 * Two-value enum that tells the start of a period apart from its end.
 */
package com.welvovia.claire.feature.tracking.ovulation

enum class DatePickerPeriod {
    START,
    END
}
