/*
 * Supplies the Wi-Fi QR code view model's key string to Dagger by delegating to
 * KeyModule.provide(). A null result is rejected through checkNotNullFromProvides.
 */
package com.welvovia.claire.feature.wificonnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance created lazily by the nested holder class; the factory has no
    // state, so all callers can share it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetupWifiQrCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
