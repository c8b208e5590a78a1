/*
 * Fills SignInProcessFragment's injected fields from three providers. The analytics field is set
 * through BaseFragment_MembersInjector, and the two preference fields through this class's own
 * static setters. Each injectMembers call takes a fresh get() from every provider, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.welvovia.claire.ui.onboarding.signin;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SignInProcessFragment, after those of its base classes.
 */
public final class SignInProcessFragment_MembersInjector implements MembersInjector<SignInProcessFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SignInProcessFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<PushPreferences> pushPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  public static MembersInjector<SignInProcessFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<PushPreferences> pushPreferencesProvider) {
    return new SignInProcessFragment_MembersInjector(analyticsProvider, userPreferencesProvider, pushPreferencesProvider);
  }

  @Override
  public void injectMembers(SignInProcessFragment instance) {
    // The base class's field is set first, before the fragment's own fields.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; callers that
   * already hold a value can use these setters without going through a provider.
   */
  public static void injectUserPreferences(SignInProcessFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectPushPreferences(SignInProcessFragment instance, PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }
}
