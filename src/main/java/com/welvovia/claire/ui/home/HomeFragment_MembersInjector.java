/*
 * Fills the injected fields of a HomeFragment from six providers: Analytics, UserPreferences,
 * DeviceRepository, LocalizationRepository, MeasurementPreferences and OvulationPreferences.
 * injectMembers sets the field inherited from BaseFragment first, through
 * BaseFragment_MembersInjector, and then HomeFragment's own five fields. Public static setters
 * write each field directly, so code holding instances instead of providers can reuse them.
 */
package com.welvovia.claire.ui.home;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.ovulation.OvulationPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of HomeFragment, after those of its base classes.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Supplies the Analytics field declared on BaseFragment, not on HomeFragment.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  /**
   * Providers are stored and not called here, so no dependency is created until injectMembers
   * runs.
   */
  public HomeFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<MeasurementPreferences> measurementPreferencesProvider, Provider<OvulationPreferences> ovulationPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<MeasurementPreferences> measurementPreferencesProvider, Provider<OvulationPreferences> ovulationPreferencesProvider) {
    // Static factory that does the same as the constructor; each call returns a new injector.
    return new HomeFragment_MembersInjector(analyticsProvider, userPreferencesProvider, deviceRepositoryProvider, localizationRepositoryProvider, measurementPreferencesProvider, ovulationPreferencesProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called on each injection, so the provider's scope decides whether fragments share
    // one instance or each receive a new one.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The base class field is set before this one, so HomeFragment's own fields are filled only
    // after the base class injection is done.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
    injectOvulationPreferences(instance, ovulationPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package; a null argument is stored
   * as given.
   */
  public static void injectUserPreferences(HomeFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDeviceRepository(HomeFragment instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectLocalizationRepository(HomeFragment instance, LocalizationRepository localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }

  public static void injectMeasurementPreferences(HomeFragment instance, MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }

  public static void injectOvulationPreferences(HomeFragment instance, OvulationPreferences ovulationPreferences) {
    // Last assignment; once it returns, every injected field of the fragment is set.
    instance.ovulationPreferences = ovulationPreferences;
  }
}
