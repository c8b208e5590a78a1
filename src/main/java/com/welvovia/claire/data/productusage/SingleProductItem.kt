/*
 * Whether a named product was used, as one entry of a single-product history.
 */
package com.welvovia.claire.data.productusage

data class SingleProductItem(val used: Boolean, val name: String)
