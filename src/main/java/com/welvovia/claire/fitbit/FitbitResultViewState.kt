/*
 * Holds the result screen state, where a null isSuccessful means the outcome is still pending.
 */
package com.welvovia.claire.fitbit

data class FitbitResultViewState(
    val isSuccessful: Boolean? = null
)
