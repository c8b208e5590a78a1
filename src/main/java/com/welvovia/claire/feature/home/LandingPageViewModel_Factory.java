/*
 * Builds LandingPageViewModel instances from the same twenty-four dependency types, in the same
 * order, that HomeViewModel_Factory supplies to HomeViewModel: analytics, an event bus, the
 * ClaireClient, a file loader, sixteen repositories and four preference stores. Wiring the factory
 * through its constructor or create() only records the providers. Each get() resolves all of them
 * in parameter order and hands the values to newInstance(), which calls the LandingPageViewModel
 * constructor. The two view models are therefore built from matching argument lists, but as
 * separate objects.
 */
package com.welvovia.claire.feature.home;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.utils.FileLoader;
import com.welvovia.claire.data.achievements.AchievementRepository;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;
import com.welvovia.claire.data.interstitials.InterstitialRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory it can stand wherever a Provider<LandingPageViewModel> is needed. It stores no view
 * model, so repeated get() calls never return the same instance.
 */
public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
  /**
   * Position 1. Field order matches both the constructor parameters and the argument order in
   * get(), so a new dependency has to go at the same position in the constructor, create(), get()
   * and newInstance().
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppEventBus> appEventBusProvider;

  /**
   * Position 3. Both this factory and HomeViewModel_Factory take a Provider<ClaireClient>, so the
   * two view models see the same client only if the binding behind the provider returns one.
   */
  private final Provider<ClaireClient> claireClientProvider;

  /**
   * Position 4. The FileLoader is fetched on each get(), not once for the factory.
   */
  private final Provider<FileLoader> fileLoaderProvider;

  /**
   * Position 5 opens the run of sixteen repository providers that ends at position 20.
   */
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<DaysyRepository> daysyRepositoryProvider;

  private final Provider<DermatitisRepository> dermatitisRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Position 10. Each repository provider is asked once per get(), so a binding that builds a new
   * repository per request gives every LandingPageViewModel its own copy.
   */
  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  /**
   * Position 12. Its preference counterpart MeasurementPreferences is at 22.
   */
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  /**
   * Position 15. OvulationPreferences sits eight positions later, at 23, because repositories and
   * preferences are grouped apart.
   */
  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  /**
   * Position 20, the last repository before the preference stores.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Position 21 begins the four preference providers: device, then measurement, ovulation and user
   * at 24.
   */
  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  /**
   * Position 24, the final argument in every call this class makes or accepts.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Assignment only: no provider is called and none is checked for null. A failing binding
   * therefore shows up on the first get(), and a null provider shows up there as a
   * NullPointerException when its get() is invoked.
   */
  public LandingPageViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AppEventBus> appEventBusProvider, Provider<ClaireClient> claireClientProvider,
      Provider<FileLoader> fileLoaderProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InterstitialRepository> interstitialRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appEventBusProvider = appEventBusProvider;
    this.claireClientProvider = claireClientProvider;
    this.fileLoaderProvider = fileLoaderProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.daysyRepositoryProvider = daysyRepositoryProvider;
    this.dermatitisRepositoryProvider = dermatitisRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Arguments are evaluated left to right, so analyticsProvider is asked first and
   * userPreferencesProvider last. For example, if the provider at position 12,
   * MeasurementRepository, throws, positions 13 to 24 are never requested and no view model is
   * created.
   */
  @Override
  public LandingPageViewModel get() {
    return newInstance(analyticsProvider.get(), appEventBusProvider.get(), claireClientProvider.get(), fileLoaderProvider.get(), achievementRepositoryProvider.get(), allergyRepositoryProvider.get(), daysyRepositoryProvider.get(), dermatitisRepositoryProvider.get(), deviceRepositoryProvider.get(), interstitialRepositoryProvider.get(), localizationRepositoryProvider.get(), measurementRepositoryProvider.get(), moodRepositoryProvider.get(), nutritionRepositoryProvider.get(), ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), skinStatusRepositoryProvider.get(), sleepRepositoryProvider.get(), studyRepositoryProvider.get(), userRepositoryProvider.get(), devicePreferencesProvider.get(), measurementPreferencesProvider.get(), ovulationPreferencesProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static twin of the constructor with the identical parameter list. It builds a fresh factory
   * each time and reads none of the providers.
   */
  public static LandingPageViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AppEventBus> appEventBusProvider, Provider<ClaireClient> claireClientProvider,
      Provider<FileLoader> fileLoaderProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DaysyRepository> daysyRepositoryProvider,
      Provider<DermatitisRepository> dermatitisRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<InterstitialRepository> interstitialRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LandingPageViewModel_Factory(analyticsProvider, appEventBusProvider, claireClientProvider, fileLoaderProvider, achievementRepositoryProvider, allergyRepositoryProvider, daysyRepositoryProvider, dermatitisRepositoryProvider, deviceRepositoryProvider, interstitialRepositoryProvider, localizationRepositoryProvider, measurementRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, ovulationRepositoryProvider, productUsageRepositoryProvider, skinStatusRepositoryProvider, sleepRepositoryProvider, studyRepositoryProvider, userRepositoryProvider, devicePreferencesProvider, measurementPreferencesProvider, ovulationPreferencesProvider, userPreferencesProvider);
  }

  /**
   * Forwards its 24 arguments unchanged to the LandingPageViewModel constructor, with no null
   * checks of its own, so null handling is whatever that constructor does. Callers holding
   * ready-made objects can use it to skip providers. Since no two parameter types repeat, passing
   * arguments in the wrong order is a compile error rather than a silent swap.
   */
  public static LandingPageViewModel newInstance(Analytics analytics, AppEventBus appEventBus,
      ClaireClient claireClient, FileLoader fileLoader, AchievementRepository achievementRepository,
      AllergyRepository allergyRepository, DaysyRepository daysyRepository,
      DermatitisRepository dermatitisRepository, DeviceRepository deviceRepository,
      InterstitialRepository interstitialRepository,
      LocalizationRepository localizationRepository, MeasurementRepository measurementRepository,
      MoodRepository moodRepository, NutritionRepository nutritionRepository,
      OvulationRepository ovulationRepository, ProductUsageRepository productUsageRepository,
      SkinStatusRepository skinStatusRepository, SleepRepository sleepRepository,
      StudyRepository studyRepository, UserRepository userRepository,
      DevicePreferences devicePreferences, MeasurementPreferences measurementPreferences,
      OvulationPreferences ovulationPreferences, UserPreferences userPreferences) {
    return new LandingPageViewModel(analytics, appEventBus, claireClient, fileLoader, achievementRepository, allergyRepository, daysyRepository, dermatitisRepository, deviceRepository, interstitialRepository, localizationRepository, measurementRepository, moodRepository, nutritionRepository, ovulationRepository, productUsageRepository, skinStatusRepository, sleepRepository, studyRepository, userRepository, devicePreferences, measurementPreferences, ovulationPreferences, userPreferences);
  }
}
