package com.welvovia.claire.ui.home;

/**
 * Entry point the fragment component implements to inject a StudyConsentFragment.
 */
public interface StudyConsentFragment_GeneratedInjector {
  void injectStudyConsentFragment(StudyConsentFragment studyConsentFragment);
}
