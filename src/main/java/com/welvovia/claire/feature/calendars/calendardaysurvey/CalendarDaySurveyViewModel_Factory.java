/*
 * Builds CalendarDaySurveyViewModel instances for Dagger from fifteen providers: a
 * SavedStateHandle followed by fourteen preference and repository sources. The constructor and
 * create() only store the providers. get() resolves each provider and passes the results to
 * newInstance(), which calls the view model constructor with the same order. No instance is
 * cached, so every get() produces a new view model, and the SavedStateHandle handed to it is
 * whatever its provider returns at that moment. newInstance() also serves callers that already
 * hold all fifteen dependencies and want to skip the providers.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey;

import androidx.lifecycle.SavedStateHandle;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.calendars.CalendarPreferences;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.trackinginfo.TrackingInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this also acts as a Provider of CalendarDaySurveyViewModel, so it can be
 * injected wherever that provider type is expected.
 */
public final class CalendarDaySurveyViewModel_Factory implements Factory<CalendarDaySurveyViewModel> {
  /**
   * Field order mirrors the constructor parameters, with the SavedStateHandle provider first and
   * the user preferences provider last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<DermatitisRepository> dermatitisRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  /**
   * Two ovulation sources sit side by side, a repository and a preferences object. They are
   * distinct types, so swapping them in a call fails to compile rather than silently mixing them
   * up.
   */
  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<TrackingInfoRepository> trackingInfoRepositoryProvider;

  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only surfaces as a
   * NullPointerException once get() calls it.
   */
  public CalendarDaySurveyViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<TrackingInfoRepository> trackingInfoRepositoryProvider,
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // The assignments only capture the providers and none is called during construction, so
    // building the factory does not itself call any provider.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.dermatitisRepositoryProvider = dermatitisRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.trackingInfoRepositoryProvider = trackingInfoRepositoryProvider;
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CalendarDaySurveyViewModel get() {
    // Arguments are evaluated left to right, so the SavedStateHandle provider is queried first and
    // user preferences last. An exception from any provider stops the remaining lookups, and no
    // view model is created. One call therefore makes fifteen provider lookups followed by a
    // single constructor call.
    return newInstance(savedStateHandleProvider.get(), allergyRepositoryProvider.get(), calendarPreferencesProvider.get(), daysyRepositoryProvider.get(), dermatitisRepositoryProvider.get(), measurementRepositoryProvider.get(), moodRepositoryProvider.get(), nutritionRepositoryProvider.get(), ovulationRepositoryProvider.get(), ovulationPreferencesProvider.get(), productUsageRepositoryProvider.get(), sleepRepositoryProvider.get(), trackingInfoRepositoryProvider.get(), skinStatusRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Returns a new factory on every call. The providers passed in are stored by reference, so every
   * factory built from them draws on the same provider objects.
   */
  public static CalendarDaySurveyViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<TrackingInfoRepository> trackingInfoRepositoryProvider,
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CalendarDaySurveyViewModel_Factory(savedStateHandleProvider, allergyRepositoryProvider, calendarPreferencesProvider, daysyRepositoryProvider, dermatitisRepositoryProvider, measurementRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, ovulationRepositoryProvider, ovulationPreferencesProvider, productUsageRepositoryProvider, sleepRepositoryProvider, trackingInfoRepositoryProvider, skinStatusRepositoryProvider, userPreferencesProvider);
  }

  /**
   * The first parameter is named handle here but receives the value from savedStateHandleProvider
   * in get(). All fifteen arguments are forwarded unchanged, so a reorder or a new parameter in
   * the view model constructor must be matched here, in get() and in create().
   */
  public static CalendarDaySurveyViewModel newInstance(SavedStateHandle handle,
      AllergyRepository allergyRepository, CalendarPreferences calendarPreferences,
      DaysyRepository daysyRepository, DermatitisRepository dermatitisRepository,
      MeasurementRepository measurementRepository, MoodRepository moodRepository,
      NutritionRepository nutritionRepository, OvulationRepository ovulationRepository,
      OvulationPreferences ovulationPreferences, ProductUsageRepository productUsageRepository,
      SleepRepository sleepRepository, TrackingInfoRepository trackingInfoRepository,
      SkinStatusRepository skinStatusRepository, UserPreferences userPreferences) {
    return new CalendarDaySurveyViewModel(handle, allergyRepository, calendarPreferences, daysyRepository, dermatitisRepository, measurementRepository, moodRepository, nutritionRepository, ovulationRepository, ovulationPreferences, productUsageRepository, sleepRepository, trackingInfoRepository, skinStatusRepository, userPreferences);
  }
}
