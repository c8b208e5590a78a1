/*
 * Wraps the loadImage extension as a function value taking an image URL and a target ImageView.
 */
package com.welvovia.claire.ui.home

import android.widget.ImageView
import com.welvovia.claire.core.android.extensions.loadImage

internal object HomeFragmentInterstitialImageLoader : (String, ImageView) -> Unit {
  override fun invoke(url: String, imageView: ImageView) {
    loadImage(url, imageView)
  }
}
