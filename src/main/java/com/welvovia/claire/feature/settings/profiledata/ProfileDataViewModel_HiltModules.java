/*
 * Registers ProfileDataViewModel in Dagger's class-keyed multibinding maps. KeyModule adds a
 * constant true marker entry, and BindsModule maps the same key to the view model, typed as
 * ViewModel. Both use the identical key, so the two maps line up on lookup.
 */
package com.welvovia.claire.feature.settings.profiledata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileDataViewModel_HiltModules {
  private ProfileDataViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDataViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDataViewModel.class)
    public abstract ViewModel binds(ProfileDataViewModel vm);
  }
}
