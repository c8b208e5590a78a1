/*
 * Picks the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory when it has one, otherwise the fragment's own default factory.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SkinStatusFragmentSpecialInlinedViewModelsDefault5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        
        if ((owner is HasDefaultViewModelProviderFactory)) {
          val factory: ViewModelProvider.Factory? = ((owner as HasDefaultViewModelProviderFactory)).defaultViewModelProviderFactory
          
          // A null factory from the owner also falls through to the fragment's factory instead of
          // being returned.
          if (factory != null) {
            return factory
          }
        }
        val defaultFactory = fragment.defaultViewModelProviderFactory
        
        return defaultFactory
      
  }
  
}
