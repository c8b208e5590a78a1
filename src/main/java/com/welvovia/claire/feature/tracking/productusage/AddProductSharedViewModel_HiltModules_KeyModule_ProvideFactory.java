/*
 * get() forwards to the static provide(), which passes
 * AddProductSharedViewModel_HiltModules.KeyModule.provide() through checkNotNullFromProvides; the
 * module returns a literal, so that check cannot throw here.
 */
package com.welvovia.claire.feature.tracking.productusage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AddProductSharedViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddProductSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is created by the JVM on create()'s first access, with no lock in this
   * code.
   */
  private static final class InstanceHolder {
    private static final AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
