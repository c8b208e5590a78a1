/*
 * Wraps a product item with its translated name and its category's name and id, and can turn back
 * into a plain item.
 */
package com.welvovia.claire.feature.tracking.productusage.models

import com.welvovia.claire.data.productusage.ProductCategory
import com.welvovia.claire.data.productusage.ProductItemInfo

data class TranslatedProductItemInfo(
    val id: Long?,
    val gtin: Long?,
    val groupName: String,
    val groupId: Int,
    val name: String,
    val translatedName: String,
    val priority: Int,
    val isCustom: Boolean,
    val studyId: String?
) {
    /**
     * The group name and id come from the given category, not from the item itself.
     */
    constructor(productItem: ProductItemInfo, translatedName: String, productCategory: ProductCategory) : this(
        productItem.id,
        productItem.gtin,
        productCategory.name,
        productCategory.id,
        productItem.name,
        translatedName,//todo do we still need name?
        productItem.priority,
        productItem.isCustom,
        productItem.studyId
    )

    /**
     * translatedName is not passed on, so it is lost in this conversion.
     */
    fun toProductItemInfo() = ProductItemInfo(id, gtin, groupName, groupId, name, priority, isCustom, studyId)
}
