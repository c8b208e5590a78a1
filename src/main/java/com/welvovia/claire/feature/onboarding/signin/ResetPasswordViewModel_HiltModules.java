/*
 * Registers ResetPasswordViewModel with Hilt: BindsModule contributes the view model to a
 * ViewModel map under its class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.welvovia.claire.feature.onboarding.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string from KeyModule.provide must match exactly, otherwise a set entry
     * has no map entry to look up.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel";
    }
  }
}
