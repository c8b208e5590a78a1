/*
 * Supplies a LocalDateTime by asking the AppModule singleton on every get, with no caching here.
 * The factory is stateless, so create always returns one shared instance.
 */
package com.welvovia.claire.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.LocalDateTime;

public final class AppModule_ProvideLocalDateTimeFactory implements Factory<LocalDateTime> {
  @Override
  public LocalDateTime get() {
    return provideLocalDateTime();
  }

  public static AppModule_ProvideLocalDateTimeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalDateTime provideLocalDateTime() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalDateTime());
  }

  /**
   * The nested holder class is initialized once, on first access, which the JVM does lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideLocalDateTimeFactory INSTANCE = new AppModule_ProvideLocalDateTimeFactory();
  }
}
