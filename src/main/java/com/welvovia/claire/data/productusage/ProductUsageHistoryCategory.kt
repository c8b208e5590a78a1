/*
 * Groups product usage records under a category with an id and a name.
 */
package com.welvovia.claire.data.productusage

data class ProductUsageHistoryCategory(
    val id: Int,
    val name: String,
    val products: List<ProductUsageHistory>
)
