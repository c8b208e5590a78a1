/*
 * Holds the tab kinds, the starting tab index, the end-of-study flag and the report unlock state
 * with its optional countdown.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import com.welvovia.claire.data.skinstatus.models.Kind

data class SkinStatusTabsViewState(
  val tabs: List<Kind> = emptyList(),
  val initialTabIndex: Int = 0,
  val isInactiveDueToEndOfStudy: Boolean,
  val isSkinReportUnlocked: Boolean = false,
  val unlockCountdown: Int? = null,
)
