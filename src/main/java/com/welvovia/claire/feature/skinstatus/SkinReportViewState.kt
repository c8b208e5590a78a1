/*
 * Skin report screen state: end-of-study and unlock flags, plus an optional unlock countdown.
 */
package com.welvovia.claire.feature.skinstatus

data class SkinReportViewState(val isInactiveDueToEndOfStudy: Boolean,
                               val isSkinReportUnlocked: Boolean,
                               val unlockCountdown: Int? = null)
