/*
 * Declares the one method through which a ProductCalendarListFragment gets its fields filled.
 */
package com.welvovia.claire.ui.calendars;

public interface ProductCalendarListFragment_GeneratedInjector {
  void injectProductCalendarListFragment(ProductCalendarListFragment ProductCalendarListFragment);
}
