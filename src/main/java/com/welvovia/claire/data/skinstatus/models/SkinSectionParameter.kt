/*
 * Mirrors SkinParameter with an added section Kind, so a parameter carries the section it belongs
 * to.
 */
package com.welvovia.claire.data.skinstatus.models

data class SkinSectionParameter(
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
    val section: Kind,
) {


    /**
     * Copies every field except section into a SkinParameter. The section is lost, so converting
     * back needs it passed to toSkinSectionParameter again.
     */
    fun toSkinParameter(
    ): SkinParameter = SkinParameter(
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
        isHistoryAvailable = isHistoryAvailable
    )


}
