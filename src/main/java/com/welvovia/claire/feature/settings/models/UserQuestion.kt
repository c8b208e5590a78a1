package com.welvovia.claire.feature.settings.models

import com.welvovia.claire.core.views.models.spinner.SpinnerListItem

/**
 * Both question kinds default to null; by default the continue button starts disabled and the back
 * button is shown.
 */
data class UserQuestion(
    val imageResId: Int? = null,
    val showBackButton: Boolean = true,

    val questionResId: Int? = null,
    val isContinueButtonEnabled: Boolean = false,
    val singleChoiceQuestion: FemaleHealthSingleChoiceQuestion? = null,

    val multipleChoiceQuestion: FemaleHealthMultipleChoiceQuestion? = null,
    ) {

    data class FemaleHealthSingleChoiceQuestion(
        val headerTitleResId: Int,
        val singleChoiceOptions: List<Pair<Int,SpinnerListItem>>,
        val selectedIndex : Int
    )

    /**
     * Selected choices default to empty, meaning nothing chosen yet.
     */
    data class FemaleHealthMultipleChoiceQuestion(
        val multipleChoiceOptions: List<Pair<Int,Int>>,
        val selectedMultipleChoices: List<Int> = listOf(),
    )
}
