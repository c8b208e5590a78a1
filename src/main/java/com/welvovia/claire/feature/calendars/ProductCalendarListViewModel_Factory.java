/*
 * Builds ProductCalendarListViewModel instances for Dagger from an Analytics provider and a
 * ProductUsageRepository provider. Each get() resolves both providers and passes the results to
 * the static newInstance, which calls the constructor. create() lets a component build the factory
 * from its own providers.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.productusage.ProductUsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCalendarListViewModel_Factory implements Factory<ProductCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  public ProductCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
  }

  @Override
  public ProductCalendarListViewModel get() {
    // Each call asks both providers again. Whether view models share one repository instance
    // therefore depends on the scope of the binding behind the provider, not on this factory.
    return newInstance(analyticsProvider.get(), productUsageRepositoryProvider.get());
  }

  public static ProductCalendarListViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    return new ProductCalendarListViewModel_Factory(analyticsProvider, productUsageRepositoryProvider);
  }

  public static ProductCalendarListViewModel newInstance(Analytics analytics,
      ProductUsageRepository productUsageRepository) {
    return new ProductCalendarListViewModel(analytics, productUsageRepository);
  }
}
