/*
 * Builds CompareProductSelectionViewModel from a localization repository provider and a product
 * usage repository provider. The providers are stored when the factory is constructed. Only get
 * asks them for repositories, once each per call, and passes both through newInstance to the view
 * model constructor. create wraps providers in a new factory, while newInstance serves callers
 * that already hold the repositories.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct;

import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareProductSelectionViewModel_Factory implements Factory<CompareProductSelectionViewModel> {
  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  public CompareProductSelectionViewModel_Factory(
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
  }

  @Override
  public CompareProductSelectionViewModel get() {
    return newInstance(localizationRepositoryProvider.get(), productUsageRepositoryProvider.get());
  }

  public static CompareProductSelectionViewModel_Factory create(
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    return new CompareProductSelectionViewModel_Factory(localizationRepositoryProvider, productUsageRepositoryProvider);
  }

  public static CompareProductSelectionViewModel newInstance(
      LocalizationRepository localizationRepository,
      ProductUsageRepository productUsageRepository) {
    // Localization comes first and product usage second, matching the constructor.
    return new CompareProductSelectionViewModel(localizationRepository, productUsageRepository);
  }
}
