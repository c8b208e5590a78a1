/*
 * Groups two plain value holders under the User namespace. CommonInfo carries the account profile,
 * body measurements, study participation data and the per-feature tracking settings, and
 * PersonalInfo carries the email, the name and the postal address. Both are ordinary classes
 * rather than data classes, so == compares instances by identity, and there is no generated copy
 * or toString. The Array fields also compare by reference.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.SerializeUserFeature
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.ParticipantType
import com.welvovia.claire.core.utils.models.TargetGroup
import com.welvovia.claire.data.allergy.AllergySettings
import com.welvovia.claire.data.daysy.DaysySettings
import com.welvovia.claire.data.dermatitis.DermatitisSettings
import com.welvovia.claire.data.mood.MoodSettings
import com.welvovia.claire.data.nutrition.NutritionSettings
import com.welvovia.claire.data.ovulation.OvulationSettings
import com.welvovia.claire.data.productusage.ProductUsageSettings
import com.welvovia.claire.data.shaving.models.ShavingSettings
import com.welvovia.claire.data.sleep.SleepSettings
import com.welvovia.claire.data.steps.StepSettings

import java.time.LocalDate
import java.time.OffsetDateTime

object User {

    /**
     * Only birthday, created, isActivated, language, avatarUrl, isFitbitConnected, groups and
     * measurementsPerformed are non-null. Height and weight each appear in two units as separate
     * fields, and nothing here keeps a centimetre value consistent with its inch value. Each
     * tracking settings object is nullable, so code that reads one must handle null.
     */
    class CommonInfo(
        val firstName: String?,
        val gender: String?,
        val birthday: LocalDate,
        val created: OffsetDateTime,
        val isActivated: Boolean,
        val heightInches: Int?,
        val heightCentimeters: Int?,
        val weightKilograms: Int?,
        val weightPounds: Int?,
        val claireDeviceId: String?,
        val deviceNumber: String?,
        val volunteerNumber: String?,
        val country: Country?,
        val language: String,
        val avatarUrl: String,
        val isFitbitConnected: Boolean,
        val participantId: String?,
        val participantType: ParticipantType?,
        val groups: Array<TargetGroup>,
        val measurementsPerformed: Int,
        val ovulationSettings: OvulationSettings?,
        val daysySettings: DaysySettings?,
        val nutritionTrackingSettings: NutritionSettings?,
        val productTrackingSettings: ProductUsageSettings?,
        val sleepSettings: SleepSettings?,
        val allergyTrackingSettings: AllergySettings?,
        val moodTrackingSettings: MoodSettings?,
        val adermatitSettings: DermatitisSettings?,
        val stepSettings: StepSettings?,
        val shavingSettings: ShavingSettings?,
        val userFeatures: Array<SerializeUserFeature>?,
        val addressUpdateRequired: Boolean?,
        val parentUserId: Int?,
        val hasInvitedGuest: Boolean?,
        val isIAMAccountEmailAddressConfirmed: Boolean?,
        val isSkinlyAccountProfileCompleted: Boolean?,
    )

    /**
     * Only email and firstName are required. Every address part may be null here, while UserInfo
     * requires most of them.
     */
    class PersonalInfo(
        val email: String,
        val firstName: String,
        val lastName: String?,
        val street: String?,
        val houseNumber: String?,
        val additionalAddressInformation: String?,
        val postalCode: String?,
        val city: String?,
        val countryIso: String?,
    )
}
