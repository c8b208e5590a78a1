/*
 * Fills the two injected fields of a study consent fragment from providers held since
 * construction. A component gets an instance through create. Each injectMembers call then asks
 * both providers for a value at that moment and stores it: analytics through the base class's
 * injector, and the localization repository through the static helper.
 */
package com.welvovia.claire.ui.home;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of StudyConsentFragment, after those of its base classes.
 */
public final class StudyConsentFragment_MembersInjector implements MembersInjector<StudyConsentFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public StudyConsentFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  public static MembersInjector<StudyConsentFragment> create(Provider<Analytics> analyticsProvider, Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new StudyConsentFragment_MembersInjector(analyticsProvider, localizationRepositoryProvider);
  }

  @Override
  public void injectMembers(StudyConsentFragment instance) {
    // The base class's field is filled before the subclass's own, following the class hierarchy.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectLocalizationRepository(instance, localizationRepositoryProvider.get());
  }

  /**
   * Static, so other generated code can set the field without an injector instance. The field it
   * assigns directly cannot be private for this to compile.
   */
  public static void injectLocalizationRepository(StudyConsentFragment instance, LocalizationRepository localizationRepository) {
    instance.localizationRepository = localizationRepository;
  }
}
