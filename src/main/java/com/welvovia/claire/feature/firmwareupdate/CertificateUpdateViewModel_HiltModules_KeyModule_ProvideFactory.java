/*
 * Factory for the KeyModule string. create() always returns the single instance that
 * InstanceHolder creates lazily on first use. get() delegates to provide(), which calls
 * KeyModule.provide and throws NullPointerException should it return null.
 */
package com.welvovia.claire.feature.firmwareupdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CertificateUpdateViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CertificateUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
