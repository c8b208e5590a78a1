/*
 * Adapts an Int callback into a typed one: each value goes through ShavingSkinTension.fromValue,
 * and only non-null results reach the wrapped callback.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.data.shaving.models.ShavingSkinTension

internal class ShavingSkinTensionListener(
    private val onShavingSkinTensionChanged: (ShavingSkinTension) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (val res = ShavingSkinTension.fromValue(value)) {
            null -> Unit

            else -> onShavingSkinTensionChanged(res)
        }
    }
}
