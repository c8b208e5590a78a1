/*
 * Builds MainScreenViewModel instances for Dagger by holding one Provider for each of the view
 * model's ten constructor dependencies. The constructor, or the static create method, stores the
 * providers without calling them. Each get call then pulls one value from every provider, in
 * constructor-parameter order, and hands them to newInstance, which calls the view model
 * constructor. Nothing is cached, so every get returns a new view model. Whether the dependencies
 * themselves are shared between view models depends entirely on what each provider returns.
 */
package com.welvovia.claire.ui.main;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  /**
   * Each provider field is final and assigned exactly once in the constructor, so the source of
   * every dependency is fixed for the lifetime of the factory.
   */
  private final Provider<AppEventBus> appEventBusProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<ClaireClient> claireClientProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created until get runs. All ten parameter types
   * differ, so passing a provider in the wrong position fails to compile rather than silently
   * miswiring a field.
   */
  public MainScreenViewModel_Factory(Provider<AppEventBus> appEventBusProvider,
      Provider<Analytics> analyticsProvider, Provider<Authenticator> authenticatorProvider,
      Provider<ClaireClient> claireClientProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appEventBusProvider = appEventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.claireClientProvider = claireClientProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Resolves all ten providers on every call, in argument order. If any provider throws,
    // construction stops there and no view model is returned.
    return newInstance(appEventBusProvider.get(), analyticsProvider.get(), authenticatorProvider.get(), claireClientProvider.get(), devicePreferencesProvider.get(), deviceRepositoryProvider.get(), measurementPreferencesProvider.get(), studyRepositoryProvider.get(), userPreferencesProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting callers build the factory with the same ten
   * providers without using new.
   */
  public static MainScreenViewModel_Factory create(Provider<AppEventBus> appEventBusProvider,
      Provider<Analytics> analyticsProvider, Provider<Authenticator> authenticatorProvider,
      Provider<ClaireClient> claireClientProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainScreenViewModel_Factory(appEventBusProvider, analyticsProvider, authenticatorProvider, claireClientProvider, devicePreferencesProvider, deviceRepositoryProvider, measurementPreferencesProvider, studyRepositoryProvider, userPreferencesProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller has already resolved, bypassing
   * the providers. Because get delegates here, both paths construct the view model the same way.
   */
  public static MainScreenViewModel newInstance(AppEventBus appEventBus, Analytics analytics,
      Authenticator authenticator, ClaireClient claireClient,
      DevicePreferences devicePreferences, DeviceRepository deviceRepository,
      MeasurementPreferences measurementPreferences, StudyRepository studyRepository,
      UserPreferences userPreferences, UserRepository userRepository) {
    return new MainScreenViewModel(appEventBus, analytics, authenticator, claireClient, devicePreferences, deviceRepository, measurementPreferences, studyRepository, userPreferences, userRepository);
  }
}
