/*
 * Fills the permission and device preference fields of SetupWifiConnectionFragment from two
 * providers. injectMembers fetches a value from each provider at call time, permission first and
 * then device, and passes it to the static setters. Those setters can also be called on their own.
 */
package com.welvovia.claire.ui.wificonnect;

import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.data.device.DevicePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SetupWifiConnectionFragment.
 */
public final class SetupWifiConnectionFragment_MembersInjector implements MembersInjector<SetupWifiConnectionFragment> {
  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  public SetupWifiConnectionFragment_MembersInjector(Provider<PermissionPreferences> permissionPreferencesProvider, Provider<DevicePreferences> devicePreferencesProvider) {
    this.permissionPreferencesProvider = permissionPreferencesProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  /**
   * Factory with the same effect as the public constructor.
   */
  public static MembersInjector<SetupWifiConnectionFragment> create(Provider<PermissionPreferences> permissionPreferencesProvider, Provider<DevicePreferences> devicePreferencesProvider) {
    return new SetupWifiConnectionFragment_MembersInjector(permissionPreferencesProvider, devicePreferencesProvider);
  }

  @Override
  public void injectMembers(SetupWifiConnectionFragment instance) {
    // Provider.get runs once per injection, so whether each call sees a fresh or shared instance
    // depends on the binding's scope.
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
    injectDevicePreferences(instance, devicePreferencesProvider.get());
  }

  public static void injectPermissionPreferences(SetupWifiConnectionFragment instance, PermissionPreferences permissionPreferences) {
    // Writes the field directly, so the field must be visible from this package.
    instance.permissionPreferences = permissionPreferences;
  }

  public static void injectDevicePreferences(SetupWifiConnectionFragment instance, DevicePreferences devicePreferences) {
    instance.devicePreferences = devicePreferences;
  }
}
