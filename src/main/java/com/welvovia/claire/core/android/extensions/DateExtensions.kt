package com.welvovia.claire.core.android.extensions

import com.welvovia.claire.core.utils.shortLocaleDate
import java.time.LocalDate

/**
 * The date in the short form of the default locale, e.g. "10 Nov 19".
 */
fun LocalDate.getShortLocaleDate(): String = shortLocaleDate
