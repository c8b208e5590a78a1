/*
 * Registers AchievementInfoViewModel for Hilt view-model lookup in two halves. BindsModule puts
 * the injected instance into a ViewModel map keyed by its fully qualified class name, and
 * KeyModule adds that same name to a string set.
 */
package com.welvovia.claire.feature.achievements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AchievementInfoViewModel_HiltModules {
  private AchievementInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.achievements.AchievementInfoViewModel")
    public abstract ViewModel binds(AchievementInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so that the set entry and the map entry
      // name the same view model.
      return "com.welvovia.claire.feature.achievements.AchievementInfoViewModel";
    }
  }
}
