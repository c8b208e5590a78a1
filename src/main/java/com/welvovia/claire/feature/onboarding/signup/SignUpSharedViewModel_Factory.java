/*
 * Builds SignUpSharedViewModel instances for the dependency-injection graph by holding one
 * Provider per constructor dependency and resolving them only when a view model is requested. The
 * graph obtains a factory through create. Each call to get then pulls a current value from all
 * nine providers and passes them to newInstance, which calls the constructor directly. newInstance
 * can also be called on its own when the dependencies are already in hand. The only state is the
 * nine final provider references set at construction.
 */
package com.welvovia.claire.feature.onboarding.signup;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.candidate.CandidateRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.shaving.ShavingRepository;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.user.GuestUserRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences the listed warning categories, including the checks on Kotlin internal members reached
 * from this Java class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignUpSharedViewModel_Factory implements Factory<SignUpSharedViewModel> {
  // Providers are kept unresolved so that no dependency is obtained until get runs; the nine
  // fields correspond one-to-one, in the same order, to the view model's constructor parameters.
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<CandidateRepository> candidateRepositoryProvider;

  private final Provider<GuestUserRepository> guestUserRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<ShavingRepository> shavingRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SignUpSharedViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<CandidateRepository> candidateRepositoryProvider,
      Provider<GuestUserRepository> guestUserRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // The constructor only assigns fields, and all resolution is deferred to get.
    this.authenticatorProvider = authenticatorProvider;
    this.candidateRepositoryProvider = candidateRepositoryProvider;
    this.guestUserRepositoryProvider = guestUserRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.shavingRepositoryProvider = shavingRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SignUpSharedViewModel get() {
    // Resolves every provider in argument order and constructs a fresh view model, so two calls
    // never return the same SignUpSharedViewModel object; whether the dependencies themselves are
    // shared depends on how each provider is scoped.
    return newInstance(authenticatorProvider.get(), candidateRepositoryProvider.get(), guestUserRepositoryProvider.get(), localizationRepositoryProvider.get(), shavingRepositoryProvider.get(), studyRepositoryProvider.get(), userRepositoryProvider.get(), pushPreferencesProvider.get(), userPreferencesProvider.get());
  }

  // Wraps the given providers in a new factory on every call; nothing is cached here.
  public static SignUpSharedViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<CandidateRepository> candidateRepositoryProvider,
      Provider<GuestUserRepository> guestUserRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<ShavingRepository> shavingRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushPreferences> pushPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SignUpSharedViewModel_Factory(authenticatorProvider, candidateRepositoryProvider, guestUserRepositoryProvider, localizationRepositoryProvider, shavingRepositoryProvider, studyRepositoryProvider, userRepositoryProvider, pushPreferencesProvider, userPreferencesProvider);
  }

  public static SignUpSharedViewModel newInstance(Authenticator authenticator,
      CandidateRepository candidateRepository, GuestUserRepository guestUserRepository,
      LocalizationRepository localizationRepository, ShavingRepository shavingRepository,
      StudyRepository studyRepository, UserRepository userRepository,
      PushPreferences pushPreferences, UserPreferences userPreferences) {
    // Passes the arguments positionally, so this order has to stay aligned with
    // SignUpSharedViewModel's constructor parameter list.
    return new SignUpSharedViewModel(authenticator, candidateRepository, guestUserRepository, localizationRepository, shavingRepository, studyRepository, userRepository, pushPreferences, userPreferences);
  }
}
