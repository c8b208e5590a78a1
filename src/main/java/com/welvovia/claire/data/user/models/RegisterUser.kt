package com.welvovia.claire.data.user.models

import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.State
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.user.Title
import java.time.OffsetDateTime
import java.util.Calendar

/**
 * User data for the registration.
 *
 * @param country User's country.
 * @param gender User's gender.
 * @param birthdayDate User's birthday.
 * @param accountRegistrationDate User's account registration date.
 * @param height User's height.
 * @param weight User's weight.
 * @param hairColor User's hair color.
 * @param beardStyle User's beard style.
 * @param beardAge User's beard age.
 * @param shaveFrequency User's shave frequency.
 * @param title User's title.
 * @param surname User's sur name.
 * @param street User's street.
 * @param houseNumber User's house number.
 * @param streetAddition User's street addition.
 * @param zipCode User's zip code.
 * @param city User's city.
 * @param state User's state.
 * @param mobilePhone User's mobile phone.
 * @param firstName User's first name.
 * @param emailAddress User's email address.
 * @param password User's password.
 * @param volunteerNumber User's volunteer number.
 * @param studyNumber User's study number.
 * @param consentLang User's language selected during consent.
 * @param parentUserId Id of the parent user.
 */
data class RegisterUser (
        val country: Country = Country.GERMANY,
        val gender: Gender = Gender.FEMALE,
        val birthdayDate: Calendar = DateHelper.startingDateBirthDayPicker,
        val accountRegistrationDate: OffsetDateTime,
        val height: Pair<Int, HeightUnit> = Pair(UserConstants.defaultHeightCm, UserConstants.defaultHeightUnit),
        var weight: Pair<Int, WeightUnit> = Pair(UserConstants.defaultWeightKg, UserConstants.defaultWeightUnit),
        val hairColor: HairColor,
        val beardStyle: BeardStyle,
        val beardAge: BeardAge,
        val shaveFrequency: ShaveFrequency,
        val title: Title = Title.DIVERSE,
        val surname: String?,
        val street: String?,
        val houseNumber: String?,
        val streetAddition: String?,
        val zipCode: String?,
        val city: String?,
        val state : State?,
        val mobilePhone : String?,
        val firstName: String = "",
        val emailAddress: String = "",
        val password: String = "",

        val volunteerNumber: String? = null,
        val studyNumber: String? = null,

        val consentLang: String? = null,
        val parentUserId : Int = 0
)
