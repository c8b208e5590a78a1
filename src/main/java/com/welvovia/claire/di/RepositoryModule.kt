/*
 * Registers with Dagger which concrete class satisfies each repository interface the app injects.
 * Every abstract method pairs one interface with its implementation, and Dagger generates the
 * wiring at compile time, so each implementation class must itself be constructible by Dagger.
 * Each binding is scoped @Singleton, so every consumer in the singleton component shares one
 * instance per repository; for example both achievement view models receive the same
 * AchievementRepository. The module holds no state, and app code never calls its methods.
 */
package com.welvovia.claire.di

import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.achievements.AchievementRepositoryImpl
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.allergy.AllergyRepositoryImpl
import com.welvovia.claire.data.candidate.CandidateRepository
import com.welvovia.claire.data.candidate.CandidateRepositoryImpl
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.daysy.DaysyRepositoryImpl
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepositoryImpl
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.DeviceRepositoryImpl
import com.welvovia.claire.data.fitbit.FitbitRepository
import com.welvovia.claire.data.fitbit.FitbitRepositoryImpl
import com.welvovia.claire.data.interstitials.InterstitialRepository
import com.welvovia.claire.data.interstitials.InterstitialRepositoryImpl
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.LocalizationRepositoryImpl
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.location.LocationRepositoryImpl
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.measurements.MeasurementRepositoryImpl
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.mood.MoodRepositoryImpl
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.nutrition.NutritionRepositoryImpl
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.ovulation.OvulationRepositoryImpl
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.productusage.ProductUsageRepositoryImpl
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.shaving.ShavingRepositoryImpl
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.skinstatus.SkinStatusRepositoryImpl
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.sleep.SleepRepositoryImpl
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.steps.StepSettingsRepositoryImpl
import com.welvovia.claire.data.steps.StepsHistoryRepository
import com.welvovia.claire.data.steps.StepsHistoryRepositoryImpl
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.StudyRepositoryImpl
import com.welvovia.claire.data.user.AuthRepository
import com.welvovia.claire.data.user.AuthRepositoryImpl
import com.welvovia.claire.data.user.GuestUserRepository
import com.welvovia.claire.data.user.GuestUserRepositoryImpl
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.UserRepositoryImpl
import com.welvovia.claire.data.util.UtilRepository
import com.welvovia.claire.data.util.UtilRepositoryImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    /**
     * AchievementInfoViewModel and AchievementNewViewModel both talk to this one
     * AchievementRepository instance.
     */
    @Binds
    @Singleton
    abstract fun bindAchievementRepository(impl: AchievementRepositoryImpl): AchievementRepository

    @Binds
    @Singleton
    abstract fun bindAllergyRepository(impl: AllergyRepositoryImpl): AllergyRepository

    /**
     * The user package contributes three separate bindings here, AuthRepository,
     * GuestUserRepository and UserRepository, each to its own implementation.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    abstract fun bindCandidateRepository(impl: CandidateRepositoryImpl): CandidateRepository

    @Binds
    @Singleton
    abstract fun bindDaysyRepository(impl: DaysyRepositoryImpl): DaysyRepository

    @Binds
    @Singleton
    abstract fun bindDermatitisRepository(impl: DermatitisRepositoryImpl): DermatitisRepository

    @Binds
    @Singleton
    abstract fun bindDeviceRepository(impl: DeviceRepositoryImpl): DeviceRepository

    @Binds
    @Singleton
    abstract fun bindFitbitRepository(impl: FitbitRepositoryImpl): FitbitRepository

    @Binds
    @Singleton
    abstract fun bindGuestUserRepository(impl: GuestUserRepositoryImpl): GuestUserRepository

    @Binds
    @Singleton
    abstract fun bindInterstitialRepository(impl: InterstitialRepositoryImpl): InterstitialRepository

    /**
     * AchievementInfoViewModel resolves achievement title and description keys through this
     * singleton LocalizationRepository.
     */
    @Binds
    @Singleton
    abstract fun bindLocalizationRepository(impl: LocalizationRepositoryImpl): LocalizationRepository

    @Binds
    @Singleton
    abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository

    @Binds
    @Singleton
    abstract fun bindMeasurementRepository(impl: MeasurementRepositoryImpl): MeasurementRepository

    @Binds
    @Singleton
    abstract fun bindMoodRepository(impl: MoodRepositoryImpl): MoodRepository

    @Binds
    @Singleton
    abstract fun bindNutritionRepository(impl: NutritionRepositoryImpl): NutritionRepository

    @Binds
    @Singleton
    abstract fun bindOvulationRepository(impl: OvulationRepositoryImpl): OvulationRepository

    @Binds
    @Singleton
    abstract fun bindProductUsageRepository(impl: ProductUsageRepositoryImpl): ProductUsageRepository

    @Binds
    @Singleton
    abstract fun bindShavingRepository(impl: ShavingRepositoryImpl): ShavingRepository

    @Binds
    @Singleton
    abstract fun bindSkinStatusRepository(impl: SkinStatusRepositoryImpl): SkinStatusRepository

    @Binds
    @Singleton
    abstract fun bindSleepRepository(impl: SleepRepositoryImpl): SleepRepository

    @Binds
    @Singleton
    abstract fun bindStepHistoryRepository(impl: StepsHistoryRepositoryImpl): StepsHistoryRepository

    /**
     * StepSettingsRepository and StepsHistoryRepository come from the same steps package but are
     * distinct interfaces, so each needs its own binding.
     */
    @Binds
    @Singleton
    abstract fun bindStepSettingsRepository(impl: StepSettingsRepositoryImpl): StepSettingsRepository

    @Binds
    @Singleton
    abstract fun bindStudyRepository(impl: StudyRepositoryImpl): StudyRepository

    @Binds
    @Singleton
    abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    @Singleton
    abstract fun bindUtilRepository(impl: UtilRepositoryImpl): UtilRepository
}
