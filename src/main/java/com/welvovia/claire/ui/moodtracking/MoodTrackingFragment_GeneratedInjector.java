package com.welvovia.claire.ui.moodtracking;

/**
 * Entry point the fragment component implements to inject a MoodTrackingFragment.
 */
public interface MoodTrackingFragment_GeneratedInjector {
  void injectMoodTrackingFragment(MoodTrackingFragment moodTrackingFragment);
}
