/*
 * Fills a StepTrackingGoalRegistrationFragment's injected fields. injectMembers takes an Analytics
 * and a PushPreferences from the providers passed to the constructor. It writes the first through
 * BaseFragment's injector and the second into this fragment's own field.
 */
package com.welvovia.claire.ui.onboarding.registration;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.push.PushPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of StepTrackingGoalRegistrationFragment, after those of its base classes.
 */
public final class StepTrackingGoalRegistrationFragment_MembersInjector implements MembersInjector<StepTrackingGoalRegistrationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  public StepTrackingGoalRegistrationFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PushPreferences> pushPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  public static MembersInjector<StepTrackingGoalRegistrationFragment> create(Provider<Analytics> analyticsProvider, Provider<PushPreferences> pushPreferencesProvider) {
    return new StepTrackingGoalRegistrationFragment_MembersInjector(analyticsProvider, pushPreferencesProvider);
  }

  @Override
  public void injectMembers(StepTrackingGoalRegistrationFragment instance) {
    // The inherited field goes first, so base-class dependencies exist before the subclass field
    // is set; every call asks both providers again.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
  }

  /**
   * Lets a caller assign the field directly, without an injector instance.
   */
  public static void injectPushPreferences(StepTrackingGoalRegistrationFragment instance, PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }
}
