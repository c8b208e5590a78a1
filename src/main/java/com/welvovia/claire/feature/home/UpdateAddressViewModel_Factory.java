/*
 * Builds UpdateAddressViewModel instances for Dagger from providers of an Authenticator, a
 * UserRepository and UserPreferences. The constructor only stores the providers. Only get resolves
 * them and passes the values to newInstance, which calls the view model constructor directly.
 */
package com.welvovia.claire.feature.home;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateAddressViewModel_Factory implements Factory<UpdateAddressViewModel> {
  // The providers are read only inside get, so nothing is resolved when the factory is built.
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public UpdateAddressViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  // Resolves all three providers on every call and returns a new view model each time; the
  // arguments go in the same order as the constructor parameters.
  @Override
  public UpdateAddressViewModel get() {
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get(), userPreferencesProvider.get());
  }

  // Static counterpart of the constructor, with the same argument order.
  public static UpdateAddressViewModel_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new UpdateAddressViewModel_Factory(authenticatorProvider, userRepositoryProvider, userPreferencesProvider);
  }

  // Does no null checks of its own; it only forwards its arguments to the UpdateAddressViewModel
  // constructor.
  public static UpdateAddressViewModel newInstance(Authenticator authenticator,
      UserRepository userRepository, UserPreferences userPreferences) {
    return new UpdateAddressViewModel(authenticator, userRepository, userPreferences);
  }
}
