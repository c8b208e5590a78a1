/*
 * Forwards each call to the wrapped owner producer without caching its result.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
