/*
 * Registers PushNotificationsPermissionViewModel with Hilt through paired map entries under one
 * lazy class key. BindsModule places the injected ViewModel into the ViewModel map, while
 * KeyModule places true into a boolean map, letting the key be recognised before any ViewModel is
 * created.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PushNotificationsPermissionViewModel_HiltModules {
  private PushNotificationsPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PushNotificationsPermissionViewModel.class)
    public abstract ViewModel binds(PushNotificationsPermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PushNotificationsPermissionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
