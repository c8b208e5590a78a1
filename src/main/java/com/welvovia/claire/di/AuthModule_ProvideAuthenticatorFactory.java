/*
 * A Dagger factory for Authenticator. On each get() it reads the current Application and
 * AuthRepository from their providers and passes them to AuthModule.INSTANCE.provideAuthenticator.
 * Nothing is cached here, so every call reads both providers and calls the module again. A null
 * result throws instead of being returned.
 */
package com.welvovia.claire.di;

import android.app.Application;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.data.user.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthModule_ProvideAuthenticatorFactory(Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public Authenticator get() {
    return provideAuthenticator(applicationProvider.get(), authRepositoryProvider.get());
  }

  public static AuthModule_ProvideAuthenticatorFactory create(
      Provider<Application> applicationProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new AuthModule_ProvideAuthenticatorFactory(applicationProvider, authRepositoryProvider);
  }

  /**
   * The static form lets callers that already hold both dependencies get an Authenticator without
   * a factory instance. It uses the same not-null check as get().
   */
  public static Authenticator provideAuthenticator(Application application,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthenticator(application, authRepository));
  }
}
