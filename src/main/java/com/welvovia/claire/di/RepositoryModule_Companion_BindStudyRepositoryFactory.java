/*
 * Supplies the StudyRepository binding by delegating to
 * RepositoryModule.Companion.bindStudyRepository with five dependencies: network configuration, a
 * network checker, app-level Preferences, UserPreferences and an Authenticator. Unlike the plain
 * constructor factories, the repository comes from a module method, so the concrete type returned
 * is decided there. The result is null-checked before it is handed out, and all five Providers are
 * resolved only inside get.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;
import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.study.StudyRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_BindStudyRepositoryFactory implements Factory<StudyRepository> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider;

  /**
   * appPreferencesProvider supplies the general Preferences type, distinct from the
   * UserPreferences held in userPreferencesProvider; both are passed through unchanged.
   */
  private final Provider<Preferences> appPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Authenticator> authenticatorProvider;

  public RepositoryModule_Companion_BindStudyRepositoryFactory(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public StudyRepository get() {
    // Resolves the five Providers left to right on each call. An exception from one stops the
    // rest, and no repository is returned.
    return bindStudyRepository(networkConfigProvider.get(), networkCheckerProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), authenticatorProvider.get());
  }

  public static RepositoryModule_Companion_BindStudyRepositoryFactory create(
      Provider<NetworkConfig> networkConfigProvider,
      Provider<ConnectivityInterceptor.NetworkChecker> networkCheckerProvider,
      Provider<Preferences> appPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Authenticator> authenticatorProvider) {
    return new RepositoryModule_Companion_BindStudyRepositoryFactory(networkConfigProvider, networkCheckerProvider, appPreferencesProvider, userPreferencesProvider, authenticatorProvider);
  }

  public static StudyRepository bindStudyRepository(NetworkConfig networkConfig,
      ConnectivityInterceptor.NetworkChecker networkChecker, Preferences appPreferences,
      UserPreferences userPreferences, Authenticator authenticator) {
    // RepositoryModule binds StudyRepository to StudyRepositoryImpl (@Binds), so this builds that class.
    return Preconditions.checkNotNullFromProvides(new StudyRepositoryImpl(networkConfig, networkChecker, appPreferences, userPreferences, authenticator));
  }
}
