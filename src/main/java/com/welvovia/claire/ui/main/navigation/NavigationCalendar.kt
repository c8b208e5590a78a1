/*
 * Registers the calendar section as a nested navigation graph: the calendar, its settings, a day
 * survey and one destination per tracking type. Tracking routes are templates: before navigating,
 * the "{origin}" and "{trackingDate}" placeholders are filled in by plain string replacement. When
 * a tracking screen finishes, handleTrackingDismissal writes the changed dates as strings into the
 * saved state of the entry below it. The calendar destination reads those same three keys back and
 * parses them into LocalDate values for CalendarScreen, so the key names and date format must
 * match on both sides.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.welvovia.claire.core.android.TrackingHistoryChanges
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.utils.getYmdFormat
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.feature.calendars.calendar.CalendarScreen
import com.welvovia.claire.feature.calendars.calendar.CalendarViewModel
import com.welvovia.claire.feature.calendars.calendardaysurvey.CalendarDaySurveyScreen
import com.welvovia.claire.feature.calendars.calendardaysurvey.CalendarDaySurveyViewModel
import com.welvovia.claire.feature.calendars.calendarsettings.CalendarSettingsScreen
import com.welvovia.claire.feature.calendars.calendarsettings.CalendarSettingsViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionScreen
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingScreen
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingScreen
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingScreen
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
import com.welvovia.claire.feature.tracking.mood.MoodTrackingScreen
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import com.welvovia.claire.feature.tracking.nutrition.NutritionScreen
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityScreen
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
import com.welvovia.claire.feature.tracking.productusage.ProductUsageScreen
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
import java.time.LocalDate

/**
 * Closes a tracking screen and reports which dates it changed to the screen beneath it, normally
 * the calendar. Each date is stored under its own key, as a getYmdFormat string or as null, in the
 * previous entry's SavedStateHandle. If there is no previous entry, nothing is stored but the pop
 * still happens.
 */
private fun handleTrackingDismissal(navController: NavController, trackingHistoryChanges: TrackingHistoryChanges?) {
    // A null result means nothing is reported: the screen is popped and the previous entry's saved
    // state is left as it was.
    if (trackingHistoryChanges == null) {
        navController.navigateUp()
        return
    }
    // Hand the changed dates back to the previous screen before leaving
    navController.previousBackStackEntry?.savedStateHandle?.apply {
        set("trackingDate", trackingHistoryChanges.trackingDate?.getYmdFormat())
        set("modifiedHistoryStartDate", trackingHistoryChanges.modifiedHistoryStartDate?.getYmdFormat())
        set("modifiedHistoryEndDate", trackingHistoryChanges.modifiedHistoryEndDate?.getYmdFormat())
    }
    // The pop has to come after the writes. Once navigateUp runs, previousBackStackEntry no longer
    // refers to the screen that should receive the dates.
    navController.navigateUp()
}

/**
 * Builds the graph under CalendarRouting.Root.route with the calendar as its start destination.
 * Every route below is registered inside that graph.
 */
