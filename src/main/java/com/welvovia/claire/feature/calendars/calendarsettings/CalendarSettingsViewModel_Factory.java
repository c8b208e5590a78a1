/*
 * Builds CalendarSettingsViewModel instances for dependency injection. Nine Providers, one for
 * each repository or preferences dependency, are stored when the factory is constructed. Each call
 * to get() asks every Provider for an instance and passes the results to newInstance, which runs
 * the view model constructor. The static create method is the entry point used to wire the
 * factory. The static newInstance method lets code that already holds the dependencies build the
 * view model directly. The fields are final and set once, so the Providers are the factory's only
 * state.
 */
package com.welvovia.claire.feature.calendars.calendarsettings;

import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.calendars.CalendarPreferences;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarSettingsViewModel_Factory implements Factory<CalendarSettingsViewModel> {
  /**
   * The Providers are only resolved inside get(), never at construction. Whether a call receives a
   * shared or a fresh dependency therefore depends on how each Provider was bound.
   */
  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  /**
   * Stores the Providers without calling any of them. A null Provider is not rejected here; it
   * only fails with a NullPointerException later, when get() dereferences it.
   */
  public CalendarSettingsViewModel_Factory(
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider) {
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
  }

  @Override
  public CalendarSettingsViewModel get() {
    // Arguments are evaluated left to right in the constructor's order: allergy, calendar
    // preferences, Daysy, mood, nutrition, ovulation, product usage, sleep, step settings. Any
    // side effects of the Providers happen in that same order. Each call returns a new view model.
    return newInstance(allergyRepositoryProvider.get(), calendarPreferencesProvider.get(), daysyRepositoryProvider.get(), moodRepositoryProvider.get(), nutritionRepositoryProvider.get(), ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), sleepRepositoryProvider.get(), stepSettingsRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor and, like it, calls no Provider.
   */
  public static CalendarSettingsViewModel_Factory create(
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider) {
    return new CalendarSettingsViewModel_Factory(allergyRepositoryProvider, calendarPreferencesProvider, daysyRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, ovulationRepositoryProvider, productUsageRepositoryProvider, sleepRepositoryProvider, stepSettingsRepositoryProvider);
  }

  /**
   * get() delegates here, so building from Providers and building from already resolved
   * dependencies both end in the same constructor call.
   */
  public static CalendarSettingsViewModel newInstance(AllergyRepository allergyRepository,
      CalendarPreferences calendarPreferences, DaysyRepository daysyRepository,
      MoodRepository moodRepository, NutritionRepository nutritionRepository,
      OvulationRepository ovulationRepository, ProductUsageRepository productUsageRepository,
      SleepRepository sleepRepository, StepSettingsRepository stepSettingsRepository) {
    return new CalendarSettingsViewModel(allergyRepository, calendarPreferences, daysyRepository, moodRepository, nutritionRepository, ovulationRepository, productUsageRepository, sleepRepository, stepSettingsRepository);
  }
}
