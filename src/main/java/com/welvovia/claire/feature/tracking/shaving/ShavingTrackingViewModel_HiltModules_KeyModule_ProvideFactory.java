/*
 * get() defers to the static provide(), which returns
 * ShavingTrackingViewModel_HiltModules.KeyModule.provide() through checkNotNullFromProvides; since
 * that method returns a literal, the null check never throws here.
 */
package com.welvovia.claire.feature.tracking.shaving;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShavingTrackingViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShavingTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is created by the JVM when create() first touches it, without locking.
   */
  private static final class InstanceHolder {
    private static final ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
