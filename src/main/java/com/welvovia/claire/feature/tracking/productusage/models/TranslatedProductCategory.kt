/*
 * Holds a product category's fields together with its translated name and a customization mode.
 */
package com.welvovia.claire.feature.tracking.productusage.models

import com.welvovia.claire.data.productusage.ProductCategory

data class TranslatedProductCategory(
    val id: Int,
    val isStudyGroup: Boolean,
    val name: String,
    val translatedName: String,
    val priority: Int?,
    val customizeMode: CustomizeMode
) {
    /**
     * Copies id, study-group flag, name and priority from the category, and keeps the untranslated
     * name alongside translatedName.
     */
    constructor(category: ProductCategory, translatedName: String, customizeMode: CustomizeMode) : this(
        category.id,
        category.isStudyGroup,
        category.name,
        translatedName,//todo do we still need name?
        category.priority,
        customizeMode
    )
}
