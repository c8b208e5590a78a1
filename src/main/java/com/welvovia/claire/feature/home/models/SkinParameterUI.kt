/*
 * Holds one skin parameter's values for display as an immutable data class, so equality, copy and
 * toString come generated from all fourteen properties, mixing strings with Trend, GraphValue and
 * Kind from the data layer.
 */
package com.welvovia.claire.feature.home.models

import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.Trend

/**
 * Nullable id, graphValue, numberValue and isHistoryAvailable let a parameter arrive without them,
 * so readers must handle null.
 */
data class SkinParameterUI(

    val id: Int?,
    val iconId: String,
    val sortOrder: Int,
    val isHighlight: Boolean,
    val isNew: Boolean,
    val classificationTranslated: String,
    val trend: Trend,
    val graphValue: List<GraphValue>?,
    val descriptionTranslated: String,
    val numberValue: Int?,
    val unitTranslated: String,
    val nameTranslated: String,
    val isHistoryAvailable: Boolean?,
    val section: Kind
)
