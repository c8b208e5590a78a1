/*
 * Supplies the PushMessenger binding by delegating to PushModule.INSTANCE.bindPushMessenger() and
 * rejecting a null result through checkNotNullFromProvides.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.push.PushMessenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_BindPushMessengerFactory implements Factory<PushMessenger> {
  @Override
  public PushMessenger get() {
    return bindPushMessenger();
  }

  public static PushModule_BindPushMessengerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushMessenger bindPushMessenger() {
    return Preconditions.checkNotNullFromProvides(PushModule.INSTANCE.bindPushMessenger());
  }

  /**
   * Holds the single factory instance that create() returns. The factory keeps no state, and JVM
   * class initialization builds it only once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final PushModule_BindPushMessengerFactory INSTANCE = new PushModule_BindPushMessengerFactory();
  }
}
