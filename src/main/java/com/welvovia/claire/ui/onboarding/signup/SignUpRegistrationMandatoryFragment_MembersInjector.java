/*
 * Fills a SignUpRegistrationMandatoryFragment's injected fields from two providers kept from
 * construction. injectMembers sets the base fragment's analytics field through
 * BaseFragment_MembersInjector, then assigns the user preferences field on the fragment itself;
 * the static injectUserPreferences does only that second step and can be called without an
 * injector instance.
 */
package com.welvovia.claire.ui.onboarding.signup;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SignUpRegistrationMandatoryFragment, after those of its base classes.
 */
public final class SignUpRegistrationMandatoryFragment_MembersInjector implements MembersInjector<SignUpRegistrationMandatoryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SignUpRegistrationMandatoryFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SignUpRegistrationMandatoryFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new SignUpRegistrationMandatoryFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SignUpRegistrationMandatoryFragment instance) {
    // Each injectMembers call asks both providers with get, so what is injected depends on how
    // those providers were bound.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SignUpRegistrationMandatoryFragment instance, UserPreferences userPreferences) {
    // The field is written directly from this package, which the fragment's declaration has to
    // allow.
    instance.userPreferences = userPreferences;
  }
}
