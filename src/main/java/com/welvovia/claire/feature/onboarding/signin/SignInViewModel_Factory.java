/*
 * Builds SignInViewModel objects for Dagger from seven providers: authenticator, a common-info
 * refresh use case, measurement, study and localization repositories, user preferences and
 * SyncPermissionState. The providers are only stored at construction, and every get call resolves
 * all seven anew and hands them to newInstance, which is the one place the constructor is called.
 * SyncPermissionState comes from the permissions package and is itself built from user
 * preferences, push preferences and a user repository, so user preferences can reach the view
 * model both directly and through that state object, depending on how the bindings are scoped.
 */
package com.welvovia.claire.feature.onboarding.signin;

import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.domain.RefreshCommonInfoUseCase;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.feature.onboarding.permissions.SyncPermissionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<RefreshCommonInfoUseCase> refreshCommonInfoUseCaseProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Resolved by whatever binding the graph holds for SyncPermissionState, such as one made from
   * SyncPermissionState_Factory.
   */
  private final Provider<SyncPermissionState> syncPermissionStateProvider;

  /**
   * Keeps the providers unresolved, so building the factory creates none of the seven
   * dependencies.
   */
  public SignInViewModel_Factory(Provider<Authenticator> authenticatorProvider,
      Provider<RefreshCommonInfoUseCase> refreshCommonInfoUseCaseProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SyncPermissionState> syncPermissionStateProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.refreshCommonInfoUseCaseProvider = refreshCommonInfoUseCaseProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.syncPermissionStateProvider = syncPermissionStateProvider;
  }

  @Override
  public SignInViewModel get() {
    // Provider calls are made in constructor parameter order, and each call yields a new
    // SignInViewModel; dependencies are new or shared according to each provider's scope.
    return newInstance(authenticatorProvider.get(), refreshCommonInfoUseCaseProvider.get(), measurementRepositoryProvider.get(), studyRepositoryProvider.get(), localizationRepositoryProvider.get(), userPreferencesProvider.get(), syncPermissionStateProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers; adding a dependency to SignInViewModel
   * means changing the fields, the constructor, this method, get and newInstance together.
   */
  public static SignInViewModel_Factory create(Provider<Authenticator> authenticatorProvider,
      Provider<RefreshCommonInfoUseCase> refreshCommonInfoUseCaseProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SyncPermissionState> syncPermissionStateProvider) {
    return new SignInViewModel_Factory(authenticatorProvider, refreshCommonInfoUseCaseProvider, measurementRepositoryProvider, studyRepositoryProvider, localizationRepositoryProvider, userPreferencesProvider, syncPermissionStateProvider);
  }

  /**
   * Constructs the view model from dependencies that are already built, so tests or other
   * factories can skip providers; the argument order must match the SignInViewModel constructor.
   */
  public static SignInViewModel newInstance(Authenticator authenticator,
      RefreshCommonInfoUseCase refreshCommonInfoUseCase,
      MeasurementRepository measurementRepository, StudyRepository studyRepository,
      LocalizationRepository localizationRepository, UserPreferences userPreferences,
      SyncPermissionState syncPermissionState) {
    return new SignInViewModel(authenticator, refreshCommonInfoUseCase, measurementRepository, studyRepository, localizationRepository, userPreferences, syncPermissionState);
  }
}
