/*
 * Chooses CreationExtras in priority order: a non-null value from the optional producer, then the
 * owner's default extras, then an empty set.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SkinStatusFragmentSpecialInlinedViewModelsDefault4(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
			val producer = extrasProducer
			if (producer != null) {
				val produced = producer.invoke()
				if (produced != null) {
					return produced
				}
       }
			// Reading value resolves the Lazy owner only when the producer gave nothing.
			val owner = ownerDelegate.value
			val extras: CreationExtras
			if ((owner is HasDefaultViewModelProviderFactory)) {
				extras = ((owner as HasDefaultViewModelProviderFactory)).defaultViewModelCreationExtras
      } else{
				// An owner without a default factory supplies no extras, so Empty is used.
				extras = CreationExtras.Empty
		  }
      
      return extras
	}
  
}
