/*
 * Turns a ProductItemInfo back into a ProductItem by dropping groupName and groupId and copying
 * every other field unchanged.
 */
@file:JvmName("ProductItemKt")

package com.welvovia.claire.data.productusage

fun ProductItemInfo.toProductItem(): ProductItem {
    return ProductItem(
        id = id,
        gtin = gtin,
        name = name,
        priority = priority,
        isCustom = isCustom,
        studyId = studyId
    )
}
