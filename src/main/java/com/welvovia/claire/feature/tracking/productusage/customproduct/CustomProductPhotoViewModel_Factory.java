/*
 * Builds CustomProductPhotoViewModel instances for Dagger from a single ProductUsageRepository
 * provider. Each time get runs, it asks the provider for the repository and passes it to
 * newInstance, which invokes the constructor. Every call therefore produces a separate view model.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct;

import com.welvovia.claire.data.productusage.ProductUsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomProductPhotoViewModel_Factory implements Factory<CustomProductPhotoViewModel> {
  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  public CustomProductPhotoViewModel_Factory(
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
  }

  @Override
  public CustomProductPhotoViewModel get() {
    return newInstance(productUsageRepositoryProvider.get());
  }

  public static CustomProductPhotoViewModel_Factory create(
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    return new CustomProductPhotoViewModel_Factory(productUsageRepositoryProvider);
  }

  /**
   * Used directly when the repository is already in hand; it skips the provider and constructs the
   * view model at once.
   */
  public static CustomProductPhotoViewModel newInstance(
      ProductUsageRepository productUsageRepository) {
    return new CustomProductPhotoViewModel(productUsageRepository);
  }
}
