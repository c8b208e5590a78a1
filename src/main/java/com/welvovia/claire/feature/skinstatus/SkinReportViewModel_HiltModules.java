/*
 * Registers SkinReportViewModel with Hilt in two halves. KeyModule adds the class's fully
 * qualified name to a set of strings. BindsModule puts the view model into a ViewModel map under
 * that same name.
 */
package com.welvovia.claire.feature.skinstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A hilt module that maps {@link SkinReportViewModel} to {@link ViewModel}.
 */
public final class SkinReportViewModel_HiltModules {
  private SkinReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.skinstatus.SkinReportViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must stay identical to the string KeyModule.provide() returns, since
     * both name this class; renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.skinstatus.SkinReportViewModel")
    public abstract ViewModel binds(SkinReportViewModel vm);
  }
}
