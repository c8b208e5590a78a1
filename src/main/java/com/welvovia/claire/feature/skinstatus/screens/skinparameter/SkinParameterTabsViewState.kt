/*
 * Holds the skin parameter screen's tab list, the selected tab and the loading and scrollable-row
 * flags.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

data class SkinParameterTabsViewState(
  val isInitialLoadBusy: Boolean = true,
  val tabs: List<SkinParameterTab> = emptyList(),
  val selectedTabIndex: Int = 0,
  val isScrollableTabRow: Boolean = false,
)
