/*
 * Registers SignUpSharedViewModel with Hilt's view model lookup in two parts. BindsModule places
 * the instance into a String-keyed map of ViewModel, and KeyModule adds the same fully qualified
 * class name to a set of keys.
 */
package com.welvovia.claire.feature.onboarding.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpSharedViewModel_HiltModules {
  private SignUpSharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel")
    public abstract ViewModel binds(SignUpSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, otherwise the key set and the map entry no
      // longer match.
      return "com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel";
    }
  }
}
