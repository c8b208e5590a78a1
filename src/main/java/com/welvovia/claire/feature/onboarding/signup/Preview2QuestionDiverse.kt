/*
 * Callback that prints "Diverse" to standard output, without a newline, when invoked.
 */
package com.welvovia.claire.feature.onboarding.signup

private object Preview2QuestionDiverse: () -> Unit {
    override fun invoke() {
        print("Diverse")
    }

}
