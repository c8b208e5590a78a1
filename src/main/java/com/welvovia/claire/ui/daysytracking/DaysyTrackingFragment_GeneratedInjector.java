/*
 * Declares the one method through which a DaysyTrackingFragment gets its fields filled.
 */
package com.welvovia.claire.ui.daysytracking;

public interface DaysyTrackingFragment_GeneratedInjector {
  void injectDaysyTrackingFragment(DaysyTrackingFragment DaysyTrackingFragment);
}
