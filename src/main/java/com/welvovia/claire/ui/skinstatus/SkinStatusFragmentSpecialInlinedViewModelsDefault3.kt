/*
 * Reads the ViewModelStore from the lazily resolved owner; the first call runs the Lazy's
 * initializer, and later calls reuse that owner.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SkinStatusFragmentSpecialInlinedViewModelsDefault3(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
				val owner = ownerDelegate.value
				val store = owner.viewModelStore
				
				return store
	}
  
}
