package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a FertilityCalendarListFragment.
 */
public interface FertilityCalendarListFragment_GeneratedInjector {
  void injectFertilityCalendarListFragment(FertilityCalendarListFragment fertilityCalendarListFragment);
}
