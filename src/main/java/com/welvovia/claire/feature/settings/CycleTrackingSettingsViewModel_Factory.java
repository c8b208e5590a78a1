/*
 * Supplies CycleTrackingSettingsViewModel objects to the dependency graph. The constructor keeps
 * one Provider for Analytics and one for OvulationRepository. Each get() pulls a value from both
 * and hands them to newInstance, which runs the view model constructor. create wraps given
 * providers in a new factory, and newInstance serves callers that already hold both dependencies.
 */
package com.welvovia.claire.feature.settings;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.ovulation.OvulationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CycleTrackingSettingsViewModel_Factory implements Factory<CycleTrackingSettingsViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OvulationRepository> ovulationRepositoryProvider;

  public CycleTrackingSettingsViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ovulationRepositoryProvider = ovulationRepositoryProvider;
  }

  @Override
  public CycleTrackingSettingsViewModel get() {
    // Java evaluates the two provider reads left to right, and newInstance always calls new, so
    // every get() returns a separate view model.
    return newInstance(analyticsProvider.get(), ovulationRepositoryProvider.get());
  }

  public static CycleTrackingSettingsViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<OvulationRepository> ovulationRepositoryProvider) {
    return new CycleTrackingSettingsViewModel_Factory(analyticsProvider, ovulationRepositoryProvider);
  }

  /**
   * Arguments are positional, but the two types differ, so passing them in the wrong order fails
   * to compile.
   */
  public static CycleTrackingSettingsViewModel newInstance(Analytics analytics,
      OvulationRepository ovulationRepository) {
    return new CycleTrackingSettingsViewModel(analytics, ovulationRepository);
  }
}
