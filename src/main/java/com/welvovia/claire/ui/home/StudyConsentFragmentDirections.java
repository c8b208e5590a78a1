/*
 * Provides the study consent screen's two navigation actions, one back to itself and one to the
 * home fragment. Each wraps only an action id and carries no arguments.
 */
package com.welvovia.claire.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class StudyConsentFragmentDirections {
  /**
   * Private, because the class only holds static factories.
   */
  private StudyConsentFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionStudyConsentFragmentSelf() {
    return new ActionOnlyNavDirections(R.id.action_studyConsentFragment_self);
  }

  @NonNull
  public static NavDirections actionStudyConsentFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_studyConsentFragment_to_homeFragment);
  }

}
