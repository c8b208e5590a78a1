/*
 * Fetches the user's common info once and passes it to the user repository and to each feature's
 * settings repository, then records the last connected device id. The calls run one after another
 * in a fixed order, and each is awaited in turn, so an exception from one repository stops the
 * updates after it. Nothing is written when no info is returned.
 */
package com.welvovia.claire.core.domain

import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.user.UserRepository

import javax.inject.Inject

/**
 * Injected with one repository per settings area; the class keeps no state of its own between
 * calls.
 */
class RefreshCommonInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val deviceRepository: DeviceRepository,
    private val ovulationRepository: OvulationRepository,
    private val daysyRepository: DaysyRepository,
    private val nutritionRepository: NutritionRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val sleepRepository: SleepRepository,
    private val allergyRepository: AllergyRepository,
    private val moodRepository: MoodRepository,
    private val dermatitisRepository: DermatitisRepository,
    private val stepSettingsRepository: StepSettingsRepository,
    private val shavingRepository: ShavingRepository
) {
    /**
     * Called as a function, for example refreshCommonInfoUseCase(), and suspends until every
     * update has finished.
     */
    suspend operator fun invoke() {
        // A null result ends the call early and leaves every repository's stored settings
        // untouched.
        val info = userRepository.getCommonInfo() ?: return

        //Update user info
        userRepository.updateSettings(info)
        //Update ovulation tracking settings
        ovulationRepository.updateSettings(info.ovulationSettings)
        //Update daysy tracking settings
        daysyRepository.updateSettings(info.daysySettings)
        //Update nutrition settings
        nutritionRepository.updateSettings(info.nutritionTrackingSettings)
        //Update product settings
        productUsageRepository.updateSettings(info.productTrackingSettings)
        //Update sleep settings
        sleepRepository.updateSettings(info.sleepSettings)
        //Update allergy settings
        allergyRepository.updateSettings(info.allergyTrackingSettings)
        //Update mood settings
        moodRepository.updateSettings(info.moodTrackingSettings)
        //Update dermatitis settings
        dermatitisRepository.updateSettings(info.adermatitSettings)
        //Update step counter settings
        stepSettingsRepository.updateSettings(info.stepSettings)
        // Update shaving settings
        shavingRepository.updateSettings(info.shavingSettings)

        //Update last connected device id
        info.claireDeviceId?.let { claireDeviceId ->
            if (claireDeviceId.isNotEmpty()) {
                // The update runs only for a non-null, non-empty id; a null or empty id skips it.
                deviceRepository.updateLastConnectedDeviceId(claireDeviceId)
            }
        }
    }
}
