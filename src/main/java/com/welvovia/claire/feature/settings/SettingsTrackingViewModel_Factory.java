/*
 * Supplies SettingsTrackingViewModel objects from twelve dependencies. Besides analytics and user
 * preferences, they cover product usage, shaving, ovulation, Daysy, nutrition, sleep, allergy,
 * mood, step settings and dermatitis. The constructor keeps one Provider per dependency, and each
 * get() reads all twelve and passes them to newInstance, which calls the view model constructor.
 * create offers the same setup statically, and newInstance builds from ready objects without
 * providers.
 */
package com.welvovia.claire.feature.settings;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.shaving.ShavingRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsTrackingViewModel_Factory implements Factory<SettingsTrackingViewModel> {
  /**
   * The twelve provider fields follow the view model's constructor parameter order, not the import
   * order. For example, productUsageRepositoryProvider is second and dermatitisRepositoryProvider
   * eleventh. The constructor, get(), create and newInstance all use this same sequence.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<ShavingRepository> shavingRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<DermatitisRepository> dermatitisRepositoryProvider;

  /**
   * The last of the twelve providers, and the last value read in get().
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Every parameter type is distinct, so swapping two providers cannot compile. Adding a
   * dependency means adding it at the same position in the fields, this constructor, get(), create
   * and newInstance.
   */
  public SettingsTrackingViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.shavingRepositoryProvider = shavingRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.dermatitisRepositoryProvider = dermatitisRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SettingsTrackingViewModel get() {
    // Java evaluates the twelve arguments left to right, from analyticsProvider through
    // userPreferencesProvider. If, say, the fifth read (daysyRepositoryProvider) throws, the
    // remaining seven are never read and no view model is built. Each successful call returns a
    // new SettingsTrackingViewModel.
    return newInstance(analyticsProvider.get(), productUsageRepositoryProvider.get(), shavingRepositoryProvider.get(), ovulationRepositoryProvider.get(), daysyRepositoryProvider.get(), nutritionRepositoryProvider.get(), sleepRepositoryProvider.get(), allergyRepositoryProvider.get(), moodRepositoryProvider.get(), stepSettingsRepositoryProvider.get(), dermatitisRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same twelve providers in the same order.
   */
  public static SettingsTrackingViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SettingsTrackingViewModel_Factory(analyticsProvider, productUsageRepositoryProvider, shavingRepositoryProvider, ovulationRepositoryProvider, daysyRepositoryProvider, nutritionRepositoryProvider, sleepRepositoryProvider, allergyRepositoryProvider, moodRepositoryProvider, stepSettingsRepositoryProvider, dermatitisRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Accepts the twelve resolved dependencies in get()'s read order and passes them straight to the
   * constructor, creating a new view model on every call.
   */
  public static SettingsTrackingViewModel newInstance(Analytics analytics,
      ProductUsageRepository productUsageRepository, ShavingRepository shavingRepository,
      OvulationRepository ovulationRepository, DaysyRepository daysyRepository,
      NutritionRepository nutritionRepository, SleepRepository sleepRepository,
      AllergyRepository allergyRepository, MoodRepository moodRepository,
      StepSettingsRepository stepSettingsRepository, DermatitisRepository dermatitisRepository,
      UserPreferences userPreferences) {
    return new SettingsTrackingViewModel(analytics, productUsageRepository, shavingRepository, ovulationRepository, daysyRepository, nutritionRepository, sleepRepository, allergyRepository, moodRepository, stepSettingsRepository, dermatitisRepository, userPreferences);
  }
}
