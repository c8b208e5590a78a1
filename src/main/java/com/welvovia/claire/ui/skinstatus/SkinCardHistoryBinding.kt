/*
 * Maps an inflated fragment root view to its generated view binding; bind throws if required child
 * views are missing.
 */
package com.welvovia.claire.ui.skinstatus

import android.view.View
import com.welvovia.claire.databinding.FragmentSkincardHistoryBinding

internal object SkinCardHistoryBinding : (View) -> FragmentSkincardHistoryBinding {
    override fun invoke(view: View): FragmentSkincardHistoryBinding {
        return FragmentSkincardHistoryBinding.bind(view)
    }
}
