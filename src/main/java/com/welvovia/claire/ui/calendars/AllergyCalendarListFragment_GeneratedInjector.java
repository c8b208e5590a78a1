package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a AllergyCalendarListFragment.
 */
public interface AllergyCalendarListFragment_GeneratedInjector {
  void injectAllergyCalendarListFragment(AllergyCalendarListFragment allergyCalendarListFragment);
}
