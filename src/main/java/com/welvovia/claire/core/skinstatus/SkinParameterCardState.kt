/*
 * Holds one skin parameter card's display data as an immutable value: translated texts, trend,
 * graph points and the section it belongs to.
 */
package com.welvovia.claire.core.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.Trend

/**
 * id, graphValue, numberValue and isHistoryAvailable may be null, and data-class equality compares
 * every field.
 */
data class SkinParameterCardState(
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
    val section: Kind,
)
