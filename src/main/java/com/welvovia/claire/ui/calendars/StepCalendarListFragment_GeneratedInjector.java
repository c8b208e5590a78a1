/*
 * Declares the one method through which a StepCalendarListFragment gets its fields filled.
 */
package com.welvovia.claire.ui.calendars;

public interface StepCalendarListFragment_GeneratedInjector {
  void injectStepCalendarListFragment(StepCalendarListFragment StepCalendarListFragment);
}
