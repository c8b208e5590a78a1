/*
 * Assigns CreateSelfieFragment's injected fields from three providers, walking its class chain
 * from the top. Analytics goes through the base fragment's injector, PermissionPreferences through
 * the camera fragment's injector, and MeasurementPreferences onto CreateSelfieFragment itself.
 */
package com.welvovia.claire.ui.measurement.selfie;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.ui.camera.CameraFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of CreateSelfieFragment, after those of its base classes.
 */
public final class CreateSelfieFragment_MembersInjector implements MembersInjector<CreateSelfieFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers.
   */
  public CreateSelfieFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PermissionPreferences> permissionPreferencesProvider, Provider<MeasurementPreferences> measurementPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
  }

  public static MembersInjector<CreateSelfieFragment> create(Provider<Analytics> analyticsProvider, Provider<PermissionPreferences> permissionPreferencesProvider, Provider<MeasurementPreferences> measurementPreferencesProvider) {
    return new CreateSelfieFragment_MembersInjector(analyticsProvider, permissionPreferencesProvider, measurementPreferencesProvider);
  }

  @Override
  public void injectMembers(CreateSelfieFragment instance) {
    // Inherited fields are set before the subclass's own, reusing each ancestor's static setter
    // rather than repeating its assignments here.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Each get() asks the provider again; sharing across fragments depends on the provider's
    // scope.
    CameraFragment_MembersInjector.injectPermissionPreferences(instance, permissionPreferencesProvider.get());
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
  }

  /**
   * Static, so a caller holding a MeasurementPreferences can set the field without a provider; it
   * writes the field directly.
   */
  public static void injectMeasurementPreferences(CreateSelfieFragment instance, MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }
}
