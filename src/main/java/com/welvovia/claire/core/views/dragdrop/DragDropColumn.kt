/*
 * Shows items in a lazy column where a long press lifts the row under the finger and dragging
 * moves that row vertically. Each time the lifted row's middle enters another visible row, onSwap
 * reports both indices and the drag is re-based onto the new slot. The row is tracked only by
 * index and offset, so items must be reordered in onSwap.
 */
package com.welvovia.claire.core.views.dragdrop

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/**
 * A column whose rows can be reordered: a long press picks a row up, and dragging it over a
 * neighbour reports the swap through [onSwap] (from, to); the caller moves the item in [items].
 */
@Composable
fun <T> DragDropColumn(
    items: List<T>,
    onSwap: (Int, Int) -> Unit,
    itemContent: @Composable (item: T) -> Unit
) {
    val listState = rememberLazyListState()
    // Index of the lifted row, or null when no drag is in progress.
    var draggedIndex by remember { mutableStateOf<Int?>(null) }
    // Pixels the lifted row is shifted from its laid-out slot; this is reset to zero at each
    // start, end and cancel.
    var dragOffset by remember { mutableFloatStateOf(0f) }

    LazyColumn(
        state = listState,
        modifier = Modifier.pointerInput(listState) {
            // The press point is hit-tested against the visible rows. Their ranges include both
            // ends, so a press on a shared edge picks the upper row. A press on no row leaves
            // draggedIndex null, and that drag then moves nothing.
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    draggedIndex = listState.layoutInfo.visibleItemsInfo
                        .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }?.index
                    dragOffset = 0f
                },
                onDrag = { change, amount ->
                    change.consume()
                    dragOffset += amount.y
                    val visible = listState.layoutInfo.visibleItemsInfo
                    val dragged = visible.firstOrNull { it.index == draggedIndex } ?: return@detectDragGesturesAfterLongPress
                    val middle = (dragged.offset + dragOffset + dragged.size / 2).toInt()
                    val target = visible.firstOrNull { it.index != dragged.index && middle in it.offset..(it.offset + it.size) }
                    if (target != null) {
                        // Example: a lifted row at offset 100 with height 80 and dragOffset 50 has
                        // its middle at 190, which lies inside a row spanning 180 to 260, so the
                        // two swap. dragOffset then becomes 50 − 80 = −30, so once the row is laid
                        // out at 180 it still draws at 150.
                        onSwap(dragged.index, target.index)
                        // The row now sits in the target's slot, so the finger's offset is counted from there.
                        dragOffset -= target.offset - dragged.offset
                        // Moving draggedIndex to the new index keeps the same row lifted and on
                        // top after the swap.
                        draggedIndex = target.index
                    }
                },
                onDragEnd = {
                    draggedIndex = null
                    dragOffset = 0f
                },
                onDragCancel = {
                    draggedIndex = null
                    dragOffset = 0f
                }
            )
        }
    ) {
        itemsIndexed(items) { index, item ->
            val isDragged = index == draggedIndex
            // A raised z-index and a graphics-layer shift draw the lifted row above its neighbours
            // without changing the list's layout.
            Box(
                modifier = Modifier
                    .zIndex(if (isDragged) 1f else 0f)
                    .graphicsLayer { translationY = if (isDragged) dragOffset else 0f }
            ) {
                itemContent(item)
            }
        }
    }
}
