/*
 * Registers VerifyAccountViewModel with Hilt's view-model multibindings. BindsModule puts the
 * injected instance into a ViewModel map keyed by the class's fully qualified name. KeyModule adds
 * the identical name to a string set, so the two entries refer to the same class.
 */
package com.welvovia.claire.feature.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyAccountViewModel_HiltModules {
  private VerifyAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key and the KeyModule literal are the same text; a rename of the class or package
     * would need both updated together.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.onboarding.VerifyAccountViewModel")
    public abstract ViewModel binds(VerifyAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.onboarding.VerifyAccountViewModel";
    }
  }
}
