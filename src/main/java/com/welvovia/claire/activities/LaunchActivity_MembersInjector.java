/*
 * Fills four fields of a LaunchActivity (authenticator, pushPreferences, userPreferences,
 * userRepository) under Dagger's MembersInjector contract. The four Providers are stored once, by
 * the constructor or by create. Each injectMembers call then fetches one value per provider and
 * routes it through the static setter of the same name. The setters are public, so they can also
 * assign values without going through a provider.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The arguments are stored unchecked. A null provider only fails later, when injectMembers calls
   * get() on it.
   */
  public LaunchActivity_MembersInjector(Provider<Authenticator> authenticatorProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<Authenticator> authenticatorProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LaunchActivity_MembersInjector(authenticatorProvider, pushPreferencesProvider, userPreferencesProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The fields are filled one at a time in this fixed order. If any get() throws, the fields
    // after it keep whatever they held before.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check, overwriting whatever the field held.
   */
  public static void injectAuthenticator(LaunchActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectPushPreferences(LaunchActivity instance,
      PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }

  public static void injectUserPreferences(LaunchActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectUserRepository(LaunchActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
