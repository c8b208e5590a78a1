package com.welvovia.claire.core.android.ui

/**
 * Called when the snap position in the [RecyclerView] has changed.
 *
 * @param position  The new snap position.
 */
interface OnSnapPositionChangeListener {
    /**
     * Implementations receive only the new position, never the previous one.
     */
    fun onSnapPositionChange(position: Int)
}
