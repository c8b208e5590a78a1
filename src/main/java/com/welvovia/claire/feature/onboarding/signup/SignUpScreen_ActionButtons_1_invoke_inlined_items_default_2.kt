/*
 * Maps a list index to an item key by passing items[index] to key; an out-of-range index throws.
 */
package com.welvovia.claire.feature.onboarding.signup

class SignUpScreen_ActionButtons_1_invoke_inlined_items_default_2(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int) =
        key(
            items[
                index,
            ],
        )
}
