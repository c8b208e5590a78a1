/*
 * Fills the fragment's injected fields from three providers. The analytics field lives on
 * BaseFragment, so it is set through that class's static setter. The two preference fields are
 * assigned directly by this class's own static setters. Each injectMembers call asks every
 * provider for a value, so the provider's scope decides whether instances are shared.
 */
package com.welvovia.claire.ui.home;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of DeviceNotReadyFragment, after those of its base classes.
 */
public final class DeviceNotReadyFragment_MembersInjector implements MembersInjector<DeviceNotReadyFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public DeviceNotReadyFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<DeviceNotReadyFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new DeviceNotReadyFragment_MembersInjector(analyticsProvider, userPreferencesProvider, permissionPreferencesProvider);
  }

  @Override
  public void injectMembers(DeviceNotReadyFragment instance) {
    // Reuses BaseFragment_MembersInjector's static setter instead of assigning the base field
    // here.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
  }

  /**
   * Public and static, so code that already holds a value can set the field without a provider, as
   * this class does with BaseFragment's setter.
   */
  public static void injectUserPreferences(DeviceNotReadyFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectPermissionPreferences(DeviceNotReadyFragment instance, PermissionPreferences permissionPreferences) {
    instance.permissionPreferences = permissionPreferences;
  }
}
