/*
 * Assembles RefreshCommonInfoUseCase instances from twelve repository dependencies, each held as a
 * javax.inject.Provider. create or the public constructor captures the Providers once. Every later
 * get resolves all twelve in a fixed order and passes them to newInstance, which calls the use
 * case constructor. No repository is fetched until get runs, so building the factory builds no
 * repository, and nothing is cached between calls.
 */
package com.welvovia.claire.core.domain;

import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.shaving.ShavingRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshCommonInfoUseCase_Factory implements Factory<RefreshCommonInfoUseCase> {
  /**
   * Twelve final Provider fields, one per repository, are stored unchanged and only read inside
   * get, so the set of sources is fixed after construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<DermatitisRepository> dermatitisRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<ShavingRepository> shavingRepositoryProvider;

  /**
   * Keeps the Providers without calling them, in the same parameter order as create, get and
   * newInstance. There are no null checks here, so a null Provider only fails when get
   * dereferences it.
   */
  public RefreshCommonInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.dermatitisRepositoryProvider = dermatitisRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.shavingRepositoryProvider = shavingRepositoryProvider;
  }

  @Override
  public RefreshCommonInfoUseCase get() {
    // Each Provider's get runs left to right, user first and shaving last, so if one throws, the
    // ones after it are never asked and no use case is built. Because newInstance uses new, two
    // calls to get yield two separate use cases, though the repositories inside may be shared if
    // their Providers return the same object.
    return newInstance(userRepositoryProvider.get(), deviceRepositoryProvider.get(), ovulationRepositoryProvider.get(), daysyRepositoryProvider.get(), nutritionRepositoryProvider.get(), productUsageRepositoryProvider.get(), sleepRepositoryProvider.get(), allergyRepositoryProvider.get(), moodRepositoryProvider.get(), dermatitisRepositoryProvider.get(), stepSettingsRepositoryProvider.get(), shavingRepositoryProvider.get());
  }

  /**
   * Static equivalent of the public constructor: it forwards all twelve Providers in the same
   * order, adds no checks or caching, and returns a new factory on each call.
   */
  public static RefreshCommonInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider) {
    return new RefreshCommonInfoUseCase_Factory(userRepositoryProvider, deviceRepositoryProvider, ovulationRepositoryProvider, daysyRepositoryProvider, nutritionRepositoryProvider, productUsageRepositoryProvider, sleepRepositoryProvider, allergyRepositoryProvider, moodRepositoryProvider, dermatitisRepositoryProvider, stepSettingsRepositoryProvider, shavingRepositoryProvider);
  }

  /**
   * Builds the use case directly from already-resolved repositories without any Provider. get
   * delegates here after resolving all twelve.
   */
  public static RefreshCommonInfoUseCase newInstance(UserRepository userRepository,
      DeviceRepository deviceRepository, OvulationRepository ovulationRepository,
      DaysyRepository daysyRepository, NutritionRepository nutritionRepository,
      ProductUsageRepository productUsageRepository, SleepRepository sleepRepository,
      AllergyRepository allergyRepository, MoodRepository moodRepository,
      DermatitisRepository dermatitisRepository, StepSettingsRepository stepSettingsRepository,
      ShavingRepository shavingRepository) {
    // The twelve parameters all have distinct types, so passing them in the wrong order is a
    // compile error rather than a silent swap. Adding a repository to the use case constructor
    // means updating this call, get, create, the constructor and the fields together.
    return new RefreshCommonInfoUseCase(userRepository, deviceRepository, ovulationRepository, daysyRepository, nutritionRepository, productUsageRepository, sleepRepository, allergyRepository, moodRepository, dermatitisRepository, stepSettingsRepository, shavingRepository);
  }
}
