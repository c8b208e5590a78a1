/*
 * Wraps KeyModule's SettingsMainViewModel name in a Factory<String>. get() defers to provide(),
 * which null-checks KeyModule.provide(). create() returns one lazily built instance, shared
 * because the factory has no fields.
 */
package com.welvovia.claire.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the string unchanged. A null from KeyModule.provide() throws a NullPointerException
   * instead.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
