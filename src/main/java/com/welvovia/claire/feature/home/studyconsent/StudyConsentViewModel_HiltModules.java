/*
 * Registers StudyConsentViewModel in two Dagger maps keyed lazily by its class: KeyModule adds a
 * flag entry and BindsModule maps the key to the view model as a ViewModel.
 */
package com.welvovia.claire.feature.home.studyconsent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudyConsentViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudyConsentViewModel.class)
    public static boolean provide() {
      // The entry's presence marks the class; its value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudyConsentViewModel.class)
    public abstract ViewModel binds(StudyConsentViewModel vm);
  }

  private StudyConsentViewModel_HiltModules() {
  }
}
