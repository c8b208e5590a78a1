/*
 * Pairs an ancolNr with a product code for one study product.
 */
package com.welvovia.claire.data.study

data class StudyProduct(
    val ancolNr: String,
    val productCode: String
)
