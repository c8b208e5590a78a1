/*
 * Mirrors ProductCategory, but its products list holds ProductItemInfo entries instead.
 */
package com.welvovia.claire.data.productusage

data class ProductCategoryInfo(
    val id: Int,
    val isStudyGroup: Boolean,
    val name: String,
    val priority: Int?,
    val products: List<ProductItemInfo>?
)
