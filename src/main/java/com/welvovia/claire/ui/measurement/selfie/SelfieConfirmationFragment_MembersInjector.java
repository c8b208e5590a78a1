/*
 * Sets two fields of SelfieConfirmationFragment from two providers. injectMembers pulls one value
 * from each provider, writes analytics through BaseFragment_MembersInjector, then writes
 * measurementPreferences through the static setter.
 */
package com.welvovia.claire.ui.measurement.selfie;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.measurements.MeasurementPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SelfieConfirmationFragment, after those of its base classes.
 */
public final class SelfieConfirmationFragment_MembersInjector implements MembersInjector<SelfieConfirmationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  public SelfieConfirmationFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<MeasurementPreferences> measurementPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
  }

  public static MembersInjector<SelfieConfirmationFragment> create(Provider<Analytics> analyticsProvider, Provider<MeasurementPreferences> measurementPreferencesProvider) {
    return new SelfieConfirmationFragment_MembersInjector(analyticsProvider, measurementPreferencesProvider);
  }

  /**
   * Each call fetches a value from every provider, so whether fragments share instances depends on
   * each provider's scoping.
   */
  @Override
  public void injectMembers(SelfieConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
  }

  /**
   * Static so it can also be called on its own; it writes the field directly, so the field must be
   * visible in this package.
   */
  public static void injectMeasurementPreferences(SelfieConfirmationFragment instance, MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }
}
