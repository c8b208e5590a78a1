/*
 * Builds DeviceNotReadyViewModel instances from a ClaireClient and a SavedStateHandle. The
 * constructor and create() only store the two providers. get() reads both providers at call time
 * and passes the values to newInstance(), which calls the view model constructor, so every get()
 * yields a new view model.
 */
package com.welvovia.claire.feature.home;

import androidx.lifecycle.SavedStateHandle;

import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceNotReadyViewModel_Factory implements Factory<DeviceNotReadyViewModel> {
  private final Provider<ClaireClient> claireClientProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DeviceNotReadyViewModel_Factory(Provider<ClaireClient> claireClientProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.claireClientProvider = claireClientProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The client is read before the handle because Java evaluates arguments left to right, so if the
   * client provider throws, the handle provider is never called.
   */
  @Override
  public DeviceNotReadyViewModel get() {
    return newInstance(claireClientProvider.get(), savedStateHandleProvider.get());
  }

  public static DeviceNotReadyViewModel_Factory create(
      Provider<ClaireClient> claireClientProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeviceNotReadyViewModel_Factory(claireClientProvider, savedStateHandleProvider);
  }

  public static DeviceNotReadyViewModel newInstance(ClaireClient claireClient,
      SavedStateHandle savedStateHandle) {
    return new DeviceNotReadyViewModel(claireClient, savedStateHandle);
  }
}
