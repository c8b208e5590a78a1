/*
 * Two-argument callback that prints "id -> index" without a newline, for example "x -> 3".
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview3SpinnerValueChanged: (String, Int) -> Unit {
    override fun invoke(id: String, index: Int) {
        print("$id -> $index")
    }

}
