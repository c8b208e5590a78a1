/*
 * Click callback that runs the pair's action and ignores its Int label.
 */
package com.welvovia.claire.feature.onboarding.signup

class ActionButtonClick(
    private val actionButton: Pair<Int, () -> Unit>
) : () -> Unit {
    override fun invoke() {
        actionButton.second()
    }
}
