package com.welvovia.claire.ui.drawer;

/**
 * Entry point the fragment component implements to inject a BadgeExplanationDialogFragment.
 */
public interface BadgeExplanationDialogFragment_GeneratedInjector {
  void injectBadgeExplanationDialogFragment(BadgeExplanationDialogFragment badgeExplanationDialogFragment);
}
