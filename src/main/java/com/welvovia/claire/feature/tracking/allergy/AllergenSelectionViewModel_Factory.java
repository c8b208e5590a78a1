/*
 * Builds AllergenSelectionViewModel instances for Dagger. The factory holds one provider for the
 * allergy repository and one for the localization repository. Each get call pulls a value from
 * both and hands them to newInstance, which calls the constructor. create wraps given providers in
 * a new factory, and newInstance can be called directly when the dependencies are already at hand.
 */
package com.welvovia.claire.feature.tracking.allergy;

import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergenSelectionViewModel_Factory implements Factory<AllergenSelectionViewModel> {
  private final Provider<AllergyRepository> allergyRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public AllergenSelectionViewModel_Factory(Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.allergyRepositoryProvider = allergyRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  @Override
  public AllergenSelectionViewModel get() {
    // Both providers are queried on every call and newInstance always uses new, so each get
    // returns a separate view model. The repositories are whatever the providers hand back.
    return newInstance(allergyRepositoryProvider.get(), localizationRepositoryProvider.get());
  }

  public static AllergenSelectionViewModel_Factory create(
      Provider<AllergyRepository> allergyRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new AllergenSelectionViewModel_Factory(allergyRepositoryProvider, localizationRepositoryProvider);
  }

  public static AllergenSelectionViewModel newInstance(AllergyRepository allergyRepository,
      LocalizationRepository localizationRepository) {
    return new AllergenSelectionViewModel(allergyRepository, localizationRepository);
  }
}
