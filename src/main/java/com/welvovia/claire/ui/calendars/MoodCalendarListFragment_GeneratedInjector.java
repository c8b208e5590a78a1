package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a MoodCalendarListFragment.
 */
public interface MoodCalendarListFragment_GeneratedInjector {
  void injectMoodCalendarListFragment(MoodCalendarListFragment moodCalendarListFragment);
}
