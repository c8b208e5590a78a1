/*
 * Defines the catalogue of analytics events as subclasses of one abstract base, each pairing a
 * fixed event name with a string-to-string parameter map. Nested holder objects group events by
 * feature; they are namespaces, not events. Events with no data are singleton objects that keep
 * the base's empty map, while events with data are data classes whose parameters getter builds a
 * new map from their properties on every read. Dates, numbers and booleans are turned into text
 * through toString or string templates, and a parameter value can be null only where its source
 * property is nullable.
 */
package com.welvovia.claire.core.analytics

import java.time.LocalDate

/**
 * Predefined analytics events to track specific user actions.
 */
abstract class AnalyticsEvent(val eventName: String) {
    /**
     * Default parameter set for events that do not override it. The value type is String? so
     * subclasses may put null values in the map. Because Kotlin's Map is covariant in its value
     * type, overrides declared as Map<String, String> are also legal and rule out nulls.
     */
    open val parameters: Map<String, String?> = mapOf()

    /**
     * Screen view event identified by the screen class.
     */
    data class ScreenView(val screenClass: Class<Any>) : AnalyticsEvent(eventName = "show_screen") {
        override val parameters: Map<String, String?>
            get() = mapOf(
                "screen_class" to screenClass.simpleName,
            )
    }

    /**
     * Screen view event identified by a raw screen name.
     */
    data class ScreenViewRaw(val screenClass: String) : AnalyticsEvent(eventName = "show_screen") {
        override val parameters: Map<String, String?>
            get() = mapOf(
                "screen_class" to screenClass,
            )
    }

