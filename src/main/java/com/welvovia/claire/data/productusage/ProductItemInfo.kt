/*
 * Flattens a product item together with its category, so each item carries the name and id of its
 * group.
 */
package com.welvovia.claire.data.productusage

data class ProductItemInfo(
    val id: Long?,
    val gtin: Long?,
    val groupName: String,
    val groupId: Int,
    val name: String,
    val priority: Int,
    val isCustom: Boolean,
    val studyId: String?
) {
    /**
     * Copies every field from the item and takes groupName and groupId from the category's name
     * and id.
     */
    constructor(productItem: ProductItem, productCategory: ProductCategory) : this(
        id = productItem.id,
        gtin = productItem.gtin,
        groupName = productCategory.name,
        groupId = productCategory.id,
        name = productItem.name,
        priority = productItem.priority,
        isCustom = productItem.isCustom,
        studyId = productItem.studyId
    )
}
