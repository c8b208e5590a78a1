/*
 * Dagger members injector for RegisterDeviceEntryFragment. It holds one provider per injected
 * field, and injectMembers pulls a value from each provider and writes it into the fragment. The
 * base class's analytics field is filled first, through BaseFragment_MembersInjector, and the
 * fragment's own user preferences second.
 */
package com.welvovia.claire.ui.registerdevice;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RegisterDeviceEntryFragment, after those of its base classes.
 */
public final class RegisterDeviceEntryFragment_MembersInjector implements MembersInjector<RegisterDeviceEntryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public RegisterDeviceEntryFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Factory entry point; each call returns a new injector bound to the given providers.
   */
  public static MembersInjector<RegisterDeviceEntryFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new RegisterDeviceEntryFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(RegisterDeviceEntryFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so a caller can set the field without an injector instance. It writes the field
   * directly, so the field must be visible from this package.
   */
  public static void injectUserPreferences(RegisterDeviceEntryFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
