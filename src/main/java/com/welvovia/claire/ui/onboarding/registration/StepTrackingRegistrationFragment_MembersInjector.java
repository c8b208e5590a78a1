/*
 * Injects a StepTrackingRegistrationFragment. injectMembers gets an Analytics, a PushPreferences
 * and a UserPreferences from the three providers held since construction, and assigns them in that
 * order. The first goes through BaseFragment's injector and the other two through this class's
 * static setters. The static create and setter methods let the same work happen without keeping an
 * injector instance.
 */
package com.welvovia.claire.ui.onboarding.registration;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of StepTrackingRegistrationFragment, after those of its base classes.
 */
public final class StepTrackingRegistrationFragment_MembersInjector implements MembersInjector<StepTrackingRegistrationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public StepTrackingRegistrationFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<StepTrackingRegistrationFragment> create(Provider<Analytics> analyticsProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new StepTrackingRegistrationFragment_MembersInjector(analyticsProvider, pushPreferencesProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(StepTrackingRegistrationFragment instance) {
    // The base-class field is set first, then this class's fields in declaration order; each call
    // asks every provider again.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectPushPreferences(StepTrackingRegistrationFragment instance, PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }

  /**
   * Writes straight into the fragment's field with no null check, so a null provider result is
   * stored as is.
   */
  public static void injectUserPreferences(StepTrackingRegistrationFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
