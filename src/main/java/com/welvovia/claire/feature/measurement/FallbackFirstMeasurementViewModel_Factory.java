/*
 * Builds FallbackFirstMeasurementViewModel instances from two providers, a ClaireClient and a
 * DeviceRepository, which the constructor or create stores. Each get call reads both providers in
 * that order and passes the values to newInstance, which calls the view model constructor, so
 * every call returns a new view model. The static newInstance also accepts ready values without
 * any providers.
 */
package com.welvovia.claire.feature.measurement;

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
public final class FallbackFirstMeasurementViewModel_Factory implements Factory<FallbackFirstMeasurementViewModel> {
  private final Provider<ClaireClient> claireClientProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public FallbackFirstMeasurementViewModel_Factory(
      Provider<ClaireClient> claireClientProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.claireClientProvider = claireClientProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public FallbackFirstMeasurementViewModel get() {
    // Both providers are queried on every call, so each provider's binding decides whether a
    // dependency is shared; this factory does not.
    return newInstance(claireClientProvider.get(), deviceRepositoryProvider.get());
  }

  public static FallbackFirstMeasurementViewModel_Factory create(
      Provider<ClaireClient> claireClientProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new FallbackFirstMeasurementViewModel_Factory(claireClientProvider, deviceRepositoryProvider);
  }

  public static FallbackFirstMeasurementViewModel newInstance(ClaireClient claireClient,
      DeviceRepository deviceRepository) {
    return new FallbackFirstMeasurementViewModel(claireClient, deviceRepository);
  }
}
