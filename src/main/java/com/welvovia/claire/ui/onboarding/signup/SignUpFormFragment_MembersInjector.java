/*
 * Fills SignUpFormFragment's fields: the analytics field through BaseFragment's own injector, then
 * userPreferences here. Each injectMembers call asks both providers again, so their scoping
 * decides whether instances are shared.
 */
package com.welvovia.claire.ui.onboarding.signup;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SignUpFormFragment, after those of its base classes.
 */
public final class SignUpFormFragment_MembersInjector implements MembersInjector<SignUpFormFragment> {
  /**
   * Providers are held rather than resolved once, so values come from get() at each injection.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SignUpFormFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SignUpFormFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new SignUpFormFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SignUpFormFragment instance) {
    // Base-class field first, then the subclass field, following the class hierarchy.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SignUpFormFragment instance, UserPreferences userPreferences) {
    // Assigned directly, so the field must be visible from this package.
    instance.userPreferences = userPreferences;
  }
}
