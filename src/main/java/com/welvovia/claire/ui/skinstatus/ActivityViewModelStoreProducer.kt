/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there share the activity's scope
 * rather than the fragment's.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
