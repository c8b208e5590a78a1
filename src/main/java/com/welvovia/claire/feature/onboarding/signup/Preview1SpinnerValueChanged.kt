/*
 * Callback taking an id and an index; for example, ("age", 2) prints "age -> 2".
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview1SpinnerValueChanged: (String, Int) -> Unit {
    override fun invoke(id: String, index: Int) {
        print("$id -> $index")
    }

}
