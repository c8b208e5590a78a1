/*
 * Stores every argument of one CalendarScreen call so the composable can be run again later with
 * the same inputs. Compose calls the object with a Composer and an int, and invoke forwards all
 * stored values plus that Composer to CalendarScreen. The int passed to invoke is ignored, and the
 * stored changed and changed1 values are reused instead.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import com.welvovia.claire.core.utils.models.CalendarType
import java.time.LocalDate
import java.time.YearMonth

// Re-runs CalendarScreen with the captured arguments when its scope is recomposed
class CalendarScreenRestartLambda(
    val viewState: CalendarViewState,
    val snackbarHostState: SnackbarHostState,
    val onBackClicked: () -> Unit,
    val onInfoButtonClicked: () -> Unit,
    val onNavigateToSettings: () -> Unit,
    val onMonthChanged: (YearMonth) -> Unit,
    val onCalendarDateClicked: (CalendarType, LocalDate) -> Unit,
    val onIndexVisibleMonthChanged: (Int) -> Unit,
    val onAddClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onSelectedTypeChanged: (CalendarType) -> Unit,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        i: Int
    ) {
        // changed is ORed with 0x1 before it is forwarded, while changed1 is passed through
        // unchanged.
        CalendarScreen(
            viewState,
            snackbarHostState,
            onBackClicked,
            onInfoButtonClicked,
            onNavigateToSettings,
            onMonthChanged,
            onCalendarDateClicked,
            onIndexVisibleMonthChanged,
            onAddClicked,
            onRetryClicked,
            onSelectedTypeChanged,
            composer,
            changed or 0x1,
            changed1
        )
    }
}
