/*
 * Forwards every call to the wrapped owner producer and does not cache its result.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.lifecycle.ViewModelStoreOwner

class SkinStatusFragmentSpecialInlinedViewModelsDefault2(
  private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
