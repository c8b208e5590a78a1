/*
 * Declares the one method through which a SleepQualityCalendarListFragment gets its fields filled.
 */
package com.welvovia.claire.ui.calendars;

public interface SleepQualityCalendarListFragment_GeneratedInjector {
  void injectSleepQualityCalendarListFragment(
      SleepQualityCalendarListFragment SleepQualityCalendarListFragment);
}
