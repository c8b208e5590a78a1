/*
 * Builds SkinStatusViewModel objects for Dagger from ten dependency providers, one for analytics,
 * one for the saved state and the rest for repositories and user preferences. Each get() pulls one
 * value from every provider and passes them positionally to newInstance, which calls the view
 * model's constructor with the same ten arguments. The constructor and create() only store the
 * providers, so resolution is deferred until get().
 */
package com.welvovia.claire.feature.skinstatus;

import androidx.lifecycle.SavedStateHandle;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinStatusViewModel_Factory implements Factory<SkinStatusViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<SleepRepository> sleepRepositoryProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Supplies the view model's SavedStateHandle, the saved key-value state; it is last in every
   * parameter list here, as in the view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order here, in create() and in newInstance() follows the view model constructor.
   * All ten types differ, so a mismatched order between these lists fails to compile instead of
   * passing the wrong object.
   */
  public SkinStatusViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SkinStatusViewModel get() {
    // Every provider is called exactly once per get(), left to right in the listed order. Whether
    // a returned dependency is new or shared depends on how that provider is bound, not on this
    // factory.
    return newInstance(analyticsProvider.get(), allergyRepositoryProvider.get(), moodRepositoryProvider.get(), ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get(), skinStatusRepositoryProvider.get(), sleepRepositoryProvider.get(), stepSettingsRepositoryProvider.get(), userPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor; it does no null checks on the providers
   * it stores.
   */
  public static SkinStatusViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<MoodRepository> moodRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider,
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<SleepRepository> sleepRepositoryProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SkinStatusViewModel_Factory(analyticsProvider, allergyRepositoryProvider, moodRepositoryProvider, ovulationRepositoryProvider, productUsageRepositoryProvider, skinStatusRepositoryProvider, sleepRepositoryProvider, stepSettingsRepositoryProvider, userPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from already-resolved objects with no providers involved; get() routes
   * through here, so the constructor call lives in one place.
   */
  public static SkinStatusViewModel newInstance(Analytics analytics,
      AllergyRepository allergyRepository, MoodRepository moodRepository,
      OvulationRepository ovulationRepository, ProductUsageRepository productUsageRepository,
      SkinStatusRepository skinStatusRepository, SleepRepository sleepRepository,
      StepSettingsRepository stepSettingsRepository, UserPreferences userPreferences,
      SavedStateHandle savedStateHandle) {
    return new SkinStatusViewModel(analytics, allergyRepository, moodRepository, ovulationRepository, productUsageRepository, skinStatusRepository, sleepRepository, stepSettingsRepository, userPreferences, savedStateHandle);
  }
}
