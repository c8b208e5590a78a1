/*
 * Adapts a per-item content type function to index-based lookup, reading the item from the
 * captured list before calling it.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import kotlin.jvm.internal.Lambda

/** Maps an item index to the content type of the item at that index. */
class SignUpScreenActionButtonsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    /**
     * An index outside items throws IndexOutOfBoundsException before contentType runs.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
