package com.welvovia.claire.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.core.android.ui.CirclePagerIndicatorDecoration
import com.welvovia.claire.core.android.ui.OnSnapPositionChangeListener

internal class HomeFragmentAttachSnapHelperListener(
  private val decoration: CirclePagerIndicatorDecoration,
  private val analyticsEventOnScroll: (() -> Unit)?,
  private val view: RecyclerView
) : OnSnapPositionChangeListener {

  override fun onSnapPositionChange(position: Int) {

    // the scroll event is only tracked when a forced position is set and the snap lands elsewhere
    if (position > 0 && decoration.forcedActivePosition != null && decoration.forcedActivePosition != position) {
      analyticsEventOnScroll?.invoke()
    }
    decoration.activePosition = position
    // The redraw is queued on the view instead of running inside this snap callback, so it sees
    // the activePosition already set above.
    view.post {
      view.invalidateItemDecorations()
    }
  }
}
