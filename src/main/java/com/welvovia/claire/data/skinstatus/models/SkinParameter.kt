/*
 * Holds one skin parameter, with localized text maps and an optional graph, and turns it into a
 * SkinSectionParameter by copying every field and adding the given section.
 */
package com.welvovia.claire.data.skinstatus.models

data class SkinParameter(
    val id: Int?,
    val iconId: String,
    val sortOrder: Int,
    val isHighlight: Boolean,
    val isNew: Boolean,
    val classification: Map<String, String>,
    val trend: Trend,
    val graphValue: List<GraphValue>?,
    val description: Map<String, String>,
    val numberValue: Int?,
    val unit: Map<String, String>?,
    val name: Map<String, String>,
    val isHistoryAvailable: Boolean?,
) {

    /**
     * Copies each field unchanged. Calling toSkinParameter on the result drops section again, so
     * the round trip gives back an equal SkinParameter.
     */
    fun toSkinSectionParameter(
        section: Kind
    ): SkinSectionParameter = SkinSectionParameter(
        id = id,
        iconId = iconId,
        sortOrder = sortOrder,
        isHighlight = isHighlight,
        isNew = isNew,
        classification = classification,
        trend = trend,
        graphValue = graphValue,
        description = description,
        numberValue = numberValue,
        unit = unit,
        name = name,
        isHistoryAvailable = isHistoryAvailable,
        section = section
    )

}
