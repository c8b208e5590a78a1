/*
 * Keeps one provider for each dependency. Each injectMembers call takes a value from both
 * providers and writes them into the fragment. The static injectPermissionPreferences can also be
 * used alone, with a value that the caller supplies.
 */
package com.welvovia.claire.ui.barcodescanner;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics field of the base fragment, then the scanner's own permissionPreferences.
 */
public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public ScannerFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  /**
   * Works the same as the constructor, but the declared return type is the MembersInjector
   * interface.
   */
  public static MembersInjector<ScannerFragment> create(Provider<Analytics> analyticsProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new ScannerFragment_MembersInjector(analyticsProvider, permissionPreferencesProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    // Each injection calls get() on both providers again; whether that yields new objects depends
    // on how the bindings are scoped.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectPermissionPreferences(ScannerFragment instance, PermissionPreferences permissionPreferences) {
    instance.permissionPreferences = permissionPreferences;
  }
}
