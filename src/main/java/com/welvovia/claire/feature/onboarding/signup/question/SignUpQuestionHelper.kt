/*
 * Holds the fixed ranges and unit orders for the sign-up spinners. The factory uses positions in
 * these lists as selections, so reordering a list moves the selections.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import com.welvovia.claire.core.utils.formatFeetInches
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import java.util.Locale

object SignUpQuestionHelper {

    fun getSelectableHeightValues(selectedUnit: HeightUnit): List<Pair<Int, String>> {
        return if (selectedUnit == HeightUnit.IN) {
            // Inches run from 51 to 86 inclusive, 36 entries. Centimetres run from 130 to 220, 91
            // entries formatted for the default locale.
            generateSequence(51) { if (it + 1 <= 86) it + 1 else null }
                .map { it to formatFeetInches(it) }
                .toList()
        } else {
            (130..220).map { it to String.format(Locale.getDefault(), "%d", it) }
        }
    }

    fun getSelectableHeightUnits(): List<HeightUnit> {
        return arrayListOf(HeightUnit.CM, HeightUnit.IN)
    }

    fun getSelectableWeightValues(selectedUnit: WeightUnit): List<Int> {
        // Both ends are inclusive: LBS gives 66 to 330, any other unit 30 to 150.
        val start = if (selectedUnit == WeightUnit.LBS) 66 else 30
        val end = if (selectedUnit == WeightUnit.LBS) 330 else 150
        return (start..end).toList()
    }

    fun getSelectableWeightUnits(): List<WeightUnit> {
        return arrayListOf(WeightUnit.KG, WeightUnit.LBS)
    }
}
