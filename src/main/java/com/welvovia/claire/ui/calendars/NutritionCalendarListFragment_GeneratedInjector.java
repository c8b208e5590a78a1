package com.welvovia.claire.ui.calendars;

/**
 * Entry point the fragment component implements to inject a NutritionCalendarListFragment.
 */
public interface NutritionCalendarListFragment_GeneratedInjector {
  void injectNutritionCalendarListFragment(NutritionCalendarListFragment nutritionCalendarListFragment);
}
