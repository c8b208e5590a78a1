/*
 * Ignores its String argument and prints "OnClick" without a newline.
 */
package com.welvovia.claire.core.views

internal object SelectablePillClick3 : (String) -> Unit {
    override fun invoke(it: String) {
                System.out.print("OnClick")
    }
}
