/*
 * Static factories for navigation actions from the provide-account screen, each producing
 * NavDirections with an action id and no arguments.
 */
package com.welvovia.claire.ui.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.OnboardingDirections;
import com.welvovia.claire.R;

public class ProvideAccountFragmentDirections {
  private ProvideAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProvideAccountFragmentToInvitationCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_provideAccountFragment_to_invitationCodeFragment);
  }

  @NonNull
  public static NavDirections actionProvideAccountFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_provideAccountFragment_to_signInFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSignInFragment() {
    // Delegates to OnboardingDirections, so this screen offers the global sign-in action with the
    // same result as calling it there.
    return OnboardingDirections.actionGlobalSignInFragment();
  }

}
