/*
 * Forwards to the wrapped owner producer on each call, returning whatever owner it supplies.
 */
package com.welvovia.claire.ui.home

import androidx.lifecycle.ViewModelStoreOwner

private class HomeFragmentViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
  () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
