/*
 * Fills the three dependency fields of a ClaireFirebaseMessagingService from Dagger providers. A
 * component builds the injector once through create, then calls injectMembers on each service
 * instance. That call pulls a value from each provider and hands it to the matching static inject
 * method. Those static methods can also be called directly to set one field at a time.
 */
package com.welvovia.claire;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClaireFirebaseMessagingService_MembersInjector implements MembersInjector<ClaireFirebaseMessagingService> {
  // Providers are held rather than values, so each injectMembers call asks them again. Whether
  // that yields a shared or a new object depends on the provider's scope.
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  public ClaireFirebaseMessagingService_MembersInjector(
      Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  public static MembersInjector<ClaireFirebaseMessagingService> create(
      Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    return new ClaireFirebaseMessagingService_MembersInjector(authenticatorProvider, userRepositoryProvider, pushPreferencesProvider);
  }

  @Override
  public void injectMembers(ClaireFirebaseMessagingService instance) {
    // Fields are set in a fixed order: authenticator, then repository, then preferences. A
    // provider that throws leaves the later fields unset.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
  }

  public static void injectAuthenticator(ClaireFirebaseMessagingService instance,
      Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectUserRepository(ClaireFirebaseMessagingService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPushPreferences(ClaireFirebaseMessagingService instance,
      PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }
}
