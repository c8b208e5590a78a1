/*
 * Exposes KeyModule's constant true marker as a Dagger Factory; get and provide both just delegate
 * to KeyModule.provide, so every call returns true.
 */
package com.welvovia.claire.feature.settings.profiledata;

import dagger.internal.Factory;

public final class ProfileDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared instance is created when create first touches this class, and JVM
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
