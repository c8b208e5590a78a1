/*
 * Provides the SettingsAccountViewModel name as a Factory<String>. get() and provide() both return
 * KeyModule.provide() after a null check that throws on null. create() shares one lazily made,
 * stateless instance.
 */
package com.welvovia.claire.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom delays creating INSTANCE until create() first runs, and relies on class
   * initialization for a single thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
