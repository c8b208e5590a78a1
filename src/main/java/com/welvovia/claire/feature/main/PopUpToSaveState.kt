/*
 * Reusable popUpTo option that saves popped destinations' state so it can be restored later.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.PopUpToBuilder

internal object PopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }
}
