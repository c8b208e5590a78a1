/*
 * Builds CalendarsViewModel, the view model in this package with the most dependencies. It needs
 * analytics, user preferences and nine repositories: allergy, Daysy, mood, nutrition, ovulation,
 * product usage, sleep, step settings and study. The constructor only stores the eleven providers.
 * get() resolves every provider and passes the values to newInstance, which calls the
 * CalendarsViewModel constructor in the same parameter order. create builds the factory from
 * providers, and newInstance serves callers that already hold resolved objects.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarsViewModel_Factory implements Factory<CalendarsViewModel> {
  /**
   * Providers are stored instead of resolved objects, so no dependency is looked up until get()
   * runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  /**
   * This is the last of eleven providers. The same order is repeated in the constructor, create,
   * get and newInstance, and all four must change together when a dependency is added or removed.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Only assigns fields. No provider is invoked here, so building the factory does not create any
   * repository.
   */
  public CalendarsViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CalendarsViewModel get() {
    // Java evaluates the arguments left to right, from analyticsProvider through
    // userPreferencesProvider. If one provider throws, the later ones are not called and no view
    // model is built.
    return newInstance(analyticsProvider.get(), allergyRepositoryProvider.get(), daysyRepositoryProvider.get(), moodRepositoryProvider.get(), nutritionRepositoryProvider.get(), ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), sleepRepositoryProvider.get(), stepSettingsRepositoryProvider.get(), studyRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Every provider has a distinct type parameter, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong repository.
   */
  public static CalendarsViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CalendarsViewModel_Factory(analyticsProvider, allergyRepositoryProvider, daysyRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, ovulationRepositoryProvider, productUsageRepositoryProvider, sleepRepositoryProvider, stepSettingsRepositoryProvider, studyRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Passes the eleven already-resolved objects straight to the view model constructor, with no
   * provider involved. Any caller holding these objects can use it.
   */
  public static CalendarsViewModel newInstance(Analytics analytics,
      AllergyRepository allergyRepository, DaysyRepository daysyRepository,
      MoodRepository moodRepository, NutritionRepository nutritionRepository,
      OvulationRepository ovulationRepository, ProductUsageRepository productUsageRepository,
      SleepRepository sleepRepository, StepSettingsRepository stepSettingsRepository,
      StudyRepository studyRepository, UserPreferences userPreferences) {
    return new CalendarsViewModel(analytics, allergyRepository, daysyRepository, moodRepository, nutritionRepository, ovulationRepository, productUsageRepository, sleepRepository, stepSettingsRepository, studyRepository, userPreferences);
  }
}
