/*
 * Builds the birthday, height and weight sign-up questions. Each one is a spinners SignUpQuestion
 * with its own image, title and SpinnerLists. The value ranges and unit orders come from
 * SignUpQuestionHelper. Each SpinnerList's selectedItem is a position in those lists, so the
 * factory turns the caller's current value into that position. A value missing from a list gives
 * -1.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.models.spinner.SpinnerListItem
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import com.welvovia.claire.feature.onboarding.signup.stringResId
import java.util.Calendar

object SignUpQuestionFactory {

    fun getSignUpQuestionAge(birthdayDate: Calendar): SignUpQuestion {
        val daysOfMonth = DateHelper.getDaysOfMonthList(birthdayDate)
        val months = DateHelper.localizedAbbreviatedMonthNames
        val years = DateHelper.getYearsList(Constants.minimumYearBirthDayPicker, Constants.minimumUserAge)

        // indexOf turns the calendar's day and year into positions in the generated lists. It
        // returns -1 when the value is not in the list.
        val day = daysOfMonth.indexOf(birthdayDate.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, with January as 0, so it is used as the month-name
        // position without any lookup.
        val month = birthdayDate.get(Calendar.MONTH)
        val year = years.indexOf(birthdayDate.get(Calendar.YEAR))

        // Day and year items put the number in SpinnerListItem's third slot, and month items put
        // the name in the first. Every item is keyed by its position.
        val dayListItems = daysOfMonth.mapIndexed { i, d -> i to SpinnerListItem(null, null, d) }
        val monthListItems = months.mapIndexed { i, m -> i to SpinnerListItem(m) }
        val yearListItems = years.mapIndexed { i, y -> i to SpinnerListItem(null, null, y) }


        val spinnerLists = listOf(
            SpinnerList(
                id = SpinnerId.Day.id,
                indexSelected = day,
                listItems = dayListItems
            ),
            SpinnerList(
                id = SpinnerId.Month.id,
                indexSelected = month,
                listItems = monthListItems

            ),
            SpinnerList(
                id = SpinnerId.Year.id,
                indexSelected = year,
                listItems = yearListItems
            )
        )

        return SignUpQuestion(
            imageResId = R.drawable.image_signup_age,
            headerTitleResId = R.string.sign_up_birthday,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    fun getSignUpQuestionHeight(selectedHeight: Int, selectedUnit: HeightUnit): SignUpQuestion {
        val values = SignUpQuestionHelper.getSelectableHeightValues(selectedUnit)
        val units = SignUpQuestionHelper.getSelectableHeightUnits()
        val unitResIds = units.map { it.stringResId }

        // Height items are keyed by the height number itself, not by position, and the formatted
        // string is the item's text. That number is in inches for IN and centimetres otherwise.
        val valuesListItems =
            values.map { (valueInCm, valueStr) -> valueInCm to SpinnerListItem(valueStr) }
        val unitListItems = unitResIds.mapIndexed { i, u -> i to SpinnerListItem(null, u) }


        // For CM 170, indexOfFirst gives 40 (170 - 130). For IN, selectedHeight must be in inches,
        // so 60 gives 9. The unit position follows the helper's order, so CM is 0 and IN is 1.
        val spinnerLists = listOf(
            SpinnerList(
                id = SpinnerId.Height.id,
                indexSelected = values.indexOfFirst { it.first == selectedHeight },
                listItems = valuesListItems
            ),
            SpinnerList(
                id = SpinnerId.HeightUnit.id,
                indexSelected = SignUpQuestionHelper.getSelectableHeightUnits().indexOf(selectedUnit),
                listItems = unitListItems

            )
        )

        return SignUpQuestion(
            imageResId = R.drawable.image_signup_height,
            headerTitleResId = R.string.sign_up_height,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }

    fun getSignUpQuestionWeight(selectedWeight: Int, selectedUnit: WeightUnit): SignUpQuestion {
        val values = SignUpQuestionHelper.getSelectableWeightValues(selectedUnit)
        val units = SignUpQuestionHelper.getSelectableWeightUnits()
        val unitResIds = units.map { it.stringResId }

        // Weight items are keyed by position, as the day and year items are. indexOf then finds
        // the position: KG 70 gives 40, LBS 150 gives 84, and a weight outside the range gives -1.
        val valuesListItems = values.mapIndexed { i, w -> i to SpinnerListItem(null, null, w) }
        val unitListItems = unitResIds.mapIndexed { i, u -> i to SpinnerListItem(null, u) }

        val spinnerLists = listOf(
            SpinnerList(
                id = SpinnerId.Weight.id,
                indexSelected = values.indexOf(selectedWeight),
                listItems = valuesListItems
            ),
            SpinnerList(
                id = SpinnerId.WeightUnit.id,
                indexSelected = SignUpQuestionHelper.getSelectableWeightUnits().indexOf(selectedUnit),
                listItems = unitListItems

            )
        )


        return SignUpQuestion(
            imageResId = R.drawable.image_signup_weight,
            headerTitleResId = R.string.sign_up_weight,
            hasContinueButton = true,
            spinners = spinnerLists
        )
    }
}
