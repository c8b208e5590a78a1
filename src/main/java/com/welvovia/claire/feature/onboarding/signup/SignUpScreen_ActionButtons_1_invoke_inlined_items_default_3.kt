/*
 * Maps a list index to a content type by passing items[index] to contentType; an out-of-range
 * index throws.
 */
package com.welvovia.claire.feature.onboarding.signup

class SignUpScreen_ActionButtons_1_invoke_inlined_items_default_3(
    private val contentType: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int) =
        contentType(
            items[
                index,
            ],
        )
}
