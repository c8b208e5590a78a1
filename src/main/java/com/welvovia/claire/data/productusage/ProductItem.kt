/*
 * A product item whose id, gtin and studyId may be null.
 */
package com.welvovia.claire.data.productusage

data class ProductItem(
    val id: Long?,
    val gtin: Long?,
    val name: String,
    val priority: Int,
    val isCustom: Boolean,
    val studyId: String?
)
