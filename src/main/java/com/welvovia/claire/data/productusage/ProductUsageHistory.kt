/*
 * One product's usage record: name, optional barcode (gtin) and whether it was used.
 */
package com.welvovia.claire.data.productusage

data class ProductUsageHistory(val name: String, val gtin: Long?, val used: Boolean)
