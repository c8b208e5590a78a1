/*
 * Fills a SignUpPersonalInformationFragment's injected fields: the analytics field declared on the
 * base fragment is set through BaseFragment_MembersInjector, and the user preferences field is
 * assigned directly. Both values come from providers handed to the constructor or to create, and
 * injectUserPreferences can also set that single field on its own.
 */
package com.welvovia.claire.ui.onboarding.signup;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SignUpPersonalInformationFragment, after those of its base classes.
 */
public final class SignUpPersonalInformationFragment_MembersInjector implements MembersInjector<SignUpPersonalInformationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SignUpPersonalInformationFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SignUpPersonalInformationFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new SignUpPersonalInformationFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SignUpPersonalInformationFragment instance) {
    // The base-class field goes first, then this fragment's own field, each taken fresh from its
    // provider on this call.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SignUpPersonalInformationFragment instance, UserPreferences userPreferences) {
    // A direct field write from the same package, so the field cannot be private to the fragment.
    instance.userPreferences = userPreferences;
  }
}
