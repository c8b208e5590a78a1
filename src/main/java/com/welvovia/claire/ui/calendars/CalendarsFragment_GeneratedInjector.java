package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a CalendarsFragment.
 */
public interface CalendarsFragment_GeneratedInjector {
  void injectCalendarsFragment(CalendarsFragment calendarsFragment);
}
