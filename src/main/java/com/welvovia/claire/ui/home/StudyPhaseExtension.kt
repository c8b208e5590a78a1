/*
 * Maps a phase's type to a string resource ID. The when has no else branch, so it must cover every
 * PhaseType value to compile.
 */
package com.welvovia.claire.ui.home

import com.welvovia.claire.R
import com.welvovia.claire.data.study.Phase
import com.welvovia.claire.data.study.PhaseType

fun Phase.description(): Int {
    return when (phaseType) {
        PhaseType.NOT_STARTED -> R.string.study_not_started
        PhaseType.UNTREATED -> R.string.untreated_phase
        PhaseType.TREATED -> R.string.treated_phase
        PhaseType.ENDED -> R.string.study_ended
    }
}
