/*
 * Reusable popUpTo option that also pops the target destination itself.
 */
package com.welvovia.claire.feature.main

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
