/*
 * A Dagger factory for BuildInfo. Each get() calls AppModule.INSTANCE.provideBuildInfo() again,
 * and a null result is rejected with an exception. It has no dependencies, so create() returns one
 * shared instance, which is built lazily in a holder class.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.utils.models.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  @Override
  public BuildInfo get() {
    return provideBuildInfo();
  }

  public static AppModule_ProvideBuildInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildInfo provideBuildInfo() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBuildInfo());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBuildInfoFactory INSTANCE = new AppModule_ProvideBuildInfoFactory();
  }
}
