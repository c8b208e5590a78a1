/*
 * Adapts an index-based selection callback to a ShavingWay callback by converting the selected
 * index first.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.data.shaving.models.ShavingWay

internal class ShavingWayChangedHandler(
    private val onShavingWayChanged: (shavingWay: ShavingWay) -> Unit,
) : (Int) -> Unit {

    override fun invoke(selectedIndex: Int) {
        // An index with no matching ShavingWay returns early, so the callback never fires.
        val shavingWay = ShavingWay.fromValue(selectedIndex) ?: return
        onShavingWayChanged(shavingWay)
    }
}
