/*
 * Builds ProfileDataViewModel instances for Dagger from seven dependency providers. The
 * constructor, or create, only stores the providers and does not call them. Each get call then
 * resolves all seven in a fixed order: authenticator, allergy, localization, ovulation, refresh
 * use case, user repository, user preferences. It passes them to newInstance, which calls the
 * view-model constructor directly. Nothing is cached here, so every get yields a new view model.
 * Whatever the providers return, shared or fresh, goes through unchanged.
 */
package com.welvovia.claire.feature.settings.profiledata;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.domain.RefreshCommonInfoUseCase;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataViewModel_Factory implements Factory<ProfileDataViewModel> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<RefreshCommonInfoUseCase> refreshCommonInfoUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ProfileDataViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<RefreshCommonInfoUseCase> refreshCommonInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.refreshCommonInfoUseCaseProvider = refreshCommonInfoUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Resolves all seven providers on every call, so each returned view model is a separate
   * instance; if any provider throws, the exception propagates and no view model is built.
   */
  @Override
  public ProfileDataViewModel get() {
    return newInstance(authenticatorProvider.get(), allergyRepositoryProvider.get(), localizationRepositoryProvider.get(), ovulationRepositoryProvider.get(), refreshCommonInfoUseCaseProvider.get(), userRepositoryProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it wraps the given providers without calling
   * them, so creating the factory is cheap and dependency resolution waits until get.
   */
  public static ProfileDataViewModel_Factory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<RefreshCommonInfoUseCase> refreshCommonInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ProfileDataViewModel_Factory(authenticatorProvider, allergyRepositoryProvider, localizationRepositoryProvider, ovulationRepositoryProvider, refreshCommonInfoUseCaseProvider, userRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Skips the providers entirely, so callers can pass already-built dependencies straight into the
   * ProfileDataViewModel constructor in the same parameter order.
   */
  public static ProfileDataViewModel newInstance(Authenticator authenticator,
      AllergyRepository allergyRepository, LocalizationRepository localizationRepository,
      OvulationRepository ovulationRepository, RefreshCommonInfoUseCase refreshCommonInfoUseCase,
      UserRepository userRepository, UserPreferences userPreferences) {
    return new ProfileDataViewModel(authenticator, allergyRepository, localizationRepository, ovulationRepository, refreshCommonInfoUseCase, userRepository, userPreferences);
  }
}
