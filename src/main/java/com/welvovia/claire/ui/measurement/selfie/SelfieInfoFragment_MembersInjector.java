/*
 * Sets four fields of SelfieInfoFragment from four providers. injectMembers sets analytics through
 * BaseFragment_MembersInjector first, then user, measurement and permission preferences through
 * this class's static setters. It calls get() on each provider once per injection.
 */
package com.welvovia.claire.ui.measurement.selfie;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.measurements.MeasurementPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SelfieInfoFragment, after those of its base classes.
 */
public final class SelfieInfoFragment_MembersInjector implements MembersInjector<SelfieInfoFragment> {
  /**
   * Analytics is written through the base injector, but its provider is held here like the others.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public SelfieInfoFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<MeasurementPreferences> measurementPreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  /**
   * Static factory equivalent to the constructor, with parameters in the same order.
   */
  public static MembersInjector<SelfieInfoFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider, Provider<MeasurementPreferences> measurementPreferencesProvider, Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new SelfieInfoFragment_MembersInjector(analyticsProvider, userPreferencesProvider, measurementPreferencesProvider, permissionPreferencesProvider);
  }

  @Override
  public void injectMembers(SelfieInfoFragment instance) {
    // The order of these four calls fixes the order in which providers are asked for values; a
    // provider that throws leaves the later fields unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
  }

  /**
   * Each static setter assigns one field directly and can be used without a MembersInjector
   * instance; the fields must be reachable from this package.
   */
  public static void injectUserPreferences(SelfieInfoFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectMeasurementPreferences(SelfieInfoFragment instance, MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }

  public static void injectPermissionPreferences(SelfieInfoFragment instance, PermissionPreferences permissionPreferences) {
    instance.permissionPreferences = permissionPreferences;
  }
}
