/*
 * A category of product items; priority and products may both be null.
 */
package com.welvovia.claire.data.productusage

data class ProductCategory(
    val id: Int,
    val isStudyGroup: Boolean,
    val name: String,
    val priority: Int?,
    val products: List<ProductItem>?
)
