/*
 * Registers StepsTrackingPermissionViewModel with Hilt through two Dagger modules keyed by that
 * class. BindsModule places the view model into a multibound map of ViewModel entries, and
 * KeyModule adds a boolean entry under the same lazy class key.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StepsTrackingPermissionViewModel_HiltModules {
  private StepsTrackingPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StepsTrackingPermissionViewModel.class)
    public abstract ViewModel binds(StepsTrackingPermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always yields true; only the presence of this key in the map carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StepsTrackingPermissionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
