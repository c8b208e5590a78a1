/*
 * Picks the view model factory: the lazily resolved owner's default factory when it offers one,
 * else the fragment's own default.
 */
package com.welvovia.claire.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class HomeFragmentViewModelFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
  () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    val factoryPromise = owner as? HasDefaultViewModelProviderFactory
    // An owner that is not a HasDefaultViewModelProviderFactory yields null here, which falls back
    // to the fragment's factory.
    return (if (factoryPromise != null) factoryPromise.defaultViewModelProviderFactory else null)
      ?:
      fragment.defaultViewModelProviderFactory
  }
}
