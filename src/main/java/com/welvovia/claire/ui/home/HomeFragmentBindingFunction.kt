package com.welvovia.claire.ui.home

import android.view.View
import com.welvovia.claire.databinding.FragmentHomeBinding

/**
 * Binds the root view of the home fragment to [FragmentHomeBinding].
 */
private object HomeFragmentBindingFunction : (View) -> FragmentHomeBinding {
  /**
   * bind throws if p1 lacks the views the home layout declares.
   */
  override fun invoke(p1: View): FragmentHomeBinding = FragmentHomeBinding.bind(p1)
}
