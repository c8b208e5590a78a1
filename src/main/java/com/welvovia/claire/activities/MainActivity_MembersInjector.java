/*
 * Fills five fields of a MainActivity (authenticator, stepSettingsRepository, userRepository,
 * pushPreferences, userPreferences) under Dagger's MembersInjector contract. The providers
 * captured at construction are read only inside injectMembers, with one get() per provider per
 * call. Each result goes through a public static setter that does a plain field assignment.
 * Calling injectMembers again on the same activity queries every provider again and overwrites all
 * five fields.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<StepSettingsRepository> stepSettingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Keeps the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public MainActivity_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.stepSettingsRepositoryProvider = stepSettingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * A static factory equivalent to the constructor. It takes the providers in the same order and
   * returns the result typed as a MembersInjector.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Authenticator> authenticatorProvider,
      Provider<StepSettingsRepository> stepSettingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MainActivity_MembersInjector(authenticatorProvider, stepSettingsRepositoryProvider, userRepositoryProvider, pushPreferencesProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The authenticator is fetched first and userPreferences last. An exception from any get()
    // stops the sequence, and the later fields are left unset by this call.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectStepSettingsRepository(instance, stepSettingsRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectAuthenticator(MainActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  /**
   * Each setter writes a package-visible field directly. It can be called alone to assign any
   * value, bypassing the providers.
   */
  public static void injectStepSettingsRepository(MainActivity instance,
      StepSettingsRepository stepSettingsRepository) {
    instance.stepSettingsRepository = stepSettingsRepository;
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPushPreferences(MainActivity instance,
      PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }

  public static void injectUserPreferences(MainActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
