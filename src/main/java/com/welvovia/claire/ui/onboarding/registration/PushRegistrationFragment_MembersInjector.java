/*
 * Sets a PushRegistrationFragment's injected dependencies. injectMembers takes one Analytics and
 * one PushPreferences from the providers given at construction. It assigns the Analytics through
 * the base fragment's injector and writes the PushPreferences straight into the fragment's own
 * field.
 */
package com.welvovia.claire.ui.onboarding.registration;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.push.PushPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of PushRegistrationFragment, after those of its base classes.
 */
public final class PushRegistrationFragment_MembersInjector implements MembersInjector<PushRegistrationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  public PushRegistrationFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PushPreferences> pushPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  public static MembersInjector<PushRegistrationFragment> create(Provider<Analytics> analyticsProvider, Provider<PushPreferences> pushPreferencesProvider) {
    return new PushRegistrationFragment_MembersInjector(analyticsProvider, pushPreferencesProvider);
  }

  @Override
  public void injectMembers(PushRegistrationFragment instance) {
    // The inherited field is filled before this class's own field, so the base-class dependency is
    // already set when injectPushPreferences runs.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
  }

  /**
   * Static, so a caller can set the field without building an injector; neither argument is
   * checked for null.
   */
  public static void injectPushPreferences(PushRegistrationFragment instance, PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }
}
