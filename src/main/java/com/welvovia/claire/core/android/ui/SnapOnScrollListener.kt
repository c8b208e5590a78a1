package com.welvovia.claire.core.android.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    listener: OnSnapPositionChangeListener,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
) {
    // clear any existing fling listener before attaching the snap helper
    onFlingListener = null
    // attachToRecyclerView throws if another fling listener is already set, so the reset above
    // must come first.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, listener)
    addOnScrollListener(snapOnScrollListener)
}

// Returns the adapter position of the current snap view, or NO_POSITION if there is none
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // A missing layout manager or snap view, such as when no children are laid out, yields
    // NO_POSITION.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
