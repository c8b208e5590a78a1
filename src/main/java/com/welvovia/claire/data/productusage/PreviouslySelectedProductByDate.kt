/*
 * Records which named product, in which category, was chosen on a date.
 */
package com.welvovia.claire.data.productusage

import java.time.LocalDate

data class PreviouslySelectedProductByDate(
    val name: String,
    val categoryId: Int,
    val date: LocalDate,
)
