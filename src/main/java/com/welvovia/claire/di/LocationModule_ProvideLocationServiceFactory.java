/*
 * Dagger factory that builds a LocationService by taking a Context from its provider and passing
 * it to LocationModule's provider method. It keeps no instance itself, so each get() call goes to
 * the module again.
 */
package com.welvovia.claire.di;

import android.content.Context;

import com.welvovia.claire.data.location.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationServiceFactory implements Factory<LocationService> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    return provideLocationService(contextProvider.get());
  }

  public static LocationModule_ProvideLocationServiceFactory create(Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationServiceFactory(contextProvider);
  }

  public static LocationService provideLocationService(Context context) {
    // Throws NullPointerException if the module ever returns null, keeping the non-null contract
    // of a provides method.
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationService(context));
  }
}
