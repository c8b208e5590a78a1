/*
 * Yields CreationExtras for an activity-scoped view model; a non-null result from the optional
 * producer wins over the activity's defaults.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SkinStatusFragmentSpecialInlinedActivityViewModelsDefault2(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
				val producer = extrasProducer
        if (producer != null) {
          val produced = producer.invoke()
          if (produced != null) {
            return produced
          }
        }
        // This is reached when the producer is null or returns null, and requireActivity throws if
        // the fragment is detached.
        val extras = fragment.requireActivity().defaultViewModelCreationExtras
        
        return extras
      
  }
  
}
