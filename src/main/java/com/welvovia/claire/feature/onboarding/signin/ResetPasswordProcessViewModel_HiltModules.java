/*
 * Registers ResetPasswordProcessViewModel with Hilt in two parts: BindsModule puts the view model
 * into a ViewModel map keyed by its class name, and KeyModule adds that same class-name string to
 * a string set.
 */
package com.welvovia.claire.feature.onboarding.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordProcessViewModel_HiltModules {
  private ResetPasswordProcessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, or a key found in the set has
     * no matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel")
    public abstract ViewModel binds(ResetPasswordProcessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel";
    }
  }
}
