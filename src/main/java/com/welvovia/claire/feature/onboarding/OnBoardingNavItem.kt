/*
 * Lists the onboarding destinations as singleton objects, each carrying its own route string.
 * Because the class is sealed, a when over these destinations can be exhaustive.
 */
package com.welvovia.claire.feature.onboarding

/**
 * route is a var, so reassigning it on one object changes it for every user of that singleton.
 */
sealed class OnBoardingNavItem(var route: String) {
    object InvitationCode : OnBoardingNavItem("invitationCode")
    object GuestUserInfo : OnBoardingNavItem("guestUserInfo")
    object Welcome : OnBoardingNavItem("welcome")
    object PushPermission : OnBoardingNavItem("pushPermission")
    object StepsGoal : OnBoardingNavItem("stepsGoal")
    object StepsPermission : OnBoardingNavItem("stepsPermission")
    object VerifyAccount : OnBoardingNavItem("verifyAccount")
    object VolunteerCode : OnBoardingNavItem("volunteerCode")
    object LocationPermission : OnBoardingNavItem("locationPermission")
    object OnBoardingCompleted : OnBoardingNavItem("onBoardingCompleted")

}
