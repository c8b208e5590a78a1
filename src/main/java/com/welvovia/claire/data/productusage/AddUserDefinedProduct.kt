/*
 * Pairs a user-defined product with the integer id of its group.
 */
package com.welvovia.claire.data.productusage

data class AddUserDefinedProduct(
    val groupId: Int,
    val product: UserDefinedProduct
)
