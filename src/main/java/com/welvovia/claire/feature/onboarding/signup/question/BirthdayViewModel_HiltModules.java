/*
 * Registers BirthdayViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps that key to the injected view model, typed as ViewModel.
 */
package com.welvovia.claire.feature.onboarding.signup.question;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BirthdayViewModel_HiltModules {
  private BirthdayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BirthdayViewModel.class)
    public abstract ViewModel binds(BirthdayViewModel vm);
  }

  /**
   * KeyModule maps the same class key to true, marking the view model as present; the private
   * constructors stop either holder from being instantiated.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BirthdayViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
