package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a OvulationCalendarListFragment.
 */
public interface OvulationCalendarListFragment_GeneratedInjector {
  void injectOvulationCalendarListFragment(OvulationCalendarListFragment ovulationCalendarListFragment);
}
