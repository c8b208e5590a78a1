package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a MeasurementCalendarListFragment.
 */
public interface MeasurementCalendarListFragment_GeneratedInjector {
  void injectMeasurementCalendarListFragment(MeasurementCalendarListFragment measurementCalendarListFragment);
}
