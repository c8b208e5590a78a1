/*
 * Waits for the tooltip's first layout, then places the PopupWindow through
 * SkinStatusFragment.updatePopupWindowPosition with the captured anchor, offsets, margin and
 * padding.
 */
package com.welvovia.claire.ui.skinstatus

import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow

public class SkinStatusFragmentShowTooltip1 internal constructor(
  internal val tooltip: View,
  internal val itemView: View,
  internal val xOff: Int,
  internal val tooltipMargin: Int,
  internal val fragment: SkinStatusFragment,
  internal val tooltipDrawablePadding: Int,
  internal val popupWindow: PopupWindow,
  internal val yOff: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // The listener is removed before positioning so that it runs once; otherwise every later
    // layout pass would move the popup again.
    tooltip.getViewTreeObserver().removeOnGlobalLayoutListener(this)

    val size: Pair<Int, Int> = SkinStatusFragment.updatePopupWindowPosition(itemView, xOff, tooltip, tooltipMargin, fragment, tooltipDrawablePadding, popupWindow, yOff)
    val widthBefore = size.first
    val heightBefore = size.second
    // Reposition once more if the tooltip's size changed after the first layout pass
    tooltip.post {
      // For example, if the first pass gave 200x80 but the view now measures 200x96, the height
      // differs and positioning runs again.
      if (tooltip.getWidth() != widthBefore || tooltip.getHeight() != heightBefore) {
        SkinStatusFragment.updatePopupWindowPosition(itemView, xOff, tooltip, tooltipMargin, fragment, tooltipDrawablePadding, popupWindow, yOff)
      }
    }
  }
  
}
