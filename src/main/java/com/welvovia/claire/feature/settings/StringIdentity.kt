/*
 * Private identity function on strings: returns its argument unchanged.
 */
package com.welvovia.claire.feature.settings

private object StringIdentity : (String) -> String {
    override fun invoke(it: String) = it
}
