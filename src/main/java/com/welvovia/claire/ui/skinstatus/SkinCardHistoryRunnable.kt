/*
 * Defers one animation step: when run, it calls the fragment's handleAnimation with the captured
 * value, count, time and view.
 */
package com.welvovia.claire.ui.skinstatus

import android.widget.ImageView

class SkinCardHistoryRunnable(private val fragment: SkinCardHistoryFragment, private val value: Float, private val count: Int, private val time: Long, private val view: ImageView) :
    Runnable {

    override fun run() {
        fragment.handleAnimation(value, count, time, view)
    }
}
