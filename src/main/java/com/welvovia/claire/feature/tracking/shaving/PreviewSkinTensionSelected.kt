/*
 * Supplies a ShavingSkinTension callback that ignores the value it receives and does nothing.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.data.shaving.models.ShavingSkinTension

internal object PreviewSkinTensionSelected : (ShavingSkinTension) -> Unit {
    override fun invoke(p1: ShavingSkinTension) {
        // No-op.
    }
}
