/*
 * Builds CustomProductDetailsViewModel instances for Dagger from three providers: a
 * SavedStateHandle, Analytics and a ProductUsageRepository. The static create method wraps the
 * providers in a factory. On each call, get asks every provider for its dependency and passes the
 * results to newInstance, which calls the constructor directly. Every get call yields a new view
 * model, and the factory itself holds no view model.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct;

import androidx.lifecycle.SavedStateHandle;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.productusage.ProductUsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomProductDetailsViewModel_Factory implements Factory<CustomProductDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  public CustomProductDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
  }

  @Override
  public CustomProductDetailsViewModel get() {
    // Providers are queried when get runs, not when the factory is built, so each view model
    // receives whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), productUsageRepositoryProvider.get());
  }

  public static CustomProductDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    return new CustomProductDetailsViewModel_Factory(savedStateHandleProvider, analyticsProvider, productUsageRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies;
   * arguments go to the constructor unchanged.
   */
  public static CustomProductDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      Analytics analytics, ProductUsageRepository productUsageRepository) {
    return new CustomProductDetailsViewModel(savedStateHandle, analytics, productUsageRepository);
  }
}
