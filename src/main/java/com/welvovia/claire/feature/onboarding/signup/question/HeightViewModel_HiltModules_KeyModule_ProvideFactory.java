/*
 * Supplies KeyModule's boolean map entry as a Dagger Factory, where get and provide both forward
 * to KeyModule.provide, which always returns true.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HeightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HeightViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is first initialized when create reaches it, and the JVM does this once and
  // thread-safely.
  private static final class InstanceHolder {
    private static final HeightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
