/*
 * Fills FirmwareUpdateFailedFragment's injected fields in a fixed order: the inherited Analytics
 * field through BaseFragment_MembersInjector, then its own UserPreferences and
 * PermissionPreferences. The three providers are kept from the constructor or create, and each is
 * asked for one value per injectMembers call. The static setters for the two own fields assign a
 * given value directly and can be called without providers.
 */
package com.welvovia.claire.ui.firmwareupdate;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of FirmwareUpdateFailedFragment, after those of its base classes.
 */
public final class FirmwareUpdateFailedFragment_MembersInjector implements MembersInjector<FirmwareUpdateFailedFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Only consulted inside injectMembers; the constructor just stores it.
   */
  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public FirmwareUpdateFailedFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  public static MembersInjector<FirmwareUpdateFailedFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new FirmwareUpdateFailedFragment_MembersInjector(analyticsProvider, userPreferencesProvider, permissionPreferencesProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateFailedFragment instance) {
    // The inherited field is set before the subclass's own two fields. The three calls run in
    // sequence, so a provider that throws leaves every later field unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
  }

  public static void injectUserPreferences(FirmwareUpdateFailedFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectPermissionPreferences(FirmwareUpdateFailedFragment instance, PermissionPreferences permissionPreferences) {
    // Direct assignment, so the field must remain non-private in FirmwareUpdateFailedFragment.
    instance.permissionPreferences = permissionPreferences;
  }
}
