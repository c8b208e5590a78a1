/*
 * Builds GetStateOfTrackingFeaturesUseCase for the Dagger graph from six repository providers:
 * ovulation, product usage, sleep, allergy, mood and step settings. The factory stores the
 * providers rather than the repositories. Each call to get resolves all six in a fixed order and
 * passes them to newInstance, which calls the use case constructor. The static create and
 * newInstance let the graph keep a factory, or build the use case directly from repositories it
 * already holds.
 */
package com.welvovia.claire.feature.skinstatus;

import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStateOfTrackingFeaturesUseCase_Factory implements Factory<GetStateOfTrackingFeaturesUseCase> {
  /**
   * Held as a provider, so the repository is fetched at each get and not when the factory is
   * built.
   */
  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  public GetStateOfTrackingFeaturesUseCase_Factory(
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider) {
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
  }

  @Override
  public GetStateOfTrackingFeaturesUseCase get() {
    // Each get asks every provider exactly once, in constructor order. Whether the use case
    // receives shared or fresh repositories depends on how those providers are scoped, not on this
    // factory.
    return newInstance(ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), sleepRepositoryProvider.get(), allergyRepositoryProvider.get(), moodRepositoryProvider.get(), stepSettingsRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved here, so a provider that fails does so at get
   * time.
   */
  public static GetStateOfTrackingFeaturesUseCase_Factory create(
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider) {
    return new GetStateOfTrackingFeaturesUseCase_Factory(ovulationRepositoryProvider, productUsageRepositoryProvider, sleepRepositoryProvider, allergyRepositoryProvider, moodRepositoryProvider, stepSettingsRepositoryProvider);
  }

  /**
   * Argument order must match the use case constructor. All six types differ, so a swapped
   * argument would not compile.
   */
  public static GetStateOfTrackingFeaturesUseCase newInstance(
      OvulationRepository ovulationRepository, ProductUsageRepository productUsageRepository,
      SleepRepository sleepRepository, AllergyRepository allergyRepository,
      MoodRepository moodRepository, StepSettingsRepository stepSettingsRepository) {
    return new GetStateOfTrackingFeaturesUseCase(ovulationRepository, productUsageRepository, sleepRepository, allergyRepository, moodRepository, stepSettingsRepository);
  }
}
