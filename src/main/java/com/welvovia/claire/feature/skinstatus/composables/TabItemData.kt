/*
 * Holds one tab's title and whether that tab is currently active.
 */
package com.welvovia.claire.feature.skinstatus.composables

data class TabItemData(val isActive: Boolean, val title: String)
