/*
 * Builds the list of calendar types shown on the settings screen and saves the user's new order.
 * At construction it checks each feature repository for unlock and tracking state, merges the
 * result with the arrangement stored in CalendarPreferences, and publishes static and reorderable
 * items through viewState.
 */
package com.welvovia.claire.feature.calendars.calendarsettings

import android.util.Log
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.calendars.CalendarPreferences
import com.welvovia.claire.data.calendars.models.CalendarTypeArrangementStatus
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.feature.calendars.extensions.isStatic
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CalendarSettingsViewModel @Inject constructor(
  private val allergyRepository: AllergyRepository,
  private val calendarPreferences: CalendarPreferences,
  private val daysyRepository: DaysyRepository,
  private val moodRepository: MoodRepository,
  private val nutritionRepository: NutritionRepository,
  private val ovulationRepository: OvulationRepository,
  private val productUsageRepository: ProductUsageRepository,
  private val sleepRepository: SleepRepository,
  private val stepSettingsRepository: StepSettingsRepository,
) : EventViewModel<CalendarSettingsEvent>() {
  private val _viewState: MutableStateFlow<CalendarSettingsViewState> = MutableStateFlow(
    CalendarSettingsViewState()
  )
  val viewState: StateFlow<CalendarSettingsViewState> = _viewState.asStateFlow()

  /**
   * Runs once per instance, so the lists reflect repository flags at creation time and are not
   * refreshed if those flags change later.
   */
  init {
    initializeCalendarTypes()
  }

  /**
   * Stores the list exactly as given, replacing the previous arrangement, and sends Dismiss only
   * after the write, so the screen closes with the new order already saved.
   */
  fun onSaveArrangement(arrangement: List<Pair<Int, CalendarTypeArrangementStatus>>) {
    calendarPreferences.calendarArrangement = arrangement
    sendEventSync(CalendarSettingsEvent.Dismiss)
  }

  private fun initializeCalendarTypes() {
    val availableCalendarTypes: MutableList<CalendarTypeArrangementStatus> = mutableListOf()
    // toMutableList gives a new list, so appending below leaves the stored value untouched; with
    // nothing saved it starts empty and every available non-static type is appended.
    val arrangement = calendarPreferences.calendarArrangement?.toMutableList() ?: mutableListOf()

    // The second and third arguments are visibility and enabled-in-settings; measurements are
    // always listed with both true and no unlock check.
    availableCalendarTypes.add(
      CalendarTypeArrangementStatus(
        CalendarType.MEASUREMENTS,
        true,
        true
      )
    )

    // Each optional feature is listed only when its repository reports it unlocked, and its
    // enabled flag mirrors that repository's tracking setting.
    if (productUsageRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.PRODUCT_USAGE,
          true,
          productUsageRepository.isTrackingEnabled()
        )
      )
    }

    if (ovulationRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.FEMALE_HEALTH,
          true,
          ovulationRepository.isTrackingEnabled()
        )
      )
    }

    if (daysyRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.FERTILITY,
          true,
          daysyRepository.isTrackingEnabled()
        )
      )
    }

    if (nutritionRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.NUTRITION,
          true,
          nutritionRepository.isTrackingEnabled()
        )
      )
    }

    // Sleep contributes two entries, length and quality, which share one tracking flag.
    if (sleepRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.SLEEP_LENGTH,
          true,
          sleepRepository.isTrackingEnabled()
        )
      )
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.SLEEP_QUALITY,
          true,
          sleepRepository.isTrackingEnabled()
        )
      )
    }

    if (allergyRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.ALLERGY,
          true,
          allergyRepository.isTrackingEnabled()
        )
      )
    }

    if (moodRepository.isFeatureUnlocked()) {
      availableCalendarTypes.add(
        CalendarTypeArrangementStatus(
          CalendarType.MOOD,
          true,
          moodRepository.isTrackingEnabled()
        )
      )
    }

    // Steps is always listed like measurements, but its enabled flag comes from the step settings.
    availableCalendarTypes.add(
      CalendarTypeArrangementStatus(
        CalendarType.STEPS,
        true,
        stepSettingsRepository.isTrackingEnabled()
      )
    )

    // Append non-static types that are not yet part of the saved arrangement
    availableCalendarTypes.forEach { status ->
      if (arrangement.none { it.second.calendarType == status.calendarType } && !status.calendarType.isStatic()) {
        // New entries take the current list size as their position, so they follow the saved ones:
        // with saved entries at 0, 1, 2, a newly unlocked NUTRITION gets 3 and the next new type
        // 4. Saved entries stay as stored, including their enabled flag.
        arrangement.add(Pair(arrangement.size, status))
      }
    }

    // Static types never enter the saved arrangement; they are numbered separately from 0 in
    // availability order, independent of the reorderable list.
    val staticItems = availableCalendarTypes.filter { it.calendarType.isStatic() }
      .mapIndexed { index, item -> Pair(index, item) }

    _viewState.update {
      it.copy(
        staticItems = staticItems,
        arrangement = arrangement
      )
    }
  }

  /**
   * Computes an arrangement from the stored preference; with nothing stored, the available
   * non-static types are numbered from 0 in list order.
   */
  private fun determineArrangement(availableCalenderTypes: MutableList<CalendarTypeArrangementStatus>): MutableList<Pair<Int, CalendarTypeArrangementStatus>> {
    val arrangement = calendarPreferences.calendarArrangement

    return if (arrangement == null) {
      availableCalenderTypes
        .filter { !it.calendarType.isStatic() }
        .mapIndexed { index, item -> Pair(index, item) }.toMutableList()
    } else {
      arrangement.forEach {
        Log.d("TEST", "${it.first} - ${it.second.isVisible} ${it.second.calendarType}")
      }
      val updatoAvailableCalendarType = availableCalenderTypes.filter {
        arrangement.any { pair ->
          pair.second.calendarType == it.calendarType
        }
      }.mapIndexed { index, issue ->
        Pair(
          index + arrangement.size,
          issue
        )
      }


      (arrangement + updatoAvailableCalendarType).mapIndexed { index, item ->
        val availableCalendarType = availableCalenderTypes.firstOrNull {
          it.calendarType == item.second.calendarType
        }

        // Types absent from the available list keep their stored status; available ones keep
        // stored visibility but take the current enabled-in-settings flag, and every entry is
        // renumbered by its position in the combined list.
        if (availableCalendarType == null) {
          Pair(index, item.second)
        } else {
          Pair(
            index,
            CalendarTypeArrangementStatus(
              item.second.calendarType,
              item.second.isVisible,
              availableCalendarType.isEnabledInSettings
            )
          )
        }

      }.toMutableList()
    }
  }
}
