/*
 * Bundles the state for one question: an optional title image, help and continue button flags, and
 * a question text resource. The single-choice and multiple-choice forms are separate nullable
 * fields that default to null, so the type allows either, both or neither.
 */
package com.welvovia.claire.feature.settings.models

import com.welvovia.claire.core.views.models.spinner.SpinnerListItem

data class UserQuestion(
    val titleImage: Int? = null,
    val showHelpButton: Boolean = true,

    val questionTextResId: Int? = null,
    val isContinueButtonEnabled: Boolean = false,
    val singleChoiceQuestion: FemaleHealthSingleChoiceQuestion? = null,

    val multipleChoiceQuestion: FemaleHealthMultipleChoiceQuestion? = null,
    ) {

    data class FemaleHealthSingleChoiceQuestion(
        val titleTextResId: Int,
        val items: List<Pair<Int,SpinnerListItem>>,
        val checkedItemIndex : Int
    )

    /**
     * A question built from options alone starts with an empty checkedIndexes list.
     */
    data class FemaleHealthMultipleChoiceQuestion(
        val options: List<Pair<Int,Int>>,
        val checkedIndexes: List<Int> = listOf(),
    )
}
