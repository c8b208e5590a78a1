/*
 * Gson maps the JSON keys gtin and productName onto the barcode and name properties, while
 * imageUrl and ingredients keep their names.
 */
package com.welvovia.claire.data.productusage

import com.google.gson.annotations.SerializedName

data class ProductDescription(
    @SerializedName("gtin") var barcode: Long,
    @SerializedName("imageUrl") var imageUrl: String,
    @SerializedName("ingredients") var ingredients: String,
    @SerializedName("productName") var name: String
)
