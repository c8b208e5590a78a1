/*
 * Supplies a ShavingMoment callback that ignores its argument and does nothing.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.data.shaving.models.ShavingMoment

internal object PreviewMomentSelected : (ShavingMoment) -> Unit {
    override fun invoke(p1: ShavingMoment) {
        // No-op.
    }
}
