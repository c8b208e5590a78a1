/*
 * Immutable add-product form state; defaults give an empty form with no photo required.
 */
package com.welvovia.claire.feature.tracking.productusage

data class AddProductViewState (
    val barcode: Long? = null,
    val productName: String = "",
    val photoRequired: Boolean = false,
    val hasTakenPhoto: Boolean = false,
    val photoPath: String? = null,
)
