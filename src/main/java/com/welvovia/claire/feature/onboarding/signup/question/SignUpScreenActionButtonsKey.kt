/*
 * Adapts a per-item key function to the index-based form a lazy list asks for, looking the item up
 * in the captured list.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import kotlin.jvm.internal.Lambda

/** Maps an item index to the key of the item at that index. */
class SignUpScreenActionButtonsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    /**
     * An index outside items throws IndexOutOfBoundsException before key runs.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
