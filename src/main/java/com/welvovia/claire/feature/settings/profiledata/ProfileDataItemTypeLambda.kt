/*
 * Gives every list index a null content type, after reading the item at that index.
 */
package com.welvovia.claire.feature.settings.profiledata

// Content type of the item at the given index; items carry no content type.
class ProfileDataItemTypeLambda(
    private val items: List<ProfileDataItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read's only effect is to fail when the index is outside items.
        items[index]
        return null
    }
}
