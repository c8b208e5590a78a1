/*
 * Fills a SkinCardHistoryTabFragment from three providers. The constructor and create only keep
 * the providers. injectMembers pulls one value from each at call time and assigns it directly to
 * the matching field: analytics through BaseFragment_MembersInjector, then the localization
 * repository and user preferences through the static setters below.
 */
package com.welvovia.claire.ui.skinstatus;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SkinCardHistoryTabFragment, after those of its base classes.
 */
public final class SkinCardHistoryTabFragment_MembersInjector implements MembersInjector<SkinCardHistoryTabFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SkinCardHistoryTabFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SkinCardHistoryTabFragment> create(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new SkinCardHistoryTabFragment_MembersInjector(analyticsProvider, localizationRepositoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SkinCardHistoryTabFragment instance) {
    // Values are taken when this runs, not when the injector is built, so each provider's binding
    // decides whether repeated injections share one object.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * A direct field write, which needs the fragment's field to be accessible from this package.
   * Because the method is public and static, a caller can set this one field on its own.
   */
  public static void injectLocalizationRepository(SkinCardHistoryTabFragment instance, LocalizationRepository localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }

  public static void injectUserPreferences(SkinCardHistoryTabFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
