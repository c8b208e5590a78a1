/*
 * Fills a CameraFragment's analytics and permission preferences following Dagger's MembersInjector
 * contract. The analytics value is written through BaseFragment_MembersInjector's static setter.
 * That only compiles if CameraFragment is a subtype of the type that setter accepts. The
 * permission preferences go through this class's own static setter.
 */
package com.welvovia.claire.ui.camera;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public CameraFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  public static MembersInjector<CameraFragment> create(Provider<Analytics> analyticsProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new CameraFragment_MembersInjector(analyticsProvider, permissionPreferencesProvider);
  }

  /**
   * The inherited analytics field is filled before the fragment's own field. Both providers are
   * asked again on each call.
   */
  @Override
  public void injectMembers(CameraFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
  }

  /**
   * The fragment's field is assigned directly, so it must stay visible to this package.
   */
  public static void injectPermissionPreferences(CameraFragment instance,
      PermissionPreferences permissionPreferences) {
    instance.permissionPreferences = permissionPreferences;
  }
}
