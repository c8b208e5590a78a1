/*
 * Groups highlight cards into sections, each pairing a list of SkinParameter cards with a Kind id.
 */
package com.welvovia.claire.data.skinstatus.models

data class SkinCardHighlights(
        val sectionList: List<SectionHighLists>,
) {
        data class SectionHighLists(
                val cards: List<SkinParameter>,
                val sectionId: Kind,
        )
}
