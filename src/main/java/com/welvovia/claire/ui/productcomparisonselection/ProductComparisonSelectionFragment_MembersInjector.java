/*
 * Fills a ProductComparisonSelectionFragment's injected fields from two providers given at
 * construction. The analytics field declared on the base fragment is set through
 * BaseFragment_MembersInjector, and the localization repository is assigned straight to the
 * fragment's own field. The static create and injectLocalizationRepository let callers build the
 * injector or set that single field without an instance of it.
 */
package com.welvovia.claire.ui.productcomparisonselection;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ProductComparisonSelectionFragment, after those of its base classes.
 */
public final class ProductComparisonSelectionFragment_MembersInjector implements MembersInjector<ProductComparisonSelectionFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public ProductComparisonSelectionFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  public static MembersInjector<ProductComparisonSelectionFragment> create(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new ProductComparisonSelectionFragment_MembersInjector(analyticsProvider, localizationRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductComparisonSelectionFragment instance) {
    // Base-class field first, then the fragment's own; each injectMembers call asks both providers
    // with get again.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
  }

  public static void injectLocalizationRepository(ProductComparisonSelectionFragment instance, LocalizationRepository localizationRepository) {
    // A plain field write from this package, so the fragment's field must be visible here; nothing
    // checks the value for null.
    instance.localizationRepository = localizationRepository;
  }
}
