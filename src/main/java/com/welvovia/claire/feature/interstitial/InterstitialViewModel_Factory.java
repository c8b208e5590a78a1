/*
 * Builds InterstitialViewModel instances for Dagger from four providers: a SavedStateHandle,
 * Analytics, an InterstitialRepository and a LocalizationRepository. The constructor only stores
 * the providers. Only get resolves all four, in constructor-argument order, and passes them to
 * newInstance, which calls the view model constructor. The SavedStateHandle is treated like the
 * other dependencies and comes from its own provider.
 */
package com.welvovia.claire.feature.interstitial;

import androidx.lifecycle.SavedStateHandle;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.interstitials.InterstitialRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterstitialViewModel_Factory implements Factory<InterstitialViewModel> {
  // Read only inside get; the handle it returns is passed to the view model as the first
  // constructor argument.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public InterstitialViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialRepository> interstitialRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  // Resolves all four providers on every call and returns a new view model each time; swapping the
  // argument order here would break type matching only where the types differ, so the order must
  // follow newInstance's parameters.
  @Override
  public InterstitialViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), interstitialRepositoryProvider.get(), localizationRepositoryProvider.get());
  }

  // Static counterpart of the constructor, taking the four providers in the same order.
  public static InterstitialViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<InterstitialRepository> interstitialRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new InterstitialViewModel_Factory(savedStateHandleProvider, analyticsProvider, interstitialRepositoryProvider, localizationRepositoryProvider);
  }

  // Does no null checks of its own; it only forwards its arguments to the InterstitialViewModel
  // constructor.
  public static InterstitialViewModel newInstance(SavedStateHandle savedStateHandle,
      Analytics analytics, InterstitialRepository interstitialRepository,
      LocalizationRepository localizationRepository) {
    return new InterstitialViewModel(savedStateHandle, analytics, interstitialRepository, localizationRepository);
  }
}
