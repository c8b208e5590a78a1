/*
 * Supplies a ShavingSkinReaction callback that ignores the reaction it receives and does nothing.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.data.shaving.models.ShavingSkinReaction

internal object PreviewSkinReactionSelected : (ShavingSkinReaction) -> Unit {
    override fun invoke(p1: ShavingSkinReaction) {
        // No-op.
    }
}
