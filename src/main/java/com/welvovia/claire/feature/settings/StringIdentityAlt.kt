/*
 * Second private identity function on strings, returning its argument unchanged.
 */
package com.welvovia.claire.feature.settings

private object StringIdentityAlt : (String) -> String {
    override fun invoke(it: String) = it
}
