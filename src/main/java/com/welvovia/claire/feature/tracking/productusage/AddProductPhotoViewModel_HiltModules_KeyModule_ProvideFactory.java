/*
 * get() delegates to the static provide(), which returns
 * AddProductPhotoViewModel_HiltModules.KeyModule.provide() after checkNotNullFromProvides; that
 * method returns a literal, so the null check never fires here.
 */
package com.welvovia.claire.feature.tracking.productusage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AddProductPhotoViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddProductPhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the JVM builds INSTANCE the first time create() reads it, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
