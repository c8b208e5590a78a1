package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a InvitationCodeFragment.
 */
public interface InvitationCodeFragment_GeneratedInjector {
  void injectInvitationCodeFragment(InvitationCodeFragment invitationCodeFragment);
}
