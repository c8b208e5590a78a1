/*
 * Registers FlowIntensityViewModel with Dagger. BindsModule maps its fully qualified class name to
 * the view model in a map of ViewModel, and KeyModule adds the same name to a set of strings.
 */
package com.welvovia.claire.feature.tracking.ovulation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlowIntensityViewModel_HiltModules {
  private FlowIntensityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method is abstract with no body; Dagger fills the map entry from the injected
     * FlowIntensityViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel")
    public abstract ViewModel binds(FlowIntensityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel";
    }
  }
}
