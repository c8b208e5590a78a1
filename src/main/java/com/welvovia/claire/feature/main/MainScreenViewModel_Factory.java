/*
 * Builds MainScreenViewModel instances for dependency injection. The container hands five
 * providers to create or to the constructor, and each get call reads one value from every provider
 * and passes them to newInstance, which calls the view model constructor. The factory keeps only
 * the providers and never holds a built object, so each get returns a new view model. Whether the
 * dependencies are shared between view models depends on how each provider is scoped.
 */
package com.welvovia.claire.feature.main;

import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  // Each field holds a provider rather than a value, so nothing is resolved while the factory is
  // built; resolution waits until get runs.
  private final Provider<AppEventBus> appEventBusProvider;

  private final Provider<ClaireClient> claireClientProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MainScreenViewModel_Factory(Provider<AppEventBus> appEventBusProvider,
      Provider<ClaireClient> claireClientProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.appEventBusProvider = appEventBusProvider;
    this.claireClientProvider = claireClientProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Providers are read left to right in constructor parameter order; if one throws, the view
    // model is never built.
    return newInstance(appEventBusProvider.get(), claireClientProvider.get(), devicePreferencesProvider.get(), deviceRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static MainScreenViewModel_Factory create(Provider<AppEventBus> appEventBusProvider,
      Provider<ClaireClient> claireClientProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MainScreenViewModel_Factory(appEventBusProvider, claireClientProvider, devicePreferencesProvider, deviceRepositoryProvider, userPreferencesProvider);
  }

  // Builds the view model straight from ready values and skips the providers; get also goes
  // through here, so both paths share one constructor call.
  public static MainScreenViewModel newInstance(AppEventBus appEventBus,
      ClaireClient claireClient, DevicePreferences devicePreferences,
      DeviceRepository deviceRepository, UserPreferences userPreferences) {
    return new MainScreenViewModel(appEventBus, claireClient, devicePreferences, deviceRepository, userPreferences);
  }
}
