/*
 * Takes an Analytics provider and a UserPreferences provider. On each injectMembers call it
 * fetches one value from each and assigns it to the fragment.
 */
package com.welvovia.claire.ui.wificonnect;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SetupWifiErrorFragment, after those of its base classes.
 */
public final class SetupWifiErrorFragment_MembersInjector implements MembersInjector<SetupWifiErrorFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SetupWifiErrorFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Factory equivalent to the constructor.
   */
  public static MembersInjector<SetupWifiErrorFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new SetupWifiErrorFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SetupWifiErrorFragment instance) {
    // Analytics goes through BaseFragment_MembersInjector, the setter for the base class's field,
    // before the fragment's own field is set.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SetupWifiErrorFragment instance, UserPreferences userPreferences) {
    // A direct field write, which needs the field to be visible from this package.
    instance.userPreferences = userPreferences;
  }
}
