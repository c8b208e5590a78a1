/*
 * Registers MeasuringViewModel with the view model multibindings. BindsModule puts it into a map
 * of ViewModel under its fully qualified class name, and KeyModule adds the same string to a set,
 * so the set entry names the map key that resolves to this view model.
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
public final class MeasuringViewModel_HiltModules {
  private MeasuringViewModel_HiltModules() {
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

    // No body is needed: @Binds maps the MeasuringViewModel binding, built through its factory, to
    // the ViewModel type under that key.
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.measurement.MeasuringViewModel")
    public abstract ViewModel binds(MeasuringViewModel vm);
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
      return "com.welvovia.claire.feature.measurement.MeasuringViewModel";
    }
  }
}
