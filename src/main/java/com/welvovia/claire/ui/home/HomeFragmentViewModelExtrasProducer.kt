/*
 * Supplies CreationExtras for a view model: a given producer wins, otherwise the lazily resolved
 * owner's default extras, else empty extras.
 */
package com.welvovia.claire.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

private class HomeFragmentViewModelExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
  () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val factoryPromise = extrasProducer

    // A producer that returns null also falls through to the owner's defaults.
    return factoryPromise?.invoke() ?: run {
      val owner = ownerDelegate.value
      val owner2 = owner as? HasDefaultViewModelProviderFactory
      if (owner2 != null) owner2.defaultViewModelCreationExtras else CreationExtras.Empty
    }
  }
}
