/*
 * A Dagger factory for FitbitAuthModel. Each get() calls
 * AuthModule.INSTANCE.provideFitbitAuthModel() and throws if it returns null. Since it takes no
 * inputs, create() always hands back the single holder-initialized instance.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.data.fitbit.FitbitAuthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideFitbitAuthModelFactory implements Factory<FitbitAuthModel> {
  @Override
  public FitbitAuthModel get() {
    return provideFitbitAuthModel();
  }

  public static AuthModule_ProvideFitbitAuthModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FitbitAuthModel provideFitbitAuthModel() {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFitbitAuthModel());
  }

  private static final class InstanceHolder {
    private static final AuthModule_ProvideFitbitAuthModelFactory INSTANCE = new AuthModule_ProvideFitbitAuthModelFactory();
  }
}
