/*
 * Supplies a ShavingWay callback that ignores its argument and does nothing.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.data.shaving.models.ShavingWay

internal object PreviewWaySelected : (ShavingWay) -> Unit {
    override fun invoke(p1: ShavingWay) {
        // No-op.
    }
}
