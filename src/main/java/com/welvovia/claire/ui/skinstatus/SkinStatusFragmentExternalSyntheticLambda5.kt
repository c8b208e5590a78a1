/*
 * Runnable that, when run, calls SkinStatusFragment.animateBar with the captured fragment, value,
 * index, duration and image view.
 */
package com.welvovia.claire.ui.skinstatus

import android.widget.ImageView

class SkinStatusFragmentExternalSyntheticLambda5(
    val fragment: SkinStatusFragment,
    val value: Float,
    val index: Int,
    val duration: Long,
    val imageView: ImageView
) : Runnable {

    override fun run() {
        SkinStatusFragment.animateBar(fragment, value, index, duration, imageView)
    }
}
