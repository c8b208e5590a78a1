/*
 * Supplies the StudyConsentViewModel key string as a Dagger Factory, and every caller shares one
 * stateless instance.
 */
package com.welvovia.claire.feature.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always returns the same instance, which the JVM creates when InstanceHolder is first loaded.
  public static StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws NullPointerException if KeyModule.provide returns null, which keeps Dagger's rule that
  // provides methods never yield null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudyConsentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
