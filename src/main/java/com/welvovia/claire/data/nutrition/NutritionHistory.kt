/*
 * One item's entry for a day: consumed flag, optional amount, custom flag.
 */
package com.welvovia.claire.data.nutrition

data class NutritionHistory(
    val consumed: Boolean,
    val name: String,
    val amount: Int?,
    val isCustom: Boolean = false
)