    object LandingPage {
        object PullToRefresh : AnalyticsEvent(eventName = "landingpage_refreshed")
        object InterstitialScroll : AnalyticsEvent(eventName = "interstitial_scroll")
        object SkinReportScroll : AnalyticsEvent(eventName = "skinreport_scroll")
        /**
         * "$date" calls LocalDate.toString, which gives ISO yyyy-MM-dd text. TrackingStarted,
         * TrackingSaved and TrackingCanceled share the keys tracking_type and date, so a key
         * renamed in one should be renamed in all three.
         */
        data class TrackingStarted(val trackingType: String, val date: LocalDate) :
            AnalyticsEvent(eventName = "tracking_started") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "tracking_type" to trackingType,
                    "date" to "$date",
                )
        }

        /**
         * Same parameter shape as TrackingStarted and differs from it only in event name.
         */
        data class TrackingSaved(val trackingType: String, val date: LocalDate) :
            AnalyticsEvent(eventName = "tracking_saved") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "tracking_type" to trackingType,
                    "date" to "$date",
                )
        }

        /**
         * Same parameter shape as TrackingStarted and differs from it only in event name.
         */
        data class TrackingCanceled(val trackingType: String, val date: LocalDate) :
            AnalyticsEvent(eventName = "tracking_canceled") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "tracking_type" to trackingType,
                    "date" to "$date",
                )
        }

        object ExplorerModeStarted : AnalyticsEvent(eventName = "explorermode_started")
    }

    /**
     * Calendar events; the tab and edit events all report which calendar screen was active under
     * "calendar_screen".
     */
    object Calendar {
        object Opened : AnalyticsEvent(eventName = "calendar_opened")
        object Closed : AnalyticsEvent(eventName = "calendar_closed")
        data class ShowCalendarTab(val calendarScreen: String) :
            AnalyticsEvent(eventName = "calendar_tab_opened") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "calendar_screen" to this.calendarScreen,
                )
        }

        /**
         * EditEmpty and EditExisting carry identical keys, so a report tells them apart only by
         * event name; the date is in ISO form as with the tracking events.
         */
        data class EditEmpty(val calendarScreen: String, val date: LocalDate) :
            AnalyticsEvent(eventName = "calendar_edit_empty") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "calendar_screen" to this.calendarScreen,
                    "date" to "$date",
                )
        }

        data class EditExisting(val calendarScreen: String, val date: LocalDate) :
            AnalyticsEvent(eventName = "calendar_edit_existing") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "calendar_screen" to this.calendarScreen,
                    "date" to "$date",
                )
        }
    }

    object Menu {
        object Opened : AnalyticsEvent(eventName = "menu_opened")
        /**
         * The selected item is sent as the caller's raw text under "menu_item".
         */
        data class MenuItemSelected(val menuItem: String) :
            AnalyticsEvent(eventName = "menu_item_selected") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "menu_item" to this.menuItem,
                )
        }
    }

    object Profile {
        object Opened : AnalyticsEvent(eventName = "profile_opened")
        object Closed : AnalyticsEvent(eventName = "profile_closed")
    }

    object Highlights {
        object Opened : AnalyticsEvent(eventName = "highlights_opened")
        /**
         * The selection arrives as one string. Any joining of several highlights into that string
         * happens before the event is built.
         */
        data class Edited(val selectedHighlights: String) :
            AnalyticsEvent(eventName = "highlights_edited") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "selected_highlights" to this.selectedHighlights,
                )
        }
    }

    object Dashboard {

        object Show : AnalyticsEvent(eventName = "dashboard_shown")
        object Leave : AnalyticsEvent(eventName = "dashboard_left")
    }

    /**
     * Every product event here is a parameterless singleton, so repeated sends are identical and
     * equal by reference.
     */
    object CustomProduct {
        object AddByBarcode : AnalyticsEvent(eventName = "product_add_by_barcode")
        object AddingClosed : AnalyticsEvent(eventName = "product_adding_closed")
        object AddManually : AnalyticsEvent(eventName = "product_add_manually")
        object Found : AnalyticsEvent(eventName = "product_found")
        object NotFound : AnalyticsEvent(eventName = "product_not_found")
        object NameChanged : AnalyticsEvent(eventName = "product_name_changed")
        object PhotoTaken : AnalyticsEvent(eventName = "product_photo_taken")
    }

    /**
     * App lifecycle events carrying no parameters.
     */
    object App {
        object ToForeground : AnalyticsEvent(eventName = "app_to_foreground")
        object ToBackground : AnalyticsEvent(eventName = "app_to_background")
        object StorageCleared : AnalyticsEvent(eventName = "app_storage_cleared")
    }

    object Measurement {
        /**
         * Key shared by every Measurement event. A private member of an object is visible to
         * classes nested inside it, so all nested events can read it while code outside cannot.
         */
        private const val procedureIdParameterName = "procedure_id"

        /**
         * procedureId is nullable. When it is null, mapOf still holds the "procedure_id" key, with
         * a null value, so the key set of the map does not depend on whether an id was known.
         */
        data class Start(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_started") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }

        data class Finished(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_finished") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }

        data class Failed(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_failed") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }

        data class FailedConnectionTimeout(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_failed_connection_time_out") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }

        data class FailedUserTimeout(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_failed_user_time_out") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }

        /**
         * errorMessage is non-null, so only the procedure id entry can be null in this map.
         */
        data class FailedDeviceCommunication(val procedureId: String?, val errorMessage: String) :
            AnalyticsEvent(eventName = "measurement_failed_device_communication") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    procedureIdParameterName to procedureId,
                    "error_message" to errorMessage,
                )
        }

        /**
         * The cancellation reason is sent as given under "reason", next to the possibly null
         * procedure id.
         */
        data class Cancelled(val procedureId: String?, val reason: String) :
            AnalyticsEvent(eventName = "measurement_cancelled") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId, "reason" to reason)
        }

        /**
         * The event name begins with measurement_failed_, so it groups with the failure events
         * even though the class name says ShutDown.
         */
        data class ShutDownLowBattery(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_failed_shut_down_low_battery") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }

        data class ShutDownUserAction(val procedureId: String?) :
            AnalyticsEvent(eventName = "measurement_failed_shut_down_user_action") {
            override val parameters: Map<String, String?>
                get() = mapOf(procedureIdParameterName to procedureId)
        }
    }

    object Selfie {
        object Accepted : AnalyticsEvent(eventName = "selfie_accepted")
        object Retry : AnalyticsEvent(eventName = "selfie_retried")
    }

    object RoutineQuiz {
        /**
         * Both values are stringified with toString. For example, Answer(3, true) yields
         * question_number "3" and result "true".
         */
        data class Answer(val number: Int, val result: Boolean) : AnalyticsEvent(eventName = "routine_quiz_answer") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "question_number" to number.toString(),
                    "result" to result.toString(),
                )
        }
    }

    object Settings {
        object Opened : AnalyticsEvent(eventName = "settings_opened")
        object Closed : AnalyticsEvent(eventName = "settings_closed")
        /**
         * The property names differ from the keys sent: name goes under "settings_action_type" and
         * state under "settings_action_action".
         */
        data class SettingsAction(
            val name: String,
            val state: String,
        ) : AnalyticsEvent(eventName = "settings_action") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "settings_action_type" to name,
                    "settings_action_action" to state,
                )
        }
    }

    /**
     * Every interstitial event sends only the id, written as decimal text. For example, 42L
     * becomes "42".
     */
    object Interstitials {
        data class SurveyStarted(val interstitialId: Long) : AnalyticsEvent(eventName = "interstitial_survey_started") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "interstitial_id" to interstitialId.toString(),
                )
        }
        data class SurveyEnded(val interstitialId: Long) : AnalyticsEvent(eventName = "interstitial_survey_ended") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "interstitial_id" to interstitialId.toString(),
                )
        }
        data class ModalShown(val interstitialId: Long) : AnalyticsEvent(eventName = "interstitial_modal_shown") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "interstitial_id" to interstitialId.toString(),
                )
        }
        data class ModalResponded(val interstitialId: Long) : AnalyticsEvent(eventName = "interstitial_modal_responded") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "interstitial_id" to interstitialId.toString(),
                )
        }
        data class ModalDismissed(val interstitialId: Long) : AnalyticsEvent(eventName = "interstitial_modal_dismissed") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "interstitial_id" to interstitialId.toString(),
                )
        }
        data class CardRemoved(val interstitialId: Long) : AnalyticsEvent(eventName = "interstitial_card_removed") {
            override val parameters: Map<String, String?>
                get() = mapOf(
                    "interstitial_id" to interstitialId.toString(),
                )
        }
    }

    /**
     * Firmware update lifecycle. Events with data narrow parameters to Map<String, String>, so
     * none of their values can be null.
     */
    object FirmwareUpdate {
        object Start : AnalyticsEvent(eventName = "firmware_update_started")

        /**
         * automaticRetries is sent as decimal text. For example, 2 becomes "2".
         */
        data class Succeeded(val updateVersion: String, val automaticRetries: Int) :
            AnalyticsEvent(eventName = "firmware_update_succeeded") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "firmware_update_version" to updateVersion,
                    "firmware_update_automatic_retries" to automaticRetries.toString(),
                )
        }

        object Postponed : AnalyticsEvent(eventName = "firmware_update_postponed")

        /**
         * Only the retry count is reported; no version is attached to a cancellation.
         */
        data class Cancelled(val automaticRetries: Int) :
            AnalyticsEvent(eventName = "firmware_update_cancelled") {
            override val parameters: Map<String, String> get() = mapOf(
                "firmware_update_automatic_retries" to automaticRetries.toString(),
            )
        }

        /**
         * Keys match those of Succeeded where they overlap, plus failure info. All three values
         * are non-null.
         */
        data class Failed(
            val failureState: String,
            val updateVersion: String,
            val automaticRetries: Int,
        ) : AnalyticsEvent(eventName = "firmware_update_failed") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "firmware_update_failure_info" to failureState,
                    "firmware_update_version" to updateVersion,
                    "firmware_update_automatic_retries" to automaticRetries.toString(),
                )
        }

        /**
         * The event name is passed by position instead of by the eventName label; the effect is
         * the same.
         */
        object BatteryLow : AnalyticsEvent("firmware_update_battery_low")
    }

    object CertificateUpdate {
        object Start : AnalyticsEvent(eventName = "certificate_update_started")

        /**
         * The list is joined with commas and no spaces. For example, ["a", "b"] becomes "a,b". The
         * { it } transform returns each item unchanged.
         */
        data class Succeeded(val expireDates: List<String>) :
            AnalyticsEvent(eventName = "certificate_update_succeeded") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "certificate_update_expire_dates" to expireDates.joinToString(",") { it },
                )
        }

        object Postponed : AnalyticsEvent(eventName = "certificate_update_postponed")

        object Cancelled : AnalyticsEvent(eventName = "certificate_update_cancelled")

        /**
         * Reports the failure info together with the version string under the keys shown. Neither
         * value can be null.
         */
        data class Failed(
            val failureState: String,
            val updateVersion: String,
        ) : AnalyticsEvent(eventName = "certificate_update_failed") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "certificate_update_failure_info" to failureState,
                    "firmware_update_version" to updateVersion,
                )
        }

        object BatteryLow : AnalyticsEvent("certificate_update_battery_low")
    }

    object WifiSetup {
        /**
         * attempts and duration are both sent as decimal text, with duration under
         * "scan_duration". Their units and meaning come from the caller.
         */
        data class Succeeded(val attempts: Int, val duration: Long) :
            AnalyticsEvent(eventName = "setup_wifi_succeeded") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "attempts" to attempts.toString(),
                    "scan_duration" to duration.toString(),
                )
        }
        /**
         * Cancelled and Failed report the attempt count only, with no duration.
         */
        data class Cancelled(val attempts: Int) :
            AnalyticsEvent(eventName = "setup_wifi_cancelled") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "attempts" to attempts.toString(),
                )
        }
        data class Failed(val attempts: Int) :
            AnalyticsEvent(eventName = "setup_wifi_failed") {
            override val parameters: Map<String, String>
                get() = mapOf(
                    "attempts" to attempts.toString(),
                )
        }
    }
}
