/*
 * Maps a root View to its FragmentSkinStatusBinding through bind, and one shared instance serves
 * every call.
 */
package com.welvovia.claire.ui.skinstatus

import android.view.View
import com.welvovia.claire.databinding.FragmentSkinStatusBinding

internal object SkinStatusFragmentBinding2 : Function1<View, FragmentSkinStatusBinding> {
  override fun invoke(p0: View): FragmentSkinStatusBinding = FragmentSkinStatusBinding.bind(p0)
}