fun NavGraphBuilder.calendarGraph(navController: NavController) {
    navigation(
        startDestination = CalendarRouting.Calendar.route,
        route = CalendarRouting.Root.route
    ) {
        composable(CalendarRouting.Calendar.route) {
            // While this destination is shown, currentBackStackEntry is the calendar entry itself,
            // which is the entry handleTrackingDismissal wrote to as previousBackStackEntry.
            // LocalDate.parse expects ISO text such as "2024-03-05" and throws on anything else,
            // so getYmdFormat output must stay in that form.
            val trackingDate = navController.currentBackStackEntry
                ?.savedStateHandle?.get<String>("trackingDate")?.run { LocalDate.parse(this) }
            val modifiedTrackingStartDate = navController.currentBackStackEntry
                ?.savedStateHandle?.get<String>("modifiedHistoryStartDate")?.run { LocalDate.parse(this) }
            val modifiedTrackingEndDate = navController.currentBackStackEntry
                ?.savedStateHandle?.get<String>("modifiedHistoryEndDate")?.run { LocalDate.parse(this) }

            // dateForUpdate is always a TrackingHistoryChanges object. All three of its dates are
            // null until a tracking screen has returned changes.
            CalendarScreen(
                viewModel = hiltViewModel<CalendarViewModel>(),
                historyChanges = TrackingHistoryChanges(trackingDate, modifiedTrackingStartDate, modifiedTrackingEndDate),
                onNavigateToSettings = {
                    navController.navigate(CalendarRouting.CalendarSettings.route)
                },
                onNavigateToTrackingFeature = { calendarType, dateForTracking ->
                    val route = when (calendarType) {
                        // Measurements do not have a tracker of their own here, so they open the
                        // day survey, which lets the user pick a tracking type next.
                        CalendarType.MEASUREMENTS -> {
                            CalendarRouting.TrackingSurvey.route
                         }

                        // If a route template lacks a placeholder, String.replace leaves the route
                        // unchanged for that placeholder.
                        CalendarType.PRODUCT_USAGE -> {
                            CalendarRouting.ProductTracking.route
                        }

                        CalendarType.FEMALE_HEALTH -> {
                            CalendarRouting.OvulationTracking.route
                        }

                        // For example, FERTILITY on a given day selects the Daysy route. Its
                        // "{origin}" is replaced by TrackingOrigin.CALENDAR.origin and its
                        // "{trackingDate}" by that day's getYmdFormat string.
                        CalendarType.FERTILITY -> CalendarRouting.DaysyTracking.route
                        CalendarType.NUTRITION -> CalendarRouting.NutritionTracking.route
                        CalendarType.SLEEP_LENGTH -> CalendarRouting.SleepTracking.route
                        // Sleep length and sleep quality open the same sleep tracking destination.
                        CalendarType.SLEEP_QUALITY -> CalendarRouting.SleepTracking.route
                        CalendarType.ALLERGY -> CalendarRouting.AllergyTracking.route
                        // Any type not listed maps to null, and the elvis return makes the tap do
                        // nothing.
                        CalendarType.MOOD -> CalendarRouting.MoodTracking.route
                        else -> null
                    } ?: return@CalendarScreen

                    navController.navigate(
                        route.replace("{origin}", TrackingOrigin.CALENDAR.origin.toString())
                            .replace("{trackingDate}", dateForTracking.getYmdFormat())
                    )
                },
            )
        }

        // Survey entries open the same tracking routes, filled in the same way as from the
        // calendar. This mapping also includes DERMATITIS, which the calendar's mapping has no
        // case for. Finishing the survey pops back without writing any changed dates.
        composable(CalendarRouting.TrackingSurvey.route) {
            CalendarDaySurveyScreen(
                viewModel = hiltViewModel<CalendarDaySurveyViewModel>(),
                onNavigateUp = { navController.navigateUp() },
                onTrackingTypeClick = { type, ymd ->
                    val route = when (type) {
                        TrackingType.PRODUCT_USAGE -> CalendarRouting.ProductTracking.route
                        TrackingType.FEMALE_HEALTH -> CalendarRouting.OvulationTracking.route
                        TrackingType.DAYSY -> CalendarRouting.DaysyTracking.route
                        TrackingType.NUTRITION -> CalendarRouting.NutritionTracking.route
                        TrackingType.SLEEP -> CalendarRouting.SleepTracking.route
                        TrackingType.ALLERGY -> CalendarRouting.AllergyTracking.route
                        TrackingType.MOOD -> CalendarRouting.MoodTracking.route
                        TrackingType.DERMATITIS -> CalendarRouting.DermatitisTracking.route
                        else -> null
                    } ?: return@CalendarDaySurveyScreen

                    navController.navigate(
                        route.replace("{origin}", TrackingOrigin.CALENDAR.origin.toString())
                            .replace("{trackingDate}", ymd.getYmdFormat())
                    )
                }
            )
        }

        // Settings only pops back to the calendar and hands it no data.
        composable(CalendarRouting.CalendarSettings.route) {
            CalendarSettingsScreen(
                viewModel = hiltViewModel<CalendarSettingsViewModel>(),
                onDismiss = { navController.navigateUp() },
            )
        }

        // Each tracking destination declares "origin" as an Int. Its default is the calendar
        // origin, which applies when the navigated route carries no value for it.
        composable(
            route = CalendarRouting.ProductTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // The barcode scan and product details targets are CustomProductNavigation routes, not
            // routes of this calendar graph. For product details, the whole "?barcode={barcode}"
            // segment is cut from the template, so only groupId is filled in.
            ProductUsageScreen(
                viewModel = hiltViewModel<ProductUsageViewModel>(),
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) },
                onAddProductClicked = { groupId ->
                    navController.navigate(
                        CustomProductNavigation.BarcodeScan.route.replace("{groupId}", groupId.toString())
                    )
                },
            )
        }

        // The ovulation route hosts the flow intensity screen.
        composable(
            route = CalendarRouting.OvulationTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // Like every tracker here, it reports its changed dates through
            // handleTrackingDismissal, so the calendar can read them.
            FlowIntensityScreen(
                viewModel = hiltViewModel<FlowIntensityViewModel>(),
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) }
            )
        }

        composable(
            route = CalendarRouting.DaysyTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // Daysy tracking is reached both from the FERTILITY calendar type and from the
            // survey's DAYSY item.
            val viewModel = hiltViewModel<DaysyTrackingViewModel>()
            // Skipping, cancelling or saving sets isFinished, which leaves the screen.
            val isFinished by viewModel.isFinished.collectAsStateWithLifecycle()
            LaunchedEffect(isFinished) {
                if (isFinished) handleTrackingDismissal(navController, null)
            }
            DaysyTrackingScreen(
                viewModel = viewModel,
            )
        }

        composable(
            route = CalendarRouting.NutritionTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // The nutrition tracker closes the same way and hands its dates back to the calendar.
            NutritionScreen(
                viewModel = hiltViewModel<NutritionViewModel>(),
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) }
            )
        }

        composable(
            route = CalendarRouting.SleepTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // One sleep tracking screen serves both sleep calendar types.
            SleepTrackingScreen(
                viewModel = hiltViewModel<SleepTrackingViewModel>(),
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) }
            )
        }

        composable(
            route = CalendarRouting.AllergyTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // Opening the allergen picker pushes a screen on top of allergy tracking. Allergy
            // tracking stays on the back stack, and its onDone still reports to the screen beneath
            // it.
            AllergyTrackingScreen(
                viewModel = hiltViewModel<AllergyTrackingViewModel>(),
                onEditClicked = {
                    navController.navigate(CalendarRouting.AllergenSelection.route)
                },
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) }
            )
        }

        // The allergen picker pops back to allergy tracking with a plain navigateUp, so no saved
        // state keys are written.
        composable(CalendarRouting.AllergenSelection.route) {
            AllergenSelectionScreen(
                viewModel = hiltViewModel<AllergenSelectionViewModel>(),
                onNavigateUp = { navController.navigateUp() }
            )
        }

        composable(
            route = CalendarRouting.MoodTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // Mood tracking closes through handleTrackingDismissal like the other trackers.
            MoodTrackingScreen(
                viewModel = hiltViewModel<MoodTrackingViewModel>(),
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) }
            )
        }

        composable(
            route = CalendarRouting.DermatitisTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.CALENDAR.origin
                }
            )
        ) {
            // Dermatitis tracking is only reachable from the day survey, since no calendar type
            // maps to it.
            DermatitisTrackingScreen(
                viewModel = hiltViewModel<DermatitisTrackingViewModel>(),
                onCancelButtonClicked = { handleTrackingDismissal(navController, null) }
            )
        }
    }
}
