/*
 * Builds SkinProductSharedViewModel, which takes no dependencies, so a single stateless factory
 * serves every request. get and newInstance return a new view model on each call.
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;

public final class SkinProductSharedViewModel_Factory implements Factory<SkinProductSharedViewModel> {
  @Override
  public SkinProductSharedViewModel get() {
    return newInstance();
  }

  public static SkinProductSharedViewModel_Factory create() {
    // Always returns the same instance, which InstanceHolder creates the first time that holder
    // class is used.
    return InstanceHolder.INSTANCE;
  }

  public static SkinProductSharedViewModel newInstance() {
    return new SkinProductSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final SkinProductSharedViewModel_Factory INSTANCE = new SkinProductSharedViewModel_Factory();
  }
}
