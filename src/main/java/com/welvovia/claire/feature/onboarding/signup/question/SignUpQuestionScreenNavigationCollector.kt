/*
 * Adapts a plain callback to FlowCollector so a flow of onboarding navigation items is handed to
 * it one item at a time.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import com.welvovia.claire.feature.onboarding.navigation.OnboardingNavItem
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each navigation event to [onNavigationEvent]. */
internal class SignUpQuestionScreenNavigationCollector(
    private val onNavigationEvent: Function1<OnboardingNavItem, Unit>,
) : FlowCollector<OnboardingNavItem> {

    /**
     * The callback runs synchronously, so emit returns only after it finishes.
     */
    override suspend fun emit(value: OnboardingNavItem) {
        onNavigationEvent.invoke(value)
    }
}
