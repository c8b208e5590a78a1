/*
 * Supplies the host activity's default ViewModelProvider.Factory; requireActivity throws when the
 * fragment has no activity.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SkinStatusFragmentSpecialInlinedActivityViewModelsDefault3(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
