/*
 * Each data object is a singleton holding one fixed route string. Every step route is prefixed
 * with the Root route, onboarding, plus a slash, so the steps read as paths under the graph.
 * Because the class is sealed, a when over OnboardingNavItem can be exhaustive.
 */
package com.welvovia.claire.feature.onboarding.navigation

/**
 * Routes of the Compose onboarding graph that the all-Compose host in ui/main registers through
 * onboardingGraph; Root is the route of the nested graph itself.
 */
sealed class OnboardingNavItem(val route: String) {
    /**
     * Root names the nested graph, not a screen; navigating to it enters the graph at that graph's
     * start destination.
     */
    data object Root : OnboardingNavItem("onboarding")
    data object Welcome : OnboardingNavItem("onboarding/welcome")
    data object GuestUserInfo : OnboardingNavItem("onboarding/guestUserInfo")
    data object InvitationCode : OnboardingNavItem("onboarding/invitationCode")
    data object VolunteerCode : OnboardingNavItem("onboarding/volunteerCode")
    data object SignUpConsent : OnboardingNavItem("onboarding/signUpConsent")
    data object SignUpForm : OnboardingNavItem("onboarding/signUpForm")
    data object SignUpPersonalInfo : OnboardingNavItem("onboarding/signUpPersonalInfo")
    data object SignIn : OnboardingNavItem("onboarding/signIn")
    data object ResetPassword : OnboardingNavItem("onboarding/resetPassword")
    data object Birthday : OnboardingNavItem("onboarding/birthday")
    data object Height : OnboardingNavItem("onboarding/height")
    data object Weight : OnboardingNavItem("onboarding/weight")
    data object LocationPermission : OnboardingNavItem("onboarding/locationPermission")
    data object StepsPermission : OnboardingNavItem("onboarding/stepsPermission")
    data object StepsGoal : OnboardingNavItem("onboarding/stepsGoal")
    data object FitbitPermission : OnboardingNavItem("onboarding/fitbitPermission")
    data object PushPermission : OnboardingNavItem("onboarding/pushPermission")
}
