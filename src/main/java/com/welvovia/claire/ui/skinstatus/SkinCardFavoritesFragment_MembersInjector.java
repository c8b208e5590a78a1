/*
 * Keeps one provider per dependency and, on each injectMembers call, takes a value from every
 * provider and writes it straight into the fragment's fields. Building the injector fetches
 * nothing. The public static setter lets a caller set a single field without a provider.
 */
package com.welvovia.claire.ui.skinstatus;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SkinCardFavoritesFragment, after those of its base classes.
 */
public final class SkinCardFavoritesFragment_MembersInjector implements MembersInjector<SkinCardFavoritesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public SkinCardFavoritesFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  public static MembersInjector<SkinCardFavoritesFragment> create(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new SkinCardFavoritesFragment_MembersInjector(analyticsProvider, localizationRepositoryProvider);
  }

  @Override
  public void injectMembers(SkinCardFavoritesFragment instance) {
    // Analytics is a BaseFragment field, so BaseFragment_MembersInjector writes it; the
    // localization repository then goes in through this class's own static setter.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
  }

  public static void injectLocalizationRepository(SkinCardFavoritesFragment instance, LocalizationRepository localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }
}
