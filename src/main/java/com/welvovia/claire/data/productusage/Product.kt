/*
 * Holds a product's numeric id, its name and whether it is custom.
 */
package com.welvovia.claire.data.productusage

data class Product(
    val id: Long, val name: String, val isCustom: Boolean
)
