/*
 * Registers FallbackFirstMeasurementViewModel with the view model multibindings. BindsModule puts
 * it into a map of ViewModel under its fully qualified class name, and KeyModule adds the
 * identical string to a set of strings, so the set names the key under which the map holds this
 * view model.
 */
package com.welvovia.claire.feature.measurement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class FallbackFirstMeasurementViewModel_HiltModules {
  private FallbackFirstMeasurementViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The abstract @Binds method has no body; the map entry is the instance from the
    // FallbackFirstMeasurementViewModel binding, typed as ViewModel.
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel")
    public abstract ViewModel binds(FallbackFirstMeasurementViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel";
    }
  }
}
