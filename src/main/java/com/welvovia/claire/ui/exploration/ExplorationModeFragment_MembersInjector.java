/*
 * Sets ExplorationModeFragment's fields. It starts with the Analytics field inherited from
 * BaseFragment, delegated to BaseFragment_MembersInjector, and then sets its own UserPreferences
 * field. Both providers are stored at construction and read once per injectMembers call.
 */
package com.welvovia.claire.ui.exploration;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ExplorationModeFragment, after those of its base classes.
 */
public final class ExplorationModeFragment_MembersInjector implements MembersInjector<ExplorationModeFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ExplorationModeFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ExplorationModeFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new ExplorationModeFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(ExplorationModeFragment instance) {
    // The base-class field comes first, so the inherited one is already in place by the time the
    // subclass field is set.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(ExplorationModeFragment instance, UserPreferences userPreferences) {
    // Sets only the subclass field; calling it alone leaves Analytics unset.
    instance.userPreferences = userPreferences;
  }
}
