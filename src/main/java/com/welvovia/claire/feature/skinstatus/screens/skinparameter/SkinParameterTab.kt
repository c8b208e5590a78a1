/*
 * Describes one skin parameter tab: its id, sort order, name and Kind section.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import com.welvovia.claire.data.skinstatus.models.Kind

data class SkinParameterTab(
    val id: Int,
    val tabSortOrder: Int,
    val name: String,
    val section: Kind,
)
