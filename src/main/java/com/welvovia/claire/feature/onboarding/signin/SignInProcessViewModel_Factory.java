/*
 * Creates SignInProcessViewModel objects from six dependency providers. The constructor stores the
 * providers, get() asks each one for a value and passes all six to newInstance, and newInstance
 * calls the view model constructor. create is a static entry point that wraps the same six
 * providers in a new factory.
 */
package com.welvovia.claire.feature.onboarding.signin;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInProcessViewModel_Factory implements Factory<SignInProcessViewModel> {
  /**
   * These six providers are set once in the constructor and read on every get() call.
   */
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SignInProcessViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SignInProcessViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // authenticator, user, measurement, study, localization, preferences. A provider that throws
    // stops construction before the later ones run. Each call yields a new view model.
    return newInstance(authenticatorProvider.get(), userRepositoryProvider.get(), measurementRepositoryProvider.get(), studyRepositoryProvider.get(), localizationRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SignInProcessViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Argument order must follow the constructor's parameters. Because all six are distinct
    // Provider types, a swapped pair fails to compile instead of silently mixing up dependencies.
    return new SignInProcessViewModel_Factory(authenticatorProvider, userRepositoryProvider, measurementRepositoryProvider, studyRepositoryProvider, localizationRepositoryProvider, userPreferencesProvider);
  }

  public static SignInProcessViewModel newInstance(Authenticator authenticator,
      UserRepository userRepository, MeasurementRepository measurementRepository,
      StudyRepository studyRepository, LocalizationRepository localizationRepository,
      UserPreferences userPreferences) {
    // Being static, this lets callers that already hold the six dependencies build the view model
    // without providers. The arguments pass straight through in the same order.
    return new SignInProcessViewModel(authenticator, userRepository, measurementRepository, studyRepository, localizationRepository, userPreferences);
  }
}
