/*
 * Reports, for each tracking type that has a feature state, whether it is unlocked and whether
 * tracking is on, by asking the repository that owns that type. The method walks every
 * TrackingType entry, drops the types that have no state, and pairs the rest with a
 * TrackingFeatureState. associate then turns the pairs into a map. Every call reads the
 * repositories again, so the result is a snapshot rather than a live view.
 */
package com.welvovia.claire.feature.skinstatus

import com.welvovia.claire.core.auth.TrackingFeatureState
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import javax.inject.Inject

class GetStateOfTrackingFeaturesUseCase @Inject constructor(
    private val ovulationRepository: OvulationRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val sleepRepository: SleepRepository,
    private val allergyRepository: AllergyRepository,
    private val moodRepository: MoodRepository,
    private val stepSettingsRepository: StepSettingsRepository,
) {
    /**
     * The when has no else branch, so it must stay exhaustive: adding a TrackingType constant
     * breaks compilation until it is handled here. Enum entries are distinct, so no key is
     * overwritten, and associate keeps the enum declaration order in the map.
     */
    operator fun invoke() = TrackingType.entries.mapNotNull { trackingType ->
        when (trackingType) {
            // These types have no tracking feature state
            TrackingType.DAYSY,
            TrackingType.DERMATITIS,
            TrackingType.SHAVING,
            TrackingType.NUTRITION,
                -> null

            TrackingType.PRODUCT_USAGE -> trackingType to TrackingFeatureState(
                trackingType,
                productUsageRepository.isFeatureUnlocked(),
                productUsageRepository.isTrackingEnabled()
            )

            // The female health state comes from the ovulation repository, not from a repository
            // named after the type.
            TrackingType.FEMALE_HEALTH -> trackingType to TrackingFeatureState(
                trackingType,
                ovulationRepository.isFeatureUnlocked(),
                ovulationRepository.isTrackingEnabled()
            )

            TrackingType.SLEEP -> trackingType to TrackingFeatureState(
                trackingType,
                sleepRepository.isFeatureUnlocked(),
                sleepRepository.isTrackingEnabled()
            )

            TrackingType.ALLERGY -> trackingType to TrackingFeatureState(
                trackingType,
                allergyRepository.isFeatureUnlocked(),
                allergyRepository.isTrackingEnabled()
            )

            TrackingType.MOOD -> trackingType to TrackingFeatureState(
                trackingType,
                moodRepository.isFeatureUnlocked(),
                moodRepository.isTrackingEnabled()
            )

            // Steps has no unlock check, so this type is always reported as unlocked and only its
            // enabled flag is read.
            TrackingType.STEPS -> trackingType to TrackingFeatureState(
                trackingType,
                true,
                stepSettingsRepository.isTrackingEnabled()
            )
        }
    }.associate { it }
}
