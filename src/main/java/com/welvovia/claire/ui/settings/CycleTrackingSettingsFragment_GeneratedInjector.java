/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method injects
 * dependencies into a CycleTrackingSettingsFragment.
 */
package com.welvovia.claire.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings("deprecation")
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CycleTrackingSettingsFragment_GeneratedInjector {
  void injectCycleTrackingSettingsFragment(
      CycleTrackingSettingsFragment cycleTrackingSettingsFragment);
}
