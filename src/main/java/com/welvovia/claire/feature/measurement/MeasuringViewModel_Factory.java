/*
 * Builds MeasuringViewModel instances from seventeen dependencies: analytics and its session
 * preferences, the ClaireClient, twelve data repositories and two preference stores. The container
 * passes one provider per dependency to create or the constructor. Each get call then reads every
 * provider once and forwards the seventeen values to newInstance, which calls the view model
 * constructor. Because the factory holds only providers, each get returns a new view model, and
 * each provider's scope decides whether a dependency is shared.
 */
package com.welvovia.claire.feature.measurement;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.shaving.ShavingRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * These suppressions cover raw and unchecked types and Kotlin internal access; they act only at
 * compile time and do not change behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class MeasuringViewModel_Factory implements Factory<MeasuringViewModel> {
  // Each field holds a provider rather than a value, so no dependency is resolved until get runs;
  // the fields follow the order of the constructor parameters.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider;

  // This is the same ClaireClient type the other view model factories in these packages take;
  // whether they get one shared instance depends on its binding's scope.
  private final Provider<ClaireClient> claireClientProvider;

  // The fields from allergyRepositoryProvider through studyRepositoryProvider cover the twelve
  // repositories, in the same slots they take in the view model constructor.
  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<DermatitisRepository> dermatitisRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<ShavingRepository> shavingRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  // The two preference providers come last, after the repositories, and match the final two
  // constructor parameters.
  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  // Stores each provider without calling it. Every parameter has a distinct type, so an argument
  // moved out of place in create, get or newInstance fails to compile instead of wiring the wrong
  // dependency.
  public MeasuringViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider,
      Provider<ClaireClient> claireClientProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.analyticsSessionPreferencesProvider = analyticsSessionPreferencesProvider;
    this.claireClientProvider = claireClientProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.dermatitisRepositoryProvider = dermatitisRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.shavingRepositoryProvider = shavingRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
  }

  @Override
  public MeasuringViewModel get() {
    // Reads the seventeen providers left to right in constructor order. If one throws, the
    // providers before it have already been called and no view model is built.
    return newInstance(analyticsProvider.get(), analyticsSessionPreferencesProvider.get(), claireClientProvider.get(), allergyRepositoryProvider.get(), daysyRepositoryProvider.get(), dermatitisRepositoryProvider.get(), locationRepositoryProvider.get(), measurementRepositoryProvider.get(), moodRepositoryProvider.get(), nutritionRepositoryProvider.get(), ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), shavingRepositoryProvider.get(), sleepRepositoryProvider.get(), studyRepositoryProvider.get(), measurementPreferencesProvider.get(), ovulationPreferencesProvider.get());
  }

  // A static entry point that forwards to the constructor, so callers never use new on the factory
  // directly.
  public static MeasuringViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider,
      Provider<ClaireClient> claireClientProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider) {
    // Returns a new factory on each call. Unlike the key factories, this one carries state (its
    // providers), so it is not shared as a single instance.
    return new MeasuringViewModel_Factory(analyticsProvider, analyticsSessionPreferencesProvider, claireClientProvider, allergyRepositoryProvider, daysyRepositoryProvider, dermatitisRepositoryProvider, locationRepositoryProvider, measurementRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, ovulationRepositoryProvider, productUsageRepositoryProvider, shavingRepositoryProvider, sleepRepositoryProvider, studyRepositoryProvider, measurementPreferencesProvider, ovulationPreferencesProvider);
  }

  // Takes ready values instead of providers, so a view model can be built without the injection
  // graph; get goes through here too, which keeps a single constructor call for both paths.
  public static MeasuringViewModel newInstance(Analytics analytics,
      AnalyticsSessionPreferences analyticsSessionPreferences, ClaireClient claireClient,
      AllergyRepository allergyRepository, DaysyRepository daysyRepository,
      DermatitisRepository dermatitisRepository, LocationRepository locationRepository,
      MeasurementRepository measurementRepository, MoodRepository moodRepository,
      NutritionRepository nutritionRepository, OvulationRepository ovulationRepository,
      ProductUsageRepository productUsageRepository, ShavingRepository shavingRepository,
      SleepRepository sleepRepository, StudyRepository studyRepository,
      MeasurementPreferences measurementPreferences, OvulationPreferences ovulationPreferences) {
    // Arguments are forwarded unchanged and in declaration order; no null checks are made here, so
    // whatever a caller passes reaches the constructor as is.
    return new MeasuringViewModel(analytics, analyticsSessionPreferences, claireClient, allergyRepository, daysyRepository, dermatitisRepository, locationRepository, measurementRepository, moodRepository, nutritionRepository, ovulationRepository, productUsageRepository, shavingRepository, sleepRepository, studyRepository, measurementPreferences, ovulationPreferences);
  }
}
