package com.welvovia.claire.ui.home

import android.view.View
import com.welvovia.claire.databinding.FragmentHomeBinding

/**
 * Binds the root view of the home fragment to [FragmentHomeBinding].
 */
private object HomeFragmentBindingFunction : (View) -> FragmentHomeBinding {
  /**
   * bind throws if view lacks the views the home layout declares.
   */
  override fun invoke(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)
}
