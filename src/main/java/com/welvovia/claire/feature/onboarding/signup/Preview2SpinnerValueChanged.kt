/*
 * Prints the id and index as "id -> index"; for example, ("q", 0) prints "q -> 0".
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview2SpinnerValueChanged: (String, Int) -> Unit {
    override fun invoke(id: String, index: Int) {
        print("$id -> $index")
    }

}
