package com.welvovia.claire.core.utils

import java.text.DecimalFormatSymbols
import java.util.Locale

@Throws(NumberFormatException::class)
fun String.toDoubleEx(): Double {
    // if the current locale uses a comma as decimal separator, replace it with a dot before parsing
    val separator = DecimalFormatSymbols(Locale.getDefault()).decimalSeparator

    return if (separator == ',') {
        replace(separator, '.').toDouble()
    } else {
        toDouble()
    }
}
