/*
 * Holds the profile, address and login data collected when registering a user, together with the
 * Title salutation enum. Many fields have defaults: Germany, female, the birthday picker's
 * starting date, the constant height and weight, and the diverse title. The registration date, the
 * hair, beard and shave choices, and the nullable address and phone strings have no default and
 * must be passed.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.data.user.models.UserConstants
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.Calendar

/**
 * Height and weight each pair a number with its unit, so the value is only meaningful together
 * with its unit.
 */
data class RegisterUser(
    var country: Country = Country.GERMANY,
    var gender: Gender = Gender.FEMALE,
    var birthdayDate: Calendar = DateHelper.startingDateBirthDayPicker,
    var accountRegistrationDate: OffsetDateTime,
    var height: Pair<Int, HeightUnit> = Pair(UserConstants.defaultHeightCm, UserConstants.defaultHeightUnit),
    var weight: Pair<Int, WeightUnit> = Pair(UserConstants.defaultWeightKg, UserConstants.defaultWeightUnit),
    var hairColor: HairColor,
    var beardStyle: BeardStyle,
    var beardAge: BeardAge,
    var shaveFrequency: ShaveFrequency,
    var title: Title = Title.DIVERSE,
    var surname: String?,
    var street: String?,
    var houseNumber: String?,
    var streetAddition: String?,
    var zipCode: String?,
    var city: String?,
    var mobilePhone: String?,
    var firstName: String = "",
    var emailAddress: String = "",
    var password: String = "",
    var volunteerNumber: String? = null,
    var studyNumber: String? = null,
    var consentLang: String? = null,
    var parentUserId: Int = 0,
)

enum class Title(val value: Int) {
    /**
     * Gson uses these names rather than the constant names, so MS is written and read as "MRS".
     */
    @SerializedName("MR")
    MR(0),

    @SerializedName("MRS")
    MS(1),

    @SerializedName("DIVERSE")
    DIVERSE(2);

    companion object {
        /**
         * Returns the first constant whose code matches, so from(1) gives MS; any code other than
         * 0, 1 or 2 makes first throw NoSuchElementException.
         */
        fun from(value: Int): Title = Title.values().first { it.value == value }
    }
}
