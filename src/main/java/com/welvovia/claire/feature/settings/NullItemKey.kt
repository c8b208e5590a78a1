package com.welvovia.claire.feature.settings

// Default per-item lookup: yields no value for any item.
object NullItemKey : Function1<Any?, Any?> {
    /**
     * Every item maps to null, so all rows share one content type.
     */
    override fun invoke(item: Any?) = null
}
