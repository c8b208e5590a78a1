/*
 * Turns a key function over index and item into an index-only key function for a lazy list.
 */
package com.welvovia.claire.feature.settings.profiledata

// Builds the lazy list key of the item at the given index.
class ProfileDataItemKeyLambda(
    private val key: (Int, ProfileDataItem) -> Any,
    private val items: List<ProfileDataItem>,
) : (Int) -> Any? {
    /**
     * Looks up the item by index, so the index must lie within items.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
