/*
 * Maps a list position to the wrapped per-item function's result for that item.
 */
package com.welvovia.claire.feature.settings

class ItemContentTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(
        items[index]
    )
}
