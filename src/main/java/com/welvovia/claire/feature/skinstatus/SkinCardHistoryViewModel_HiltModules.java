/*
 * BindsModule places the injected SkinCardHistoryViewModel in a Dagger Map<String, ViewModel>
 * under a string key, and KeyModule contributes one String to a Set<String>; the outer class holds
 * no state and only groups them.
 */
package com.welvovia.claire.feature.skinstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SkinCardHistoryViewModel: the map key and the set entry both carry its fully qualified class name.
 */
public final class SkinCardHistoryViewModel_HiltModules {
  /**
   * Private constructor, so the outer class is never instantiated from outside.
   */
  private SkinCardHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel")
    public abstract ViewModel binds(SkinCardHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above; a rename or move needs both updated.
      return "com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel";
    }
  }
}
