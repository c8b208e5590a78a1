package com.welvovia.claire.core.android.extensions

/**
 * Extension function to remove all elements that match the given keys from a [MutableMap].
 * @param keys A set of elements to be removed from the [MutableMap]
 */
fun <K, V> MutableMap<K, V>.remove(keys: Set<K>) {
    // Keys absent from the map are ignored; the map's own remove is called once per key.
    keys.forEach {
        this.remove(it)
    }
}
