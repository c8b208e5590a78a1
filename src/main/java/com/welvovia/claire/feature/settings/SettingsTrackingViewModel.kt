/*
 * Backs the tracking settings screen: it builds one TrackingOption per tracking kind from the
 * repositories' stored state, exposes the options and the busy, error, dialog and picker state as
 * StateFlows, and writes the user's changes back through the repositories. Switching a kind on or
 * off takes two calls: onTrackingCheckChanged records the kind in toggledTrackingType and shows a
 * confirmation dialog, then onConfirmTrackingCheckChanged calls the repository and flips the
 * option's flag. Female health and enabling steps skip the dialog. Goal and beard-style pickers
 * follow a similar pair: onAdditionalSettingsClicked fills pickerData and the preselected index,
 * onPickerItemSelected tracks the choice, and onPickerSaveClicked or onPickerCancelClicked closes
 * the picker. Several methods change options inside the current list in place rather than
 * replacing it.
 */
package com.welvovia.claire.feature.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.feature.settings.models.TrackingOption
import com.welvovia.claire.feature.settings.models.TrackingOptionAdditionalSettings
import com.welvovia.claire.feature.settings.models.TrackingOptionDialog
import com.welvovia.claire.feature.settings.models.TrackingOptionPickerData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes one repository per tracking kind plus analytics. userPreferences is used only during
 * construction, for the initial theme and the dermatitis unlock check, so it is not kept as a
 * property.
 */
