/*
 * Groups two read-only holders for a user's account data under one object. PersonalInfo carries
 * contact and postal details, while CommonInfo carries profile, body measures, device, participant
 * and per-tracker settings. Both are plain classes with only vals, so an instance cannot change
 * after it is built, and neither gets a generated equals, copy or toString.
 */
package com.welvovia.claire.data.user.models

import com.welvovia.claire.core.auth.SerializeUserFeature
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.ParticipantType
import com.welvovia.claire.core.utils.models.State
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

/**
 * Holds no state of its own and only acts as a namespace, so callers refer to User.PersonalInfo
 * and User.CommonInfo.
 */
object User {

    /**
     * Only email and firstName are required, and every address and phone field may be null.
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
        val personMailingState: State?,
        val countryIso: String?,
        val phoneNumber: String?
    )

    /**
     * Height and weight each come in metric and imperial fields, all nullable, and nothing here
     * keeps the two in agreement. Birthday, created, language, avatarUrl and groups must always be
     * given, while each tracker's settings may be null. Arrays compare by reference, so two
     * instances whose groups have equal contents are still unequal.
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
        val useFitbit: Boolean?,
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
        val isSkinlyAccountProfileCompleted: Boolean?
    )
}
