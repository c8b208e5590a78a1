/*
 * Turns an item-level key function into an index-based one over items.
 */
package com.welvovia.claire.feature.settings

class ItemKeyLookup(private val key: Function1<Any?, Any?>, private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int) = key(items[index])
}
