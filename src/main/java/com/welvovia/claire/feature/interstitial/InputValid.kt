/*
 * Holds one validation result: isValid plus a nullable Type and substitutionValue.
 */
package com.welvovia.claire.feature.interstitial

data class InputValid(
    val isValid: Boolean,
    val type: Type?,
    val substitutionValue: Int?
) {
    enum class Type {
        MIN, MAX, DECIMALS
    }
}