class SettingsTrackingViewModel @Inject constructor(
    private val analytics: Analytics,
    private val productUsageRepository: ProductUsageRepository,
    private val shavingRepository: ShavingRepository,
    private val ovulationRepository: OvulationRepository,
    private val daysyRepository: DaysyRepository,
    private val nutritionRepository: NutritionRepository,
    private val sleepRepository: SleepRepository,
    private val allergyRepository: AllergyRepository,
    private val moodRepository: MoodRepository,
    private val stepSettingsRepository: StepSettingsRepository,
    private val dermatitisRepository: DermatitisRepository,
    userPreferences: UserPreferences,
) : EventViewModel<SettingsTrackingEvent>() {

    /**
     * Read once from userPreferences when the view model is created; nothing in this class changes
     * it afterwards.
     */
    private var _theme: MutableStateFlow<Theme> = MutableStateFlow(userPreferences.theme)
    val theme = _theme.asStateFlow()

    /**
     * Starts true so the screen is busy until the init coroutine has built the option list.
     */
    private var _isBusy: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    /**
     * Holds the last error from a failed save or toggle. It stays set until resetErrorMessage
     * clears it, and a newer error replaces it.
     */
    private var _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Empty until init fills it. Its entries are the only copy on this screen of each kind's
     * enabled, part-of-measurement and additional-setting values, and several methods change them
     * in place.
     */
    private var _trackingOptions: MutableStateFlow<List<TrackingOption>> = MutableStateFlow(mutableListOf())
    val trackingOptions: StateFlow<List<TrackingOption>> = _trackingOptions.asStateFlow()

    /**
     * Non-null while a toggle confirmation dialog should be shown. onTrackingCheckChanged sets it,
     * and both onCancelTrackingCheckChanged and the end of onConfirmTrackingCheckChanged clear it.
     */
    private var _dialogConfirmation: MutableStateFlow<DialogConfirmation?> = MutableStateFlow(null)
    val dialogConfirmation: StateFlow<DialogConfirmation?> = _dialogConfirmation.asStateFlow()

    /**
     * Non-null while a picker is open. onAdditionalSettingsClicked sets it for shaving, sleep and
     * steps, and the save and cancel handlers clear it.
     */
    private var _pickerData: MutableStateFlow<TrackingOptionPickerData?> = MutableStateFlow(null)
    val pickerData = _pickerData.asStateFlow()

    /**
     * An index into the open picker's option list, not the stored value itself. The save functions
     * turn it back into a value, and it is reset to 0 whenever the picker closes.
     */
    private var _pickerSelectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    val pickerSelectedIndex = _pickerSelectedIndex.asStateFlow()

    /**
     * The kind the pending toggle applies to. onTrackingCheckChanged and updateOnResume set it
     * before onConfirmTrackingCheckChanged reads it; while it is null, confirming does nothing.
     */
    private var toggledTrackingType: TrackingType? = null

    /**
     * The kind whose picker is open. onPickerSaveClicked uses it to choose the save function, and
     * it is null when no picker is open.
     */
    private var activeTrackingTypeForPicker: TrackingType? = null

    /**
     * Starts as the stored style and is only changed after a successful beard style save.
     * onAdditionalSettingsClicked uses it to preselect the picker row.
     */
    private var beardStyle = shavingRepository.beardStyle

    /**
     * A getter, so the list is rebuilt on every access. Each pair is a style's enum ordinal and
     * its string resource. Styles whose getStringResId returns null are left out, so a row's
     * position need not equal the style's ordinal.
     */
    private val pickerOptionsBeardStyle: List<Pair<Int, Int>>
        get() = BeardStyle.selectableValues().mapNotNull { beardStyle ->
            beardStyle.getStringResId()?.let { stringResId ->
                beardStyle.ordinal to stringResId
            }
        }
    /**
     * Built once. The range 4..12 is inclusive, giving nine pairs whose stored hour value and
     * shown value are the same; for example, index 3 is (7, 7).
     */
    private val pickerOptionsSleepTracking =
        (MIN_SLEEP_GOAL_HOURS..MAX_SLEEP_GOAL_HOURS).map { hours ->
            hours to hours
        }
    /**
     * Built once from the configured goals, in the order Constants lists them. Each goal goes
     * through toInt and is used as both the stored and the shown value.
     */
    private val pickerOptionsStepsTracking =
        Constants.StepTracking.goals.map { goal ->
            val intGoal = goal.toInt()
            intGoal to intGoal
        }

    /**
     * The list order here is the order of the options on screen. The dermatitis entry is added
     * only when the dermatitis feature is unlocked.
     */
    init {
        // viewModelScope runs on the main dispatcher and nothing in this block suspends, so the
        // list is built in one pass with no other handler running in between.
        viewModelScope.launch {
            _isBusy.value = true
            // Each getter reads its repository's current values synchronously. buildList yields
            // the final list in one assignment, so collectors see either the empty list or the
            // full one.
            _trackingOptions.value = buildList {
                add(getProductUsageTrackingSettings())
                add(getShavingTrackingSettings())
                add(getFemaleHealthTrackingSettings())
                add(getDaysyTrackingSettings())
                add(getNutritionTrackingSettings())
                add(getSleepTrackingSettings())
                add(getAllergyTrackingSettings())
                add(getMoodTrackingSettings())
                add(getStepsTrackingSettings())
                // When the feature is locked, no DERMATITIS option exists, so a lookup with first
                // for that type in onTrackingCheckChanged would throw.
                if (userPreferences.isFeatureUnlocked(FeatureType.ATOPIC_DERMATIT)) {
                    getDermatitisTrackingSettings()?.let { dermatitisTrackingSettings ->
                        add(dermatitisTrackingSettings)
                    }
                }
            }
            _isBusy.value = false
        }
    }

    /**
     * Re-syncs two options with their repositories whenever it is called: the female health flag
     * is copied from ovulationRepository, and allergy tracking that is on without provided
     * allergies is switched off.
     */
    fun updateOnResume() {
        _trackingOptions.value.forEach { trackingOption ->
            if (trackingOption.trackingType == TrackingType.FEMALE_HEALTH) {
                // Copied straight from the repository, with no dialog and no repository write, so
                // this option's flag follows whatever is stored at call time.
                trackingOption.isTrackingEnabled = ovulationRepository.isTrackingEnabled()
            }
            if (trackingOption.trackingType == TrackingType.ALLERGY) {
                // Pairs with checkAllergySettings: enabling allergy tracking with no allergies
                // provided sends NavigateToAllergens, and if updateOnResume runs while allergies
                // are still missing, this branch turns tracking off again.
                if (trackingOption.isTrackingEnabled && !allergyRepository.allergiesProvided) {
                    // allergy tracking without provided allergies gets toggled off
                    toggledTrackingType = TrackingType.ALLERGY
                    // Goes straight to the confirm step with no dialog. The toggle runs in a
                    // launched coroutine, so the forEach finishes before the repository is called.
                    // Because the option is enabled here, the toggle turns it off.
                    onConfirmTrackingCheckChanged()
                }
            }
        }
    }

    /**
     * After a reset to null, the next failure is a new value for errorMessage collectors, even
     * when its message equals the last one.
     */
    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Routes STEPS through the normal toggle path. When steps tracking is off,
     * onTrackingCheckChanged confirms right away without a dialog, so this call enables it at
     * once.
     */
    fun onStepsTrackingGranted() {
        onTrackingCheckChanged(trackingType = TrackingType.STEPS)
    }

    /**
     * Callback for picker item selection changes.
     */
    fun onPickerItemSelected(index: Int) {
        // Only stores the index; nothing is saved until onPickerSaveClicked.
        _pickerSelectedIndex.value = index
    }

    /**
     * Dismisses the picker.
     */
    fun onPickerCancelClicked() {
        // Resets the same three fields as a successful save, without touching any repository.
        activeTrackingTypeForPicker = null
        _pickerSelectedIndex.value = 0
        _pickerData.value = null
    }

    /**
     * Saves the selected picker value and dismisses the picker.
     */
    fun onPickerSaveClicked() {
        // Set before launching, so the screen shows busy even before the coroutine starts.
        _isBusy.value = true
        viewModelScope.launch {
            try {
                // For any other kind, including ALLERGY or null, nothing is saved and the picker
                // is simply closed.
                when (activeTrackingTypeForPicker) {
                    TrackingType.SHAVING -> saveBeardStyle()
                    TrackingType.SLEEP -> saveSleepGoal()
                    TrackingType.STEPS -> saveStepsGoal()
                    else -> {}
                }
                // Also reached when a beard style or steps save returned a Failure result. Those
                // functions set errorMessage themselves, and the picker still closes.
                activeTrackingTypeForPicker = null
                _pickerSelectedIndex.value = 0
                _pickerData.value = null
            } catch (throwable: Throwable) {
                _errorMessage.value = throwable.getErrorMessage()
            } finally {
                // Runs on every path, so isBusy drops whenever the save ends.
                _isBusy.value = false
            }
        }
    }

    private suspend fun saveBeardStyle() {
        // The picker index itself is handed to BeardStyle.fromValue; how an index maps to a style
        // is decided there, not by the pair list.
        val newBeardStyle = BeardStyle.fromValue(_pickerSelectedIndex.value)
        val result = shavingRepository.saveBeardStyle(newBeardStyle)
        // The local field and the option's suffix change only on Success, so after a failed save
        // the old style stays shown and is preselected the next time.
        if (result is GenericResult.Success) {
            beardStyle = newBeardStyle
            _trackingOptions.value.forEach { trackingOption ->
                if (trackingOption.trackingType == TrackingType.SHAVING) {
                    // Only the suffix resource in the existing additionalSettings object is
                    // updated; the list is not replaced.
                    trackingOption.additionalSettings?.suffixResId = newBeardStyle.getStringResId()
                }
            }
        } else if (result is GenericResult.Failure) {
            _errorMessage.value = result.throwable.getErrorMessage()
        }
    }

    private suspend fun saveSleepGoal() {
        // Looks up the pair at the selected index and takes its second element: with nine sleep
        // options, index 0 saves 4 and index 8 saves 12. A null pickerData gives null, while an
        // index outside the list makes get throw, which onPickerSaveClicked catches.
        val newGoal = _pickerData.value?.numericOptions
            ?.get(_pickerSelectedIndex.value)
            ?.second
        // The option below is updated as soon as this call returns.
        sleepRepository.saveSleepGoal(sleepGoal = newGoal)
        _trackingOptions.value.forEach { trackingOption ->
            if (trackingOption.trackingType == TrackingType.SLEEP) {
                trackingOption.additionalSettings?.value = newGoal
            }
        }
    }

    private suspend fun saveStepsGoal() {
        // Saving a goal always sends tracking as enabled, together with the chosen goal.
        val newEnabled = true
        // Same lookup as in saveSleepGoal, over the steps picker's pairs.
        val newGoal = _pickerData.value?.numericOptions
            ?.get(_pickerSelectedIndex.value)
            ?.second
        val result = stepSettingsRepository.sendSettings(
            StepSettings(
                isEnabled = newEnabled,
                stepsGoal = newGoal,
            ),
        )
        if (result is GenericResult.Success) {
            // Only a Success updates the shown goal; a Failure keeps the previous value and
            // reports the error.
            updateStepsGoal(newGoal = newGoal)
        } else if (result is GenericResult.Failure) {
            _errorMessage.value = result.throwable.getErrorMessage()
        }
    }

    /**
     * Changes the STEPS option's value in place; the repository is not touched.
     */
    private fun updateStepsGoal(newGoal: Int?) {
        _trackingOptions.value.forEach { trackingOption ->
            if (trackingOption.trackingType == TrackingType.STEPS) {
                trackingOption.additionalSettings?.value = newGoal
            }
        }
    }

    /**
     * Positional arguments follow the TrackingOption constructor's order, which
     * getShavingTrackingSettings shows by name: type, icon, label, disable text, enable text,
     * enabled flag, dialog. Product usage has no extra row or picker.
     */
    private fun getProductUsageTrackingSettings(): TrackingOption {
        return TrackingOption(
            TrackingType.PRODUCT_USAGE,
            R.drawable.ic_settings_product_usage_tracking,
            R.string.product_usage_tracking_section_label,
            R.string.product_usage_tracking_disable_description,
            R.string.product_usage_tracking_enable_description,
            productUsageRepository.hasEnabledTracking,
            TrackingOptionDialog(
                R.string.toggle_product_usage_tracking_disable_title,
                R.string.toggle_product_usage_tracking_enable_title,
                R.string.toggle_product_usage_tracking_disable_message,
                R.string.toggle_product_usage_tracking_enable_message,
                R.string.product_usage_tracking_disable,
                R.string.product_usage_tracking_enable,
            ),
            sectionInfoRes = R.string.settings_tracking_info,
            isPartOfMeasurement = productUsageRepository.isPartOfMeasurement,
            additionalSettings = null,
            additionalSettingsDialog = null,
        )
    }

    /**
     * The unnamed false fills the parameter after trackingOptionDialog, which every getter except
     * this one and steps leaves at its default. The suffix is read from the repository, not from
     * the beardStyle field.
     */
    private fun getShavingTrackingSettings(): TrackingOption {
        return TrackingOption(
            trackingType = TrackingType.SHAVING,
            iconRes = R.drawable.ic_settings_shaving_tracking,
            sectionLabelRes = R.string.settings_shaving_tracking_title,
            disableDescriptionRes = R.string.settings_shaving_tracking_description,
            enableDescriptionRes = R.string.settings_shaving_tracking_description,
            isTrackingEnabled = shavingRepository.hasEnabledTracking,
            trackingOptionDialog = TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_shaving_tracking_disable_title,
                confirmationDialogTitleEnableResId = R.string.settings_shaving_tracking_enable_title,
                confirmationDialogMessageDisableResId = R.string.settings_shaving_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_shaving_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_shaving_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_shaving_tracking_enable_button,
            ),
            false,
            sectionInfoRes = null,
            isPartOfMeasurement = shavingRepository.isPartOfMeasurement,
            additionalSettings = TrackingOptionAdditionalSettings(
                prefixResId = R.string.settings_shaving_selected_value_prefix,
                suffixResId = shavingRepository.beardStyle.getStringResId(),
                value = null,
                buttonPlaceholderResId = R.string.shaving_beard_style_edit,
            ),
            additionalSettingsDialog = getPickerDataBeardStyle(),
        )
    }

    /**
     * Only the disable texts are given for the dialog. Enabling cycle tracking never shows it,
     * because when this option is off onTrackingCheckChanged navigates to ovulation tracking
     * instead.
     */
    private fun getFemaleHealthTrackingSettings(): TrackingOption {
        return TrackingOption(
            TrackingType.FEMALE_HEALTH,
            R.drawable.ic_settings_cycle_tracking,
            R.string.cycle_tracking_section_label,
            R.string.cycle_tracking_enable_description,
            R.string.cycle_tracking_enable_description,
            ovulationRepository.hasEnabledTracking,
            TrackingOptionDialog(
                R.string.disable_cycle_tracking_title,
                null,
                R.string.disable_cycle_tracking_message,
                null,
                R.string.disable_cycle_tracking_button,
                null,
            ),
            sectionInfoRes = R.string.cycle_tracking_info,
            isPartOfMeasurement = ovulationRepository.isPartOfMeasurement,
            additionalSettings = null,
            additionalSettingsDialog = null,
        )
    }

    /**
     * Built like product usage, with the dialog's texts passed by name.
     */
    private fun getDaysyTrackingSettings(): TrackingOption {
        return TrackingOption(
            TrackingType.DAYSY,
            R.drawable.ic_settings_daysy_tracking,
            R.string.settings_daysy_tracking_title,
            R.string.settings_daysy_tracking_description,
            R.string.settings_daysy_tracking_description,
            daysyRepository.hasEnabledTracking,
            TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_daysy_tracking_disable_title,
                confirmationDialogTitleEnableResId = R.string.settings_daysy_tracking_enable_title,
                confirmationDialogMessageDisableResId = R.string.settings_daysy_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_daysy_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_daysy_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_daysy_tracking_enable_button,
            ),
            sectionInfoRes = R.string.settings_dermatitis_tracking_info,
            isPartOfMeasurement = daysyRepository.isPartOfMeasurement,
            additionalSettings = null,
            additionalSettingsDialog = null,
        )
    }

    /**
     * Both description slots use the same disable description, so the text does not change with
     * the enabled state.
     */
    private fun getNutritionTrackingSettings(): TrackingOption {
        return TrackingOption(
            TrackingType.NUTRITION,
            R.drawable.ic_settings_nutrition_tracking,
            R.string.nutrition_tracking_section_label,
            R.string.nutrition_tracking_disable_description,
            R.string.nutrition_tracking_disable_description,
            nutritionRepository.hasEnabledTracking,
            TrackingOptionDialog(
                R.string.toggle_nutrition_tracking_disable_title,
                R.string.toggle_nutrition_tracking_enable_title,
                R.string.toggle_nutrition_tracking_disable_message,
                R.string.toggle_nutrition_tracking_enable_message,
                R.string.toggle_nutrition_tracking_disable_button,
                R.string.toggle_nutrition_tracking_enable_button,
            ),
            sectionInfoRes = R.string.settings_tracking_info,
            isPartOfMeasurement = nutritionRepository.isPartOfMeasurement,
            additionalSettings = null,
            additionalSettingsDialog = null,
        )
    }

    /**
     * The extra row shows the stored sleep goal in hours between its prefix and suffix, and
     * getPickerDataSleep supplies the picker that edits it.
     */
    private fun getSleepTrackingSettings(): TrackingOption {
        return TrackingOption(
            trackingType = TrackingType.SLEEP,
            iconRes = R.drawable.ic_settings_sleep_tracking,
            sectionLabelRes = R.string.settings_sleep_tracking_title,
            disableDescriptionRes = R.string.settings_sleep_tracking_description,
            enableDescriptionRes = R.string.settings_sleep_tracking_description,
            isTrackingEnabled = sleepRepository.hasEnabledTracking,
            trackingOptionDialog = TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_sleep_tracking_disable_title,
                confirmationDialogTitleEnableResId = R.string.settings_sleep_tracking_enable_title,
                confirmationDialogMessageDisableResId = R.string.settings_sleep_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_sleep_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_sleep_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_sleep_tracking_enable_button,
            ),
            sectionInfoRes = R.string.settings_sleep_tracking_info,
            isPartOfMeasurement = sleepRepository.isPartOfMeasurement,
            additionalSettings = TrackingOptionAdditionalSettings(
                prefixResId = R.string.settings_sleep_goal_prefix,
                suffixResId = R.string.settings_sleep_goal_hours,
                value = sleepRepository.sleepGoalHours,
                buttonPlaceholderResId = R.string.settings_sleep_goal_edit_button,
            ),
            additionalSettingsDialog = getPickerDataSleep(),
        )
    }

    /**
     * The extra row has only a button. onAdditionalSettingsClicked handles ALLERGY by navigating
     * to the allergens screen rather than opening a picker.
     */
    private fun getAllergyTrackingSettings(): TrackingOption {
        return TrackingOption(
            trackingType = TrackingType.ALLERGY,
            iconRes = R.drawable.ic_settings_allergy_tracking,
            sectionLabelRes = R.string.settings_allergy_tracking_title,
            disableDescriptionRes = R.string.settings_allergy_tracking_description,
            enableDescriptionRes = R.string.settings_allergy_tracking_description,
            isTrackingEnabled = allergyRepository.hasEnabledTracking,
            trackingOptionDialog = TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_allergy_tracking_disable_title,
                confirmationDialogTitleEnableResId = R.string.settings_allergy_tracking_enable_title,
                confirmationDialogMessageDisableResId = R.string.settings_allergy_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_allergy_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_allergy_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_allergy_tracking_enable_button,
            ),
            sectionInfoRes = R.string.settings_allergy_tracking_info,
            isPartOfMeasurement = allergyRepository.isPartOfMeasurement,
            additionalSettings = TrackingOptionAdditionalSettings(
                buttonPlaceholderResId = R.string.settings_allergy_tracking_edit,
            ),
            additionalSettingsDialog = null,
        )
    }

    /**
     * A plain on/off option with no extra row or picker.
     */
    private fun getMoodTrackingSettings(): TrackingOption {
        return TrackingOption(
            trackingType = TrackingType.MOOD,
            iconRes = R.drawable.ic_settings_mood_tracking,
            sectionLabelRes = R.string.settings_mood_tracking_title,
            disableDescriptionRes = R.string.settings_mood_tracking_description,
            enableDescriptionRes = R.string.settings_mood_tracking_description,
            isTrackingEnabled = moodRepository.hasEnabledTracking,
            trackingOptionDialog = TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_mood_tracking_disable_subline,
                confirmationDialogTitleEnableResId = R.string.settings_mood_tracking_enable_subline,
                confirmationDialogMessageDisableResId = R.string.settings_mood_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_mood_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_mood_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_mood_tracking_enable_button,
            ),
            sectionInfoRes = R.string.settings_mood_tracking_info,
            isPartOfMeasurement = moodRepository.isPartOfMeasurement,
            additionalSettings = null,
            additionalSettingsDialog = null,
        )
    }

    /**
     * The enabled state comes from a function call rather than a property, and isPartOfMeasurement
     * is always false here. The repository's goal becomes the extra row's value and, in
     * onAdditionalSettingsClicked, the picker's preselection.
     */
    private fun getStepsTrackingSettings(): TrackingOption {
        return TrackingOption(
            trackingType = TrackingType.STEPS,
            iconRes = R.drawable.ic_settings_steps_tracking,
            sectionLabelRes = R.string.settings_steps_tracking_title,
            disableDescriptionRes = R.string.settings_steps_tracking_description,
            enableDescriptionRes = R.string.settings_steps_tracking_description,
            isTrackingEnabled = stepSettingsRepository.isTrackingEnabled(),
            trackingOptionDialog = TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_steps_tracking_disable_title,
                confirmationDialogTitleEnableResId = R.string.settings_steps_tracking_enable_title,
                confirmationDialogMessageDisableResId = R.string.settings_steps_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_steps_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_steps_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_steps_tracking_enable_button,
            ),
            false,
            sectionInfoRes = R.string.settings_sleep_tracking_info,
            isPartOfMeasurement = false,
            additionalSettings = TrackingOptionAdditionalSettings(
                prefixResId = R.string.settings_steps_goal_prefix,
                suffixResId = R.string.settings_steps_goal_steps,
                value = stepSettingsRepository.stepGoal,
                buttonPlaceholderResId = R.string.settings_sleep_goal_edit_button,
            ),
            additionalSettingsDialog = getPickerDataSteps(),
        )
    }

    /**
     * Built only when the dermatitis feature is unlocked; the part-of-measurement flag is read
     * through a function call.
     */
    private fun getDermatitisTrackingSettings(): TrackingOption {
        return TrackingOption(
            trackingType = TrackingType.DERMATITIS,
            iconRes = R.drawable.ic_settings_dermatitis_tracking,
            sectionLabelRes = R.string.settings_dermatitis_tracking_title,
            disableDescriptionRes = R.string.settings_dermatitis_tracking_description,
            enableDescriptionRes = R.string.settings_dermatitis_tracking_description,
            isTrackingEnabled = dermatitisRepository.hasEnabledTracking,
            trackingOptionDialog = TrackingOptionDialog(
                confirmationDialogTitleDisableResId = R.string.settings_dermatitis_tracking_disable_subline,
                confirmationDialogTitleEnableResId = R.string.settings_dermatitis_tracking_enable_subline,
                confirmationDialogMessageDisableResId = R.string.settings_dermatitis_tracking_disable_subline,
                confirmationDialogMessageEnableResId = R.string.settings_dermatitis_tracking_enable_subline,
                confirmationButtonDisableResId = R.string.settings_dermatitis_tracking_disable_button,
                confirmationButtonEnableResId = R.string.settings_dermatitis_tracking_enable_button,
            ),
            sectionInfoRes = R.string.settings_dermatitis_tracking_info,
            isPartOfMeasurement = dermatitisRepository.isPartOfMeasurement(),
            additionalSettings = null,
            additionalSettingsDialog = null,
        )
    }

    /**
     * First half of the toggle flow: it stores the kind, then either takes a shortcut or shows a
     * dialog whose texts match the direction of the change. first throws NoSuchElementException
     * when no option of this type is in the list, for example DERMATITIS while it is locked.
     */
    fun onTrackingCheckChanged(trackingType: TrackingType) {
        Log.d("TEST", "onTrackingCheckChanged: $trackingType")
        // Stored before the shortcuts, so the STEPS shortcut's onConfirmTrackingCheckChanged call
        // finds it.
        toggledTrackingType = trackingType
        _trackingOptions.value.first { it.trackingType == trackingType }.also { trackingOption ->
            val dialog = _trackingOptions.value.first { it.trackingType == trackingType }
                .trackingOptionDialog
            // Turning female health on never goes through the repository toggle here. Only the
            // navigation event is sent, and toggledTrackingType stays set.
            if (trackingType == TrackingType.FEMALE_HEALTH && !trackingOption.isTrackingEnabled) {
                // special way for female health - just navigate into female health settings
                sendEventSync(SettingsTrackingEvent.NavigateToOvulationTracking)
                return
            }
            // Enabling steps needs no confirmation, so the toggle runs at once; disabling steps
            // still shows the dialog below.
            if (trackingType == TrackingType.STEPS && !trackingOption.isTrackingEnabled) {
                // special way for steps - no confirmation dialog
                onConfirmTrackingCheckChanged()
                return
            }
            // An enabled option means the dialog asks to disable it. For example, with sleep on
            // the dialog gets the sleep disable title, subline and button, and with sleep off it
            // gets the enable ones. A null title or message resource becomes 0.
            _dialogConfirmation.value = DialogConfirmation(
                titleResId = if (trackingOption.isTrackingEnabled) {
                    dialog.confirmationDialogTitleDisableResId
                } else {
                    dialog.confirmationDialogTitleEnableResId
                } ?: 0,
                messageResId = if (trackingOption.isTrackingEnabled) {
                    dialog.confirmationDialogMessageDisableResId
                } else {
                    dialog.confirmationDialogMessageEnableResId
                } ?: 0,
                actionButtonResId = if (trackingOption.isTrackingEnabled) {
                    dialog.confirmationButtonDisableResId
                } else {
                    dialog.confirmationButtonEnableResId ?: 0
                },
            )
        }
    }

    /**
     * Clears only the dialog, and no option changes. toggledTrackingType keeps its kind until the
     * next onTrackingCheckChanged or a confirmed toggle replaces it.
     */
    fun onCancelTrackingCheckChanged() {
        _dialogConfirmation.value = null
    }

    /**
     * Applies the toggle recorded in toggledTrackingType. Each repository is switched to the
     * opposite of its own stored state, and then, unless that request failed, the local option
     * flag is inverted. Both assume the repository and the option agreed beforehand. onSuccess
     * runs on the coroutine after the repository work, before the dialog is cleared.
     */
    fun onConfirmTrackingCheckChanged(onSuccess: (() -> Unit)? = null) {
        // Flips the flag on the matching option in place; the list itself is not replaced.
        fun updateTrackingOptions(trackingType: TrackingType) {
            _trackingOptions.value.forEach { trackingOption ->
                if (trackingOption.trackingType == trackingType) {
                    trackingOption.isTrackingEnabled = !trackingOption.isTrackingEnabled
                }
            }
        }

        // With no pending kind nothing happens: busy is not raised and onSuccess is not called.
        toggledTrackingType?.let { trackingType ->
            _isBusy.value = true
            viewModelScope.launch {
                // A request that fails, whether it throws or returns a Failure, leaves the stored
                // state as it was.
                val toggleResult = try {
                    // Each branch's last expression is the toggle's result. Any value other than
                    // GenericResult.Failure counts as success below.
                    when (trackingType) {
                        TrackingType.PRODUCT_USAGE -> {
                            productUsageRepository.toggleTracking()
                        }
                        TrackingType.SHAVING -> {
                            shavingRepository.toggleTracking()
                        }
                        TrackingType.FEMALE_HEALTH -> {
                            // The reported state is the one being switched to: hasEnabledTracking
                            // is read before the toggle, so enabled tracking reports "disabled".
                            analytics.trackEvent(
                                AnalyticsEvent.Settings.SettingsAction(
                                    name = trackingType.analyticsName,
                                    state = if (ovulationRepository.hasEnabledTracking) "disabled" else "enabled",
                                ),
                            )
                            ovulationRepository.toggleCycleTracking()
                        }
                        TrackingType.DAYSY -> {
                            daysyRepository.toggleTracking()
                        }
                        TrackingType.NUTRITION -> {
                            nutritionRepository.toggleNutritionTracking()
                        }
                        TrackingType.SLEEP -> {
                            sleepRepository.toggleSleepTracking()
                        }
                        TrackingType.ALLERGY -> {
                            allergyRepository.toggleAllergyTracking()
                        }
                        TrackingType.MOOD -> {
                            moodRepository.toggleMoodTracking()
                        }
                        TrackingType.STEPS -> {
                            // Steps have no toggle call. The opposite of the stored enabled state
                            // is sent with the stored goal kept, so only isEnabled changes.
                            val enabled = stepSettingsRepository.isTrackingEnabled()
                            val result = stepSettingsRepository.sendSettings(
                                StepSettings(
                                    isEnabled = !enabled,
                                    stepsGoal = stepSettingsRepository.stepGoal,
                                ),
                            )
                            // Besides setting the error, a Failure also sends StepsToggleFailed.
                            // The result is then returned and handled again by the common check
                            // below.
                            if (result is GenericResult.Failure) {
                                _errorMessage.value = result.throwable.getErrorMessage()
                                sendEventSync(SettingsTrackingEvent.StepsToggleFailed)
                            }
                            result
                        }
                        TrackingType.DERMATITIS -> {
                            dermatitisRepository.toggleTracking()
                        }
                    }
                } catch (throwable: Throwable) {
                    // A thrown exception is wrapped, so it follows the same path as a returned
                    // Failure.
                    GenericResult.Failure(throwable)
                }
                // On failure the local flag keeps its old value, matching the unchanged stored
                // state.
                if (toggleResult is GenericResult.Failure) {
                    _errorMessage.value = toggleResult.throwable.getErrorMessage()
                } else {
                    updateTrackingOptions(trackingType)
                }
                // Read after the toggle: when allergy tracking is now on, checkAllergySettings
                // sends the user to the allergens screen if no allergies are provided yet.
                if (trackingType == TrackingType.ALLERGY && allergyRepository.hasEnabledTracking) {
                    checkAllergySettings()
                }
                // success callback
                onSuccess?.invoke()
                // Reset after onSuccess, which runs whether or not the toggle failed; the dialog
                // and busy state are cleared on both paths too.
                toggledTrackingType = null
                _dialogConfirmation.value = null
                _isBusy.value = false
            }
        }
    }

    /**
     * Combines the local option flag, which the confirm step has already flipped, with the
     * repository's allergiesProvided. A missing allergy option gives null, so nothing is sent.
     */
    private fun checkAllergySettings() {
        val trackingOption = trackingOptions.value
            .firstOrNull { it.trackingType == TrackingType.ALLERGY }
        val enabled = trackingOption?.isTrackingEnabled
        if (enabled == true && !allergyRepository.allergiesProvided) {
            sendEventSync(SettingsTrackingEvent.NavigateToAllergens)
        }
    }

    /**
     * Flips whether a kind counts as part of the measurement: the new state is computed from the
     * local option, saved through the repository, reported to analytics and then written back
     * locally.
     */
    fun onPartOfMeasurementCheckChanged(trackingType: TrackingType) {
        fun updateTrackingOptions(trackingType: TrackingType) {
            // map builds a new list holding the same option objects, with the matching one flipped
            // in place.
            _trackingOptions.value = _trackingOptions.value.map { trackingOption ->
                if (trackingOption.trackingType == trackingType) {
                    // toggle new state of isPartOfMeasurement
                    trackingOption.isPartOfMeasurement = !trackingOption.isPartOfMeasurement
                }
                trackingOption
            }
        }

        // Maps the new state to the analytics action name.
        fun getPartOfMeasurementAction(isPartOfMeasurement: Boolean) =
            if (isPartOfMeasurement) {
                "part_of_measurement"
            } else {
                "no_part_of_measurement"
            }

        // When the kind has no option, for example DERMATITIS while locked, nothing happens.
        val option = _trackingOptions.value.firstOrNull { it.trackingType == trackingType }
        option?.let { to ->
            val newState = !to.isPartOfMeasurement
            // Busy is raised before launching and lowered after the local update.
            _isBusy.value = true
            viewModelScope.launch {
                // Example: an option currently false gives newState true, so the repository gets
                // true and analytics gets "part_of_measurement"; the local flip below then makes
                // the option true as well.
                when (trackingType) {
                    TrackingType.PRODUCT_USAGE -> {
                        productUsageRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.SHAVING -> {
                        shavingRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.FEMALE_HEALTH -> {
                        ovulationRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.DAYSY -> {
                        daysyRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.NUTRITION -> {
                        nutritionRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.SLEEP -> {
                        sleepRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.ALLERGY -> {
                        allergyRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    TrackingType.MOOD -> {
                        moodRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                    // Steps have no repository setting or analytics event here; the local flag
                    // below is still flipped.
                    TrackingType.STEPS -> {}
                    TrackingType.DERMATITIS -> {
                        dermatitisRepository.setTrackingAsPartOfMeasurement(newState)
                        analytics.sendMeasurementEvent(
                            trackingType,
                            getPartOfMeasurementAction(newState),
                        )
                    }
                }
                // update measurement status
                updateTrackingOptions(trackingType)
                _isBusy.value = false
            }
        }
    }

    /**
     * Opens the picker for kinds that have one and preselects the row matching the stored value.
     * activeTrackingTypeForPicker is set for every kind, including those without a picker, which
     * onPickerSaveClicked then skips.
     */
    fun onAdditionalSettingsClicked(trackingType: TrackingType) {
        activeTrackingTypeForPicker = trackingType
        when (trackingType) {
            TrackingType.SHAVING -> {
                _pickerData.value = getPickerDataBeardStyle()
                // The row is matched through its string resource against the local beardStyle
                // field. The first row when nothing matches (NOT_APPLICABLE has no row).
                _pickerSelectedIndex.value = pickerOptionsBeardStyle
                    .indexOfFirst { pickerOption ->
                        pickerOption.second == beardStyle.getStringResId()
                    }
                    .coerceAtLeast(0)
            }
            TrackingType.SLEEP -> {
                _pickerData.value = getPickerDataSleep()
                // Matched against the stored hours. indexOfFirst yields -1 when the stored goal
                // lies outside 4..12, and that value is stored as is.
                _pickerSelectedIndex.value = pickerOptionsSleepTracking
                    .indexOfFirst { pickerOption ->
                        pickerOption.second == sleepRepository.sleepGoalHours
                    }
            }
            // No picker is opened for this kind.
            TrackingType.ALLERGY -> {
                // special way for allergy tracking - just open the allergens screen
                sendEventSync(SettingsTrackingEvent.NavigateToAllergens)
            }
            TrackingType.STEPS -> {
                _pickerData.value = getPickerDataSteps()
                // The first entry when the stored step goal is not one of the configured goals.
                _pickerSelectedIndex.value = pickerOptionsStepsTracking
                    .indexOfFirst { pickerOption ->
                        pickerOption.second == stepSettingsRepository.stepGoal
                    }
                    .coerceAtLeast(0)
            }
            else -> {}
        }
    }

    /**
     * Sends the kind's analytics name with the given action string as a SettingsAction event.
     */
    private fun Analytics.sendMeasurementEvent(trackingType: TrackingType, action: String) =
        trackEvent(AnalyticsEvent.Settings.SettingsAction(trackingType.analyticsName, action))

    /**
     * A text picker in which each row's first element is the style ordinal and its second the
     * label resource.
     */
    private fun getPickerDataBeardStyle(): TrackingOptionPickerData {
        return TrackingOptionPickerData(
            titleResId = R.string.settings_shaving_selected_value_prefix,
            textOptions = pickerOptionsBeardStyle,
        )
    }

    /**
     * A numeric picker over the 4..12 hour list, with an hours unit suffix.
     */
    private fun getPickerDataSleep(): TrackingOptionPickerData {
        return TrackingOptionPickerData(
            titleResId = R.string.sleep_goal_hours_title,
            numericOptions = pickerOptionsSleepTracking,
            numericOptionsSuffixResId = R.string.sleep_goal_hours_unit,
        )
    }

    /**
     * A numeric picker over the configured step goals, shown without a unit suffix.
     */
    private fun getPickerDataSteps(): TrackingOptionPickerData {
        return TrackingOptionPickerData(
            titleResId = R.string.step_goal_title,
            numericOptions = pickerOptionsStepsTracking,
            numericOptionsSuffixResId = null,
        )
    }

    companion object {

        /**
         * Inclusive bounds of the sleep goal picker; changing them changes the row count and which
         * index maps to which hour.
         */
        const val MIN_SLEEP_GOAL_HOURS: Int = 4
        const val MAX_SLEEP_GOAL_HOURS: Int = 12
    }
}
