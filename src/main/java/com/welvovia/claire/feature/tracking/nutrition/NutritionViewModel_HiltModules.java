/*
 * Registers NutritionViewModel under its fully qualified class name. BindsModule maps that name to
 * the view model in a map of ViewModel, and KeyModule adds the same name to a set of strings.
 */
package com.welvovia.claire.feature.tracking.nutrition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NutritionViewModel_HiltModules {
  private NutritionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel")
    public abstract ViewModel binds(NutritionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal that is used as the map key above, so the two must change together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel";
    }
  }
}
