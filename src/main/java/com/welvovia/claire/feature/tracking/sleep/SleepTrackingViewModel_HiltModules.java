/*
 * Registers SleepTrackingViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a multibound map of ViewModel, keyed by its fully qualified class name. KeyModule adds
 * that same name to a multibound set of strings. The name is written twice as separate literals,
 * so moving or renaming the class means changing both.
 */
package com.welvovia.claire.feature.tracking.sleep;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepTrackingViewModel_HiltModules {
  private SleepTrackingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel")
    public abstract ViewModel binds(SleepTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel";
    }
  }
}
