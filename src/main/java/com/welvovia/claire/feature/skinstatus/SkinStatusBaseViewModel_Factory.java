/*
 * Builds SkinStatusBaseViewModel objects for Dagger from an OvulationRepository and a
 * ProductUsageRepository. Each get() call pulls one value from each stored provider and hands
 * both, in constructor order, to newInstance, which calls the view model's constructor. create()
 * just wraps the two providers in a new factory, so nothing is fetched until get() runs.
 */
package com.welvovia.claire.feature.skinstatus;

import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinStatusBaseViewModel_Factory implements Factory<SkinStatusBaseViewModel> {
  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  private final Provider<ProductUsageRepository> productUsageRepositoryProvider;

  public SkinStatusBaseViewModel_Factory(
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
    this.productUsageRepositoryProvider = productUsageRepositoryProvider;
  }

  @Override
  public SkinStatusBaseViewModel get() {
    // The ovulation provider is called before the product-usage provider on every call, matching
    // the constructor's parameter order.
    return newInstance(ovulationRepositoryProvider.get(), productUsageRepositoryProvider.get());
  }

  public static SkinStatusBaseViewModel_Factory create(
      Provider<OvulationRepository> ovulationRepositoryProvider,
      Provider<ProductUsageRepository> productUsageRepositoryProvider) {
    return new SkinStatusBaseViewModel_Factory(ovulationRepositoryProvider, productUsageRepositoryProvider);
  }

  public static SkinStatusBaseViewModel newInstance(OvulationRepository ovulationRepository,
      ProductUsageRepository productUsageRepository) {
    return new SkinStatusBaseViewModel(ovulationRepository, productUsageRepository);
  }
}
