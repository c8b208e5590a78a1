/*
 * Supplies ProfileViewModel objects from eight dependencies: authentication, achievement, allergy,
 * device, localization, ovulation preferences, shaving and user preferences. The constructor
 * stores one Provider per dependency. Each get() reads all eight and passes them to newInstance,
 * which invokes the ProfileViewModel constructor. create is a static alternative to the
 * constructor, and newInstance builds directly from ready objects.
 */
package com.welvovia.claire.feature.settings;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.achievements.AchievementRepository;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.shaving.ShavingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * One provider field per ProfileViewModel constructor parameter, declared in that parameter
   * order. Each field is final and set only in the constructor.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  private final Provider<ShavingRepository> shavingRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Every provider type here is distinct, so swapping two arguments is a compile error rather than
   * a silent miswiring. The parameter order must still match create and newInstance.
   */
  public ProfileViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
    this.shavingRepositoryProvider = shavingRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates the eight provider reads strictly left to right, starting with
    // authenticatorProvider and ending with userPreferencesProvider. If any read throws, the later
    // ones are skipped and nothing is constructed. Whether a read returns a shared or fresh object
    // depends on that provider's own scope.
    return newInstance(authenticatorProvider.get(), achievementRepositoryProvider.get(), allergyRepositoryProvider.get(), deviceRepositoryProvider.get(), localizationRepositoryProvider.get(), ovulationPreferencesProvider.get(), shavingRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Does the same as the public constructor, taking the same eight providers in the same order.
   */
  public static ProfileViewModel_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<OvulationPreferences> ovulationPreferencesProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileViewModel_Factory(authenticatorProvider, achievementRepositoryProvider, allergyRepositoryProvider, deviceRepositoryProvider, localizationRepositoryProvider, ovulationPreferencesProvider, shavingRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as get() reads them, and returns a new
   * ProfileViewModel on every call.
   */
  public static ProfileViewModel newInstance(Authenticator authenticator,
      AchievementRepository achievementRepository, AllergyRepository allergyRepository,
      DeviceRepository deviceRepository, LocalizationRepository localizationRepository,
      OvulationPreferences ovulationPreferences, ShavingRepository shavingRepository,
      UserPreferences userPreferences) {
    return new ProfileViewModel(authenticator, achievementRepository, allergyRepository, deviceRepository, localizationRepository, ovulationPreferences, shavingRepository, userPreferences);
  }
}
