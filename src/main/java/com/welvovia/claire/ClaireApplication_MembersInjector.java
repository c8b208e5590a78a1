/*
 * Fills the injected fields of a ClaireApplication under Dagger's MembersInjector contract. The
 * constructor, or the static create factory, stores twenty-seven providers, one per field, without
 * calling any of them. injectMembers asks each provider for a value once per call and passes it to
 * a static setter that writes the matching field of the instance directly. The setters are public
 * and static, so other code can also set a single field without building this injector.
 */
package com.welvovia.claire;

import androidx.hilt.work.HiltWorkerFactory;
import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.achievements.AchievementRepository;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.interstitials.InterstitialRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.steps.StepsHistoryRepository;
import com.welvovia.claire.data.user.UserRepository;
import com.welvovia.claire.data.util.UtilRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ClaireApplication; appPreferences is the @Named("APP") store.
 */
public final class ClaireApplication_MembersInjector implements MembersInjector<ClaireApplication> {
  /**
   * The providers are stored unresolved. get() runs only inside injectMembers, so creating this
   * injector creates none of the dependencies.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  /**
   * The declared type is the general Preferences, and this injector uses whatever provider it
   * receives. The caller therefore decides which Preferences instance ends up in appPreferences.
   */
  private final Provider<Preferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  /**
   * ovulationPreferences and ovulationRepository come from separate providers and are set
   * independently of each other.
   */
  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * One provider per repository field. The order of these fields matches the order of the get()
   * calls in injectMembers.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  /**
   * Arguments are positional and stored in the same order as the fields. Keep this list, the field
   * list and create in step when a dependency is added or removed. No argument is checked, so a
   * null provider only fails with NullPointerException when injectMembers calls get() on it.
   */
  public ClaireApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Preferences> appPreferencesProvider, Provider<UserPreferences> userPreferencesProvider, Provider<DevicePreferences> devicePreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<OvulationPreferences> ovulationPreferencesProvider, Provider<MeasurementPreferences> measurementPreferencesProvider, Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider, Provider<Analytics> analyticsProvider, Provider<Authenticator> authenticatorProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<MeasurementRepository> measurementRepositoryProvider, Provider<MoodRepository> moodRepositoryProvider, Provider<NutritionRepository> nutritionRepositoryProvider, Provider<AllergyRepository> allergyRepositoryProvider, Provider<StepSettingsRepository> stepSettingsRepositoryProvider, Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AchievementRepository> achievementRepositoryProvider, Provider<InterstitialRepository> interstitialRepositoryProvider, Provider<ProductUsageRepository> productUsageRepositoryProvider, Provider<UtilRepository> utilRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OvulationRepository> ovulationRepositoryProvider, Provider<SleepRepository> sleepRepositoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.analyticsSessionPreferencesProvider = analyticsSessionPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.stepsHistoryRepositoryProvider = stepsHistoryRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Each call returns a new
   * injector over the given providers.
   */
  public static MembersInjector<ClaireApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Preferences> appPreferencesProvider, Provider<UserPreferences> userPreferencesProvider, Provider<DevicePreferences> devicePreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<OvulationPreferences> ovulationPreferencesProvider, Provider<MeasurementPreferences> measurementPreferencesProvider, Provider<AnalyticsSessionPreferences> analyticsSessionPreferencesProvider, Provider<Analytics> analyticsProvider, Provider<Authenticator> authenticatorProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<MeasurementRepository> measurementRepositoryProvider, Provider<MoodRepository> moodRepositoryProvider, Provider<NutritionRepository> nutritionRepositoryProvider, Provider<AllergyRepository> allergyRepositoryProvider, Provider<StepSettingsRepository> stepSettingsRepositoryProvider, Provider<StepsHistoryRepository> stepsHistoryRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AchievementRepository> achievementRepositoryProvider, Provider<InterstitialRepository> interstitialRepositoryProvider, Provider<ProductUsageRepository> productUsageRepositoryProvider, Provider<UtilRepository> utilRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OvulationRepository> ovulationRepositoryProvider, Provider<SleepRepository> sleepRepositoryProvider) {
    return new ClaireApplication_MembersInjector(workerFactoryProvider, appPreferencesProvider, userPreferencesProvider, devicePreferencesProvider, permissionPreferencesProvider, pushPreferencesProvider, ovulationPreferencesProvider, measurementPreferencesProvider, analyticsSessionPreferencesProvider, analyticsProvider, authenticatorProvider, deviceRepositoryProvider, localizationRepositoryProvider, measurementRepositoryProvider, moodRepositoryProvider, nutritionRepositoryProvider, allergyRepositoryProvider, stepSettingsRepositoryProvider, stepsHistoryRepositoryProvider, locationRepositoryProvider, achievementRepositoryProvider, interstitialRepositoryProvider, productUsageRepositoryProvider, utilRepositoryProvider, userRepositoryProvider, ovulationRepositoryProvider, sleepRepositoryProvider);
  }

  /**
   * Sets all twenty-seven fields in field order, calling get() on each provider once per call. A
   * second call fetches every value again and overwrites every field; whether the same objects
   * come back depends on each provider. If a get() throws, the fields before it are already set
   * and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(ClaireApplication instance) {
    // workerFactory is set first, before any preference store or repository.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectDevicePreferences(instance, devicePreferencesProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
    injectOvulationPreferences(instance, ovulationPreferencesProvider.get());
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
    // All nine preference stores are set before analytics, the authenticator and the repositories.
    injectAnalyticsSessionPreferences(instance, analyticsSessionPreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
    injectMeasurementRepository(instance, measurementRepositoryProvider.get());
    injectMoodRepository(instance, moodRepositoryProvider.get());
    injectNutritionRepository(instance, nutritionRepositoryProvider.get());
    injectAllergyRepository(instance, allergyRepositoryProvider.get());
    injectStepSettingsRepository(instance, stepSettingsRepositoryProvider.get());
    injectStepsHistoryRepository(instance, stepsHistoryRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
    injectInterstitialRepository(instance, interstitialRepositoryProvider.get());
    injectProductUsageRepository(instance, productUsageRepositoryProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectOvulationRepository(instance, ovulationRepositoryProvider.get());
    // sleepRepository is set last. Once this returns, every field holds the value its provider
    // gave in this call.
    injectSleepRepository(instance, sleepRepositoryProvider.get());
  }

  /**
   * Each setter writes straight to the field of instance, so the field must be reachable from this
   * package. A null value is stored as it is.
   */
  public static void injectWorkerFactory(ClaireApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Can be called alone to replace one store after injectMembers has run; the last call wins.
   */
  public static void injectAppPreferences(ClaireApplication instance, Preferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectUserPreferences(ClaireApplication instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDevicePreferences(ClaireApplication instance, DevicePreferences devicePreferences) {
    instance.devicePreferences = devicePreferences;
  }

  public static void injectPermissionPreferences(ClaireApplication instance, PermissionPreferences permissionPreferences) {
    instance.permissionPreferences = permissionPreferences;
  }

  public static void injectPushPreferences(ClaireApplication instance, PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }

  public static void injectOvulationPreferences(ClaireApplication instance, OvulationPreferences ovulationPreferences) {
    instance.ovulationPreferences = ovulationPreferences;
  }

  public static void injectMeasurementPreferences(ClaireApplication instance, MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }

  public static void injectAnalyticsSessionPreferences(ClaireApplication instance, AnalyticsSessionPreferences analyticsSessionPreferences) {
    instance.analyticsSessionPreferences = analyticsSessionPreferences;
  }

  public static void injectAnalytics(ClaireApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthenticator(ClaireApplication instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  /**
   * Like every setter here, it has no other effect: nothing on the instance is notified that the
   * field changed.
   */
  public static void injectDeviceRepository(ClaireApplication instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectLocalizationRepository(ClaireApplication instance, LocalizationRepository localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }

  public static void injectMeasurementRepository(ClaireApplication instance, MeasurementRepository measurementRepository) {
    instance.measurementRepository = measurementRepository;
  }

  public static void injectMoodRepository(ClaireApplication instance, MoodRepository moodRepository) {
    instance.moodRepository = moodRepository;
  }

  public static void injectNutritionRepository(ClaireApplication instance, NutritionRepository nutritionRepository) {
    instance.nutritionRepository = nutritionRepository;
  }

  public static void injectAllergyRepository(ClaireApplication instance, AllergyRepository allergyRepository) {
    instance.allergyRepository = allergyRepository;
  }

  public static void injectStepSettingsRepository(ClaireApplication instance, StepSettingsRepository stepSettingsRepository) {
    instance.stepSettingsRepository = stepSettingsRepository;
  }

  public static void injectStepsHistoryRepository(ClaireApplication instance, StepsHistoryRepository stepsHistoryRepository) {
    instance.stepsHistoryRepository = stepsHistoryRepository;
  }

  public static void injectLocationRepository(ClaireApplication instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectAchievementRepository(ClaireApplication instance, AchievementRepository achievementRepository) {
    instance.achievementRepository = achievementRepository;
  }

  public static void injectInterstitialRepository(ClaireApplication instance, InterstitialRepository interstitialRepository) {
    instance.interstitialRepository = interstitialRepository;
  }

  public static void injectProductUsageRepository(ClaireApplication instance, ProductUsageRepository productUsageRepository) {
    instance.productUsageRepository = productUsageRepository;
  }

  public static void injectUtilRepository(ClaireApplication instance, UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  /**
   * Overwrites any earlier userRepository value without reading it first.
   */
  public static void injectUserRepository(ClaireApplication instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectOvulationRepository(ClaireApplication instance, OvulationRepository ovulationRepository) {
    instance.ovulationRepository = ovulationRepository;
  }

  public static void injectSleepRepository(ClaireApplication instance, SleepRepository sleepRepository) {
    instance.sleepRepository = sleepRepository;
  }
}
