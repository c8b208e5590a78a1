/*
 * Registers StudyConsentViewModel with Dagger under its fully qualified class name, once as a
 * ViewModel map entry keyed by that string and once as a plain string added to a set of keys.
 */
package com.welvovia.claire.feature.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only holds the two nested modules; the private constructor keeps it from being instantiated.
 */
public final class StudyConsentViewModel_HiltModules {
  private StudyConsentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string returned by KeyModule.provide exactly, or the two
     * registrations drift apart.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.home.StudyConsentViewModel")
    public abstract ViewModel binds(StudyConsentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.home.StudyConsentViewModel";
    }
  }
}
