/*
 * Describes a product the user adds. Only name is required, barcode maps to "gtin" and isCustom
 * defaults to true.
 */
package com.welvovia.claire.data.productusage

import com.google.gson.annotations.SerializedName

data class UserDefinedProduct(
    @SerializedName("name")
    val name: String,

    @SerializedName("gtin")
    val barcode: Long? = null,

    @SerializedName("isCustom")
    val isCustom: Boolean = true,

    @SerializedName("studyId")
    val studyId: String? = null,

    @SerializedName("photoId")
    val photoId: String? = null,
)
