/*
 * Declares the one method through which a SleepLengthCalendarListFragment gets its fields filled.
 */
package com.welvovia.claire.ui.calendars;

public interface SleepLengthCalendarListFragment_GeneratedInjector {
  void injectSleepLengthCalendarListFragment(
      SleepLengthCalendarListFragment SleepLengthCalendarListFragment);
}
