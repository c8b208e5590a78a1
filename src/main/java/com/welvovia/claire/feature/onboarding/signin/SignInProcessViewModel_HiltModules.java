/*
 * Registers SignInProcessViewModel with Hilt. BindsModule maps the view model into a ViewModel map
 * keyed by its class name, and KeyModule adds that same class name to a string set.
 */
package com.welvovia.claire.feature.onboarding.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInProcessViewModel_HiltModules {
  private SignInProcessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, so that a name taken from the set resolves
     * to this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel")
    public abstract ViewModel binds(SignInProcessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel";
    }
  }
}
