/*
 * Builds MeasurementFailureViewModel instances for Dagger: the constructor keeps providers for the
 * event bus, saved state and user preferences, and each get() pulls one value from each and passes
 * them to newInstance.
 */
package com.welvovia.claire.feature.measurement.failure;

import androidx.lifecycle.SavedStateHandle;

import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementFailureViewModel_Factory implements Factory<MeasurementFailureViewModel> {
  private final Provider<AppEventBus> appEventBusProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MeasurementFailureViewModel_Factory(Provider<AppEventBus> appEventBusProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.appEventBusProvider = appEventBusProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public MeasurementFailureViewModel get() {
    // Every call asks each provider again; the SavedStateHandle comes from whatever provider was
    // supplied, and argument order must match the constructor.
    return newInstance(appEventBusProvider.get(), savedStateHandleProvider.get(), userPreferencesProvider.get());
  }

  public static MeasurementFailureViewModel_Factory create(
      Provider<AppEventBus> appEventBusProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Returns a new factory on every call, with nothing cached.
    return new MeasurementFailureViewModel_Factory(appEventBusProvider, savedStateHandleProvider, userPreferencesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model directly.
   */
  public static MeasurementFailureViewModel newInstance(AppEventBus appEventBus,
      SavedStateHandle savedStateHandle, UserPreferences userPreferences) {
    return new MeasurementFailureViewModel(appEventBus, savedStateHandle, userPreferences);
  }
}
