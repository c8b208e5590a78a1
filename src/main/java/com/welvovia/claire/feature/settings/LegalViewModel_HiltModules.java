/*
 * Gives LegalViewModel one name, its fully qualified class name, in both a string set (KeyModule)
 * and a view-model map (BindsModule). Keeping the two strings equal lets an entry in the set match
 * its map key.
 */
package com.welvovia.claire.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LegalViewModel_HiltModules {
  private LegalViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.settings.LegalViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.settings.LegalViewModel")
    public abstract ViewModel binds(LegalViewModel vm);
  }
}
