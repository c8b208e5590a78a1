/*
 * Builds CalendarViewModel instances for Dagger from fourteen providers of analytics, preferences
 * and data repositories. The constructor and create() only store the providers, and nothing is
 * resolved until get() runs. get() asks every provider for a value and hands all fourteen values
 * to newInstance(), which calls the view model constructor. This class keeps no cached instance,
 * so each get() call yields a new CalendarViewModel; whether the dependencies themselves are
 * shared depends on how each provider was bound. newInstance() can also be called directly with
 * ready-made dependencies, which skips the providers.
 */
package com.welvovia.claire.feature.calendars.calendar;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.calendars.CalendarPreferences;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.steps.StepsHistoryRepository;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this also acts as a Provider of CalendarViewModel, so it can stand wherever
 * that provider type is expected.
 */
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  /**
   * The fourteen provider fields are final and set once, and their declaration order matches the
   * parameter order of the constructor and of newInstance().
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores each provider without checking it, so a null provider goes unnoticed here and only
   * fails with a NullPointerException when get() calls it.
   */
  public CalendarViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Assignment order has no effect here; only the argument order in get() decides which value
    // reaches which constructor parameter.
    this.analyticsProvider = analyticsProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.stepsHistoryRepositoryProvider = stepsHistoryRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // analytics first and user preferences last. If any provider throws, the later ones are not
    // called and no view model is built. One call therefore makes fourteen provider calls and one
    // constructor call.
    return newInstance(analyticsProvider.get(), allergyRepositoryProvider.get(), calendarPreferencesProvider.get(), daysyRepositoryProvider.get(), measurementRepositoryProvider.get(), moodRepositoryProvider.get(), nutritionRepositoryProvider.get(), ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), sleepRepositoryProvider.get(), stepsHistoryRepositoryProvider.get(), stepSettingsRepositoryProvider.get(), studyRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor that returns a fresh factory each time. Two
   * factories built from the same providers still produce separate view models.
   */
  public static CalendarViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CalendarViewModel_Factory(analyticsProvider, allergyRepositoryProvider, calendarPreferencesProvider, daysyRepositoryProvider, measurementRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, ovulationRepositoryProvider, productUsageRepositoryProvider, sleepRepositoryProvider, stepsHistoryRepositoryProvider, stepSettingsRepositoryProvider, studyRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Passes its arguments to the CalendarViewModel constructor unchanged and in the same order. Any
   * change to that constructor's parameter list must be mirrored here, in get() and in create().
   */
  public static CalendarViewModel newInstance(Analytics analytics,
      AllergyRepository allergyRepository, CalendarPreferences calendarPreferences,
      DaysyRepository daysyRepository, MeasurementRepository measurementRepository,
      MoodRepository moodRepository, NutritionRepository nutritionRepository,
      OvulationRepository ovulationRepository, ProductUsageRepository productUsageRepository,
      SleepRepository sleepRepository, StepsHistoryRepository stepsHistoryRepository,
      StepSettingsRepository stepSettingsRepository, StudyRepository studyRepository,
      UserPreferences userPreferences) {
    return new CalendarViewModel(analytics, allergyRepository, calendarPreferences, daysyRepository, measurementRepository, moodRepository, nutritionRepository, ovulationRepository, productUsageRepository, sleepRepository, stepsHistoryRepository, stepSettingsRepository, studyRepository, userPreferences);
  }
}
