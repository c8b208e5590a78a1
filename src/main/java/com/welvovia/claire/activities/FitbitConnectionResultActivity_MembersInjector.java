/*
 * Sets the fitbitRepository and userRepository fields of an activity from two Dagger Providers
 * that are captured at construction. injectMembers pulls one value from each provider and passes
 * it to the matching static setter. The setters can also be called on their own to assign a chosen
 * value without any provider.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.data.fitbit.FitbitRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FitbitConnectionResultActivity_MembersInjector implements MembersInjector<FitbitConnectionResultActivity> {
  private final Provider<FitbitRepository> fitbitRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FitbitConnectionResultActivity_MembersInjector(
      Provider<FitbitRepository> fitbitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fitbitRepositoryProvider = fitbitRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FitbitConnectionResultActivity> create(
      Provider<FitbitRepository> fitbitRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FitbitConnectionResultActivity_MembersInjector(fitbitRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FitbitConnectionResultActivity instance) {
    // The providers are queried in field order, fitbit first. If fitbitRepositoryProvider.get()
    // throws, userRepository is left unassigned by this call.
    injectFitbitRepository(instance, fitbitRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectFitbitRepository(FitbitConnectionResultActivity instance,
      FitbitRepository fitbitRepository) {
    // A direct field write, so fitbitRepository must be visible within the package. This class
    // lives outside the activity.
    instance.fitbitRepository = fitbitRepository;
  }

  public static void injectUserRepository(FitbitConnectionResultActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
