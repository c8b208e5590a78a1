/*
 * Drives the home screen: it inflates the layout with the user's stored theme, wires the buttons
 * and three snapping card carousels, and then renders whatever HomeViewModel publishes. Data flows
 * one way, from the view model's LiveData into observers held as fields and into handleViewState,
 * which fills the week of day indicators, the sync and activity texts and the study status block.
 * User taps flow back either as view-model calls or as navigation actions. onViewCreated must fill
 * dayIndicators and highlightParametersAdapter before bindObservables, because the observers read
 * both. Device connection results lead to exploration mode or to busy and not-ready screens, and
 * firmware, error and info prompts appear as dialogs or cards.
 */
package com.welvovia.claire.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getContextThemeWrapper
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.presentGenericSnackbarError
import com.welvovia.claire.core.android.ui.CirclePagerIndicatorDecoration
import com.welvovia.claire.core.android.ui.OnSnapPositionChangeListener
import com.welvovia.claire.core.android.ui.attachSnapHelperWithListener
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.DefaultGsonConfig
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.utils.models.SkinCardOrigin
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.utils.shortLocaleDate
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceCloudTransferBusyException
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.data.study.MeasuringType
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.measuringType
import com.welvovia.claire.databinding.FragmentHomeBinding
import com.welvovia.claire.feature.home.FailureInfo
import com.welvovia.claire.feature.home.FeatureButtonInfo
import com.welvovia.claire.feature.home.HomeViewModel
import com.welvovia.claire.feature.home.HomeViewState
import com.welvovia.claire.feature.home.NoStudyConfigurationException
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateAvailableFragment
import com.welvovia.claire.ui.skinstatus.SkinParameterAdapter
import com.welvovia.claire.utilities.extensions.isCompletedAccordingToStudyConfiguration
import com.welvovia.claire.utilities.extensions.toParcel
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Bundle keys and fragment tags. The argument keys must match the keys the destination screens
     * read. The tags name dialogs in the activity's fragment manager, and
     * TagFirmwareUpdateAvailable is also used to look up an already open dialog.
     */
    companion object {
        /**
         * Serves both as the fragment-result request key and as the Boolean key inside the result
         * bundle.
         */
        private const val KeyFirmwareUpdatePostponed = "firmware_update_postponed"
        private const val KeyInterstitial = "interstitial"
        private const val KeyQuestionId = "questionId"
        private const val KeyTrackingOrigin = "trackingOrigin"
        private const val KeyOrigin = "origin"
        private const val KeyCardPosition = "cardPosition"
        private const val KeyCards = "cards"
        private const val TagFirmwareUpdateAvailable = "firmwareUpdateAvailable"
        private const val TagBadgeExplanationDialog = "badgeExplanationDialogFragment"
    }

    /**
     * Hilt fills this and the other injected fields when the fragment attaches, so the theme
     * getter and anything else that reads them must not run earlier than that.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var localizationRepository: LocalizationRepository

    /**
     * Scoped to this fragment and created lazily, on first access.
     */
    private val viewModel: HomeViewModel by viewModels()
    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Holds the seven day views in display order. onViewCreated fills it before bindObservables,
     * so handleViewState can index it by each day's position in measurementsInfo.
     */
    private lateinit var dayIndicators: List<MeasurementsDayIndicatorView>
    @Inject lateinit var measurementPreferences: MeasurementPreferences
    @Inject lateinit var ovulationPreferences: OvulationPreferences

    /**
     * Read from preferences on every access, so the inflated layout and the indicator colours
     * follow the theme stored at the moment they are built.
     */
    private val theme: Theme
        get() = userPreferences.theme

    /**
     * The lambdas reach the view model only when they are called, so building the adapter during
     * construction does not create the view model. A missing localized text becomes an empty
     * string.
     */
    private val interstitialsAdapter = InterstitialsAdapter(
        getLocalizedText = { it.text(viewModel.localizationRepository) ?: "" },
        loadImage = HomeFragmentInterstitialImageLoader,
        onDismiss = { viewModel.dismissInterstitial(it) },
        interstitialSelected = { navigateToInterstitial(it) },
    )

    /**
     * Taps on a skin-section card go straight to the view model, which decides what follows.
     */
    private val skinSectionAdapter = SkinSectionAdapter { speedometer ->
        viewModel.onSkinSectionClicked(speedometer)
    }
    /**
     * Built in onViewCreated rather than here because its click lambda refers back to this field
     * to read the adapter's current parameters.
     */
    private lateinit var highlightParametersAdapter: SkinParameterAdapter

    private var menu: Menu? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. Only a RESULT_OK answer tells the view model to skip its
     * firmware update dialog; any other result code changes nothing.
     */
    private val measurementResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.skipFirmwareUpdateDialog()
            }
        }

    /**
     * Handles the firmware dialog's result. The badge explanation dialog is shown on the
     * activity's fragment manager only when the postponed flag in the bundle is true; a missing
     * flag reads as false.
     */
    private val firmwareUpdateAvailableResultListener: (String, Bundle) -> Unit = { _, bundle ->
        val isFirmwareUpdatePostponed = bundle.getBoolean(KeyFirmwareUpdatePostponed)
        if (isFirmwareUpdatePostponed) {
            BadgeExplanationDialogFragment().show(
                requireActivity().supportFragmentManager,
                TagBadgeExplanationDialog,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater is cloned with a theme wrapper so the layout resolves theme attributes from
        // the user's stored theme instead of the activity theme.
        val contextThemeWrapper = theme.getContextThemeWrapper(requireActivity())
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the parent fragment's own fragment manager; with no parent
        // fragment none is registered. It is bound to the view lifecycle, so it is removed when
        // the view is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            KeyFirmwareUpdatePostponed,
            viewLifecycleOwner,
            firmwareUpdateAvailableResultListener,
        )
        // The stored first name is formatted into the localized title string.
        binding.toolbarTitle.text = getString(R.string.home_title, userPreferences.firstName)
        // The order here fixes which view shows which day: index 0 takes the first entry of
        // measurementsInfo.
        dayIndicators = listOf(
            binding.dayIndicator1,
            binding.dayIndicator2,
            binding.dayIndicator3,
            binding.dayIndicator4,
            binding.dayIndicator5,
            binding.dayIndicator6,
            binding.dayIndicator7,
        )

        // This button and the add button below open the same favorites screen.
        binding.editHighlightsButton.setOnClickListener { navigateToSkinCardFavorites() }

        // A tap does nothing unless the parameter has an id, its history flag is exactly true and
        // card history is enabled in preferences. For example, shown cards with ids 3 and 1 that
        // have history and id 2 without give [1, 3], so tapping id 3 opens position 1.
        highlightParametersAdapter = SkinParameterAdapter(
            skinParameterSelected = { _, _, parameter ->
                if (parameter.id == null || parameter.isHistoryAvailable != true) return@SkinParameterAdapter
                if (!userPreferences.isCardHistoryAvailable) return@SkinParameterAdapter
                val sortedFavorites = highlightParametersAdapter.skinSectionParameters
                    .filter { it.isHistoryAvailable == true }
                    .sortedBy { it.id }
                    .toTypedArray()
                // The history pager holds only the cards with history, in id order, so the tapped
                // card's place among them is passed.
                navigateToSkinCardHistory(sortedFavorites.indexOf(parameter), sortedFavorites)
            },
            localizationRepository = localizationRepository,
            userPreferences = userPreferences,
        )

        binding.addHighlightsButton.setOnClickListener { navigateToSkinCardFavorites() }

        // Each tracking button opens its own screen through a navigate helper, and each of those
        // helpers first cancels any running device connection.
        binding.productUsageTrackingButton.setOnClickListener { navigateToProductUsageTracking() }
        binding.cycleTrackingButton.setOnClickListener { navigateToCycleTracking() }
        binding.daysyTrackingButton.setOnClickListener { navigateToDaysyTracking() }
        binding.nutritionTrackingButton.setOnClickListener { navigateToNutritionTracking() }
        binding.sleepTrackingButton.setOnClickListener { navigateToSleepTracking() }
        binding.allergyTrackingButton.setOnClickListener { navigateToAllergyTracking() }
        binding.moodTrackingButton.setOnClickListener { navigateToMoodTracking() }
        binding.dermatitisTrackingButton.setOnClickListener { navigateToDermatitisTracking() }
        // Starts device discovery. The outcome comes back later through deviceConnectedResult and
        // handleConnectResult, not from this call.
        binding.explorationModeButton.setOnClickListener {
            startDeviceDiscoveryForExplorationMode()
        }

        // Each carousel gets its own indicator decoration, because the snap listener stores the
        // active page and range on that instance.
        binding.interstitialsRecyclerview.adapter = interstitialsAdapter
        val interstitialsIndicator = getIndicatorDecoration()
        binding.interstitialsRecyclerview.attachSnapHelper(interstitialsIndicator) {
            viewModel.sendEventInterstitialScroll()
        }
        binding.interstitialsRecyclerview.addItemDecoration(interstitialsIndicator)

        binding.skinReportRecyclerview.adapter = skinSectionAdapter
        val skinIndicator = getIndicatorDecoration()
        binding.skinReportRecyclerview.attachSnapHelper(skinIndicator) {
            viewModel.sendEventSkinReportScroll()
        }
        binding.skinReportRecyclerview.addItemDecoration(skinIndicator)

        binding.highlightsRecyclerview.adapter = highlightParametersAdapter
        val highlightsIndicator = getIndicatorDecoration()
        // The highlights carousel passes no scroll callback, so snapping it sends no analytics
        // event.
        binding.highlightsRecyclerview.attachSnapHelper(highlightsIndicator)
        binding.highlightsRecyclerview.addItemDecoration(highlightsIndicator)

        // Only make date and settings icons visible if all data is loaded from repositories when first starting the app
        binding.toolbarConstraintLayout.visibility = View.INVISIBLE

        // The first-start hint texts are set once here; whether the hint shows is decided by the
        // showFirstStartUpHint observer.
        binding.hintBox.hintBoxContent.hintBoxTitle.text = requireContext()
            .getString(R.string.first_measurement_hintbox_headline)
        binding.hintBox.hintBoxContent.hintBoxBody.text =
            requireContext().getString(R.string.first_measurement_hintbox_copytext)
        binding.hintBox.hintBoxContent.hintOkButton.visibility = View.VISIBLE
        binding.hintBox.hintBoxContent.hintOkButton.setOnClickListener {
            viewModel.onFirstStartUpHintDismiss()
        }

        // Bound after dayIndicators and highlightParametersAdapter are assigned, because delivered
        // values make the observers read those lateinit fields, which throw if they are still
        // unset.
        bindObservables()

        // A pull reloads through the same view-model call that onResume uses. The spinner is
        // switched off in handleViewState, so it keeps turning until a new view state is handled.
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.sendEventPullToRefresh()
            viewModel.onResume()
        }
    }

    /**
     * Red themes get the red selected and unselected colours; every other theme gets the blue
     * pair.
     */
    private fun getIndicatorDecoration(): CirclePagerIndicatorDecoration {
        return CirclePagerIndicatorDecoration(
            requireContext(),
            selectedPageColor = if (theme == Theme.RED) {
                ContextCompat.getColor(requireContext(), R.color.darkish_red)
            } else {
                ContextCompat.getColor(requireContext(), R.color.darkish_blue)
            },
            unselectedPageColor = if (theme == Theme.RED) {
                ContextCompat.getColor(requireContext(), R.color.unselected_page_red)
            } else {
                ContextCompat.getColor(requireContext(), R.color.unselected_page)
            },
        )
    }

    /**
     * Attaches a LinearSnapHelper so a fling settles on one card, and keeps the paired indicator
     * in step with the snapped card.
     */
    private fun RecyclerView.attachSnapHelper(
        indicator: CirclePagerIndicatorDecoration,
        analyticsEventOnScroll: (() -> Unit)? = null,
    ) {
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(this)
        attachSnapHelperWithListener(
            snapHelper = snapHelper,
            listener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    // With no adapter, itemCount is 0.
                    val itemCount = adapter?.itemCount ?: 0
                    // The active window spans up to two items on each side of the snapped one and
                    // is clamped to the list. For example, with 6 items, position 3 gives 1..5,
                    // position 0 gives 0..2 and position 5 gives 3..5.
                    val start = if (position <= 1) 0 else position - 2
                    val end = if (position >= itemCount - 2) itemCount - 1 else position + 2
                    indicator.activeRange = start..end
                    indicator.activePosition = position
                    (layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                            invalidateItemDecorations()
                        }
                    }
                    // Runs after the indicator update, once for each change of snapped position.
                    analyticsEventOnScroll?.invoke()
                }
            },
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each one stops with the view and is added
     * again, without duplicates, when the view is recreated.
     */
    private fun bindObservables() {
        viewModel.isMeasuringAvailable.observe(
            viewLifecycleOwner,
            isMeasuringAvailableObserver,
        )
        viewModel.isProductUsageAvailable.observe(
            viewLifecycleOwner,
            isProductUsageAvailableObserver,
        )
        viewModel.isCycleTrackingAvailable.observe(
            viewLifecycleOwner,
            isCycleTrackingAvailableObserver,
        )
        viewModel.isDaysyTrackingAvailable.observe(
            viewLifecycleOwner,
            isDaysyTrackingAvailableObserver,
        )
        viewModel.isNutritionAvailable.observe(
            viewLifecycleOwner,
            isNutritionAvailableObserver,
        )
        viewModel.isSleepTrackingAvailable.observe(
            viewLifecycleOwner,
            isSleepTrackingAvailableObserver,
        )
        viewModel.isAllergyTrackingAvailable.observe(
            viewLifecycleOwner,
            isAllergyTrackingAvailableObserver,
        )
        viewModel.isMoodTrackingAvailable.observe(
            viewLifecycleOwner,
            isMoodTrackingAvailableObserver,
        )
        viewModel.isDermatitisTrackingAvailable.observe(
            viewLifecycleOwner,
            isDermatitisTrackingAvailableObserver,
        )
        // Applies per-feature button info to the matching tracking buttons; see
        // featureButtonsInfoObserver.
        viewModel.featureButtonsInfo.observe(viewLifecycleOwner, featureButtonsInfoObserver)
        // The value pairs the connection result with the discovery starting point it belongs to.
        viewModel.deviceConnectedResult.observe(viewLifecycleOwner) { result ->
            handleConnectResult(result.first, result.second)
        }
        viewModel.updateFirmwareNeeded.observe(viewLifecycleOwner) { showFirmwareUpdateAvailable(it) }
        // Needing new certificates opens the same firmware dialog, but without update info.
        viewModel.updateCertificatesNeeded.observe(viewLifecycleOwner) {
            showFirmwareUpdateAvailable()
        }
        viewModel.interstitials.observe(viewLifecycleOwner) { updateInterstitials(it) }

        viewModel.isHighlightsAvailable.observe(
            viewLifecycleOwner,
            isHighlightsAvailableObserver,
        )
        viewModel.showAddHighlightsButton.observe(
            viewLifecycleOwner,
            showAddHighlightsButtonObserver,
        )
        viewModel.skinCardHighlights.observe(viewLifecycleOwner) { updateSkinCardHighlights(it) }

        viewModel.updateUserAddressNeeded.observe(viewLifecycleOwner) {
            showUpdateAddressInfo(it)
        }
        viewModel.needsUpdateFemaleHealthSetup.observe(viewLifecycleOwner) {
            showUpdateFemaleHealthSetup(it)
        }
        viewModel.isSkinReportAvailable.observe(viewLifecycleOwner, isSkinReportAvailableObserver)
        viewModel.isExplorationModeAvailable.observe(
            viewLifecycleOwner,
            isExplorationModeAvailableObserver,
        )
        viewModel.isDiscoveryForExplorationModeInProgress.observe(
            viewLifecycleOwner,
            isDiscoveryForExplorationModeInProgressObserver,
        )
        // Skin section data goes straight into the adapter, with no visibility change; visibility
        // comes from isSkinReportAvailable.
        viewModel.skinSectionData.observe(viewLifecycleOwner) { skinSectionAdapter.update(it) }
        viewModel.viewState.observe(viewLifecycleOwner) { handleViewState(it) }
        // Null and cancellation errors are silent, a missing study configuration opens a dialog,
        // and every other error shows the generic snackbar.
        viewModel.errorState.observe(viewLifecycleOwner) {
            when (it) {
                null -> { /* Do nothing */
                }
                is NoStudyConfigurationException -> handleNoStudyConfiguration()
                is CancellationException -> {
                    // Do not show the operation cancelled error
                }
                else -> requireActivity().presentGenericSnackbarError(it)
            }
        }
        // The emitted value is ignored; any emission shows the alert.
        viewModel.showDeviceRegistrationAlert.observe(viewLifecycleOwner) {
            showDeviceRegistrationAlert()
        }
        viewModel.navigateToAchievement.observe(viewLifecycleOwner) {
            navigateToAchievement()
        }
        viewModel.showFirstStartUpHint.observe(viewLifecycleOwner) { showHint ->
            binding.deviceSetupCompletedContainer.visibility =
                if (showHint) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every return to this screen reloads the data and checks achievements, and the achievement
     * result arrives later through navigateToAchievement.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        viewModel.checkAchievements()
    }

    override fun onPause() {
        super.onPause()
        // The measurement timer is cancelled each time the fragment leaves the foreground.
        viewModel.cancelTimerForMeasurements()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled again on destroy as well as on pause.
        viewModel.cancelTimerForMeasurements()
    }

    /**
     * The top spacer keeps its dimension height while at least one of the two carousels is visible
     * and collapses to 0 when both are hidden. Both carousel observers call this after changing
     * visibility.
     */
    private fun updateTopSpaceSize() {
        val isInterstitialsDisplayed = binding.interstitialsRecyclerview.isVisible
        val isSkinReportDisplayed = binding.skinReportRecyclerview.isVisible
        binding.topSpace.layoutParams = binding.topSpace.layoutParams.apply {
            height = if (isInterstitialsDisplayed || isSkinReportDisplayed) {
                resources.getDimension(R.dimen.home_card_top_space).toInt()
            } else {
                0
            }
        }
    }

    private val isSkinReportAvailableObserver = Observer<Boolean> { isAvailable ->
        binding.skinReportRecyclerview.isVisible = isAvailable
        updateTopSpaceSize()
    }

    /**
     * The latest-sync text shows if the user is in a study or measuring is available; the
     * next-unlock text shows only when measuring is available.
     */
    private val isMeasuringAvailableObserver = Observer<Boolean> {
        binding.latestSyncTextView.visibility =
            if (userPreferences.isParticipatingInStudy || it) View.VISIBLE else View.GONE
        binding.nextFeatureUnlockTextView.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isProductUsageAvailableObserver = Observer<Boolean> {
        binding.productUsageTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isCycleTrackingAvailableObserver = Observer<Boolean> {
        binding.cycleTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isDaysyTrackingAvailableObserver = Observer<Boolean> {
        binding.daysyTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isNutritionAvailableObserver = Observer<Boolean> {
        binding.nutritionTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isSleepTrackingAvailableObserver = Observer<Boolean> {
        binding.sleepTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isAllergyTrackingAvailableObserver = Observer<Boolean> {
        binding.allergyTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isMoodTrackingAvailableObserver = Observer<Boolean> {
        binding.moodTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    private val isDermatitisTrackingAvailableObserver = Observer<Boolean> {
        binding.dermatitisTrackingButton.visibility = if (it) View.VISIBLE else View.GONE
    }
    /**
     * The section label and its button show and hide together.
     */
    private val isExplorationModeAvailableObserver = Observer<Boolean> { isVisible ->
        binding.explorationSectionTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.explorationModeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    /**
     * While discovery runs, the button is disabled and shows its loading indicator; when discovery
     * ends, both are restored.
     */
    private val isDiscoveryForExplorationModeInProgressObserver =
        Observer<Boolean> { isInProgress ->
            binding.explorationModeButton.isEnabled = !isInProgress
            explorationModeLoadingIndicatorVisible = isInProgress
        }

    /**
     * Each entry updates the button for its feature type; types without a button here are ignored,
     * and buttons with no entry keep their current look.
     */
    private val featureButtonsInfoObserver = Observer<List<FeatureButtonInfo>> {
        it.forEach {
            when (it.feature.featureType) {
                FeatureType.PRODUCT_USAGE -> binding.productUsageTrackingButton.applyFeatureButtonInfo(
                    it,
                )
                FeatureType.OVULATION -> binding.cycleTrackingButton.applyFeatureButtonInfo(it)
                FeatureType.DAYSY_TRACKING -> binding.daysyTrackingButton.applyFeatureButtonInfo(it)
                FeatureType.NUTRITION -> binding.nutritionTrackingButton.applyFeatureButtonInfo(it)
                FeatureType.SLEEP_TRACKING -> binding.sleepTrackingButton.applyFeatureButtonInfo(it)
                FeatureType.ALLERGY_TRACKING -> binding.allergyTrackingButton.applyFeatureButtonInfo(
                    it,
                )
                FeatureType.MOOD_TRACKING -> binding.moodTrackingButton.applyFeatureButtonInfo(it)
                FeatureType.ATOPIC_DERMATIT -> binding.dermatitisTrackingButton.applyFeatureButtonInfo(
                    it,
                )
                FeatureType.EXPLORATION_MODE -> {
                    binding.explorationModeButton.applyFeatureButtonInfo(it)
                    // Set after the feature info is applied, so white text and progress colour are
                    // the values that remain on the exploration button.
                    binding.explorationModeButton.textColor =
                        ContextCompat.getColor(
                            binding.explorationModeButton.context,
                            R.color.white,
                        )
                    binding.explorationModeButton.progressColor =
                        ContextCompat.getColor(
                            binding.explorationModeButton.context,
                            R.color.white,
                        )
                }
                else -> { }
            }
        }
    }
    /**
     * Shows or hides the whole highlights section group; handleViewState may hide it again for
     * ended studies or when a new study is available.
     */
    private val isHighlightsAvailableObserver = Observer<Boolean> { isVisible ->
        binding.highlightsSectionGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    private val showAddHighlightsButtonObserver = Observer<Boolean> { shouldShowButton ->
        binding.addHighlightsView.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
    }

    /**
     * Backed by the button itself, with no field. The setter swaps the icon for the loading
     * indicator and always hides the completed icon, in both directions.
     */
    private var explorationModeLoadingIndicatorVisible: Boolean
        get() = binding.explorationModeButton.isLoadingIndicatorVisible

        set(value) {
            binding.explorationModeButton.isLoadingIndicatorVisible = value
            binding.explorationModeButton.isIconVisible = !value
            binding.explorationModeButton.isCompletedIconVisible = false
        }

    /**
     * Renders one full view state. The day indicators and the measurement texts come first, then
     * the reminder box, the activity label and the study block, and finally the toolbar and
     * loading indicators.
     */
    private fun handleViewState(viewState: HomeViewState?) {
        // A null state is ignored. measurementsInfo may hold at most seven days, because each
        // index addresses one of the seven day indicators.
        viewState ?: return
        // Update the measurement indicator states
        viewState.measurementsInfo.forEachIndexed { index, measurementsDay ->
            dayIndicators[index].date = OffsetDateTime.of(measurementsDay.date, LocalTime.MIN, ZoneOffset.UTC)

            // Without a study configuration only this day's date is set and its state is left
            // as it was. The measurement count, sync text, toolbar visibility and refresh
            // indicator below are still updated for this state.
            val studyConfiguration = viewState.studyConfiguration ?: return@forEachIndexed

            // Completion is checked first. Partial states apply only to the MORNING_AND_EVENING
            // type, so a day with only a morning measurement shows MORNING_ONLY, while any other
            // measuring type shows EMPTY until the day counts as complete.
            dayIndicators[index].state = when {
                measurementsDay.isCompletedAccordingToStudyConfiguration(studyConfiguration) -> MeasurementsDayIndicatorView.State.COMPLETE
                studyConfiguration.measuringType == MeasuringType.MORNING_AND_EVENING && measurementsDay.hasMorningMeasurement -> MeasurementsDayIndicatorView.State.MORNING_ONLY
                studyConfiguration.measuringType == MeasuringType.MORNING_AND_EVENING && measurementsDay.hasNightMeasurement -> MeasurementsDayIndicatorView.State.EVENING_ONLY
                else -> MeasurementsDayIndicatorView.State.EMPTY
            }
        }

        // Totals the measurement counts of all days shown; for example, days with 2, 1 and 0
        // measurements give 3.
        val measurementCount = viewState.measurementsInfo.sumOf { it.measures }
        binding.numberOfMeasurementsThisWeek.text = getString(
            R.string.home_measurement_subtitle,
            measurementCount,
        )
        // latestSync holds epoch seconds. With its zone override set, the formatter converts the
        // UTC instant to the device zone, so 22:30 UTC prints as 00:30 in a zone at +02:00.
        // Without a sync the previous text stays.
        viewState.latestSync?.let {
            val latestSyncTimeFormatter = DateTimeFormatter
                .ofPattern(getString(R.string.general_short_date_time_format))
                .withZone(ZoneOffset.systemDefault())

            val latestSyncTimeFormatted = Instant.ofEpochSecond(it)
                .atOffset(ZoneOffset.UTC)
                .format(latestSyncTimeFormatter)
            binding.latestSyncTextView.text = getString(R.string.home_latest_sync_text, latestSyncTimeFormatted)
        }
        // A null unlock value clears the text.
        binding.nextFeatureUnlockTextView.text =
            viewState.nextFeatureUnlock?.let {
                getString(
                    R.string.home_next_feature_unlock_at,
                    it,
                )
            }

        // While the reminder is wanted, the box is raised, filled and given an OK button that
        // reports back to the view model; otherwise it is hidden.
        if (viewState.showMeasurementReminder) {
            binding.reminderHintBox.hintBoxLayout.hintBoxLayout.translationZ = resources
                .getDimension(R.dimen.home_hint_box_translation_z)
            binding.reminderHintBox.hintBoxLayout.hintBoxTitle.text =
                getString(R.string.home_first_measurement_completed_title)
            binding.reminderHintBox.hintBoxLayout.hintBoxBody.text =
                getString(R.string.home_first_measurement_completed_subline)
            binding.reminderHintBox.hintBoxLayout.hintOkButton.visibility = View.VISIBLE
            binding.reminderHintBox.hintBoxLayout.hintOkButton.setOnClickListener {
                viewModel.onMeasurementReminderOkButtonClicked()
            }
            binding.reminderHintBox.hintBoxLayout.hintBoxLayout.visibility = View.VISIBLE
        } else {
            binding.reminderHintBox.hintBoxLayout.hintBoxLayout.visibility = View.GONE
        }

        // These are reset on every state, so padding and treatment styling left by an earlier
        // TREATED state do not carry over to another phase.
        binding.studyPhaseProgress.visibility = View.GONE
        binding.statusTitleLabel.treatmentPhase = false
        binding.statusTitleLabel.setPadding(0, 2, 0, 4)
        // The encouragement label is set only when activity info exists. The activity label gets
        // the percentage followed by the suffix string, for example "80" plus the suffix, or empty
        // text when there is no info.
        binding.measurementActivityLabel.text =
            viewState.userActivityInfo?.let { userActivityInfo ->
                binding.encouragementLabel.text =
                    localizationRepository.getString(userActivityInfo.userActivityLevel)
                String.format(
                    "%s%s",
                    userActivityInfo.activityPercentage.toString(),
                    getString(R.string.home_user_activity_info),
                )
            }.orEmpty()
        val studyPhase = viewState.currentStudyPhase
        val studyStartDate = viewState.studyStartDate
        val studyEndDate = viewState.studyEndDate

        // The study block shows only when there is a current phase and the state says the user
        // takes part.
        if (studyPhase == null || !viewState.isParticipatingInStudy) {
            binding.s4cInformationGroup.visibility = View.GONE
        } else {
            if (studyStartDate == null) return
            if (studyEndDate == null) return

            // Showing the study block hides the measurement activity container.
            binding.s4cInformationGroup.visibility = View.VISIBLE
            binding.measurementActivityContainer.visibility = View.GONE
            // The no-active-study message is hidden only when no new study is available,
            // preferences say the user takes part and the phase has not ended.
            binding.noActiveStudyMessage.visibility = if (!viewState.newStudyAvailable &&
                userPreferences.isParticipatingInStudy && studyPhase.phaseType != PhaseType.ENDED
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The skin report and highlights are hidden here for ended studies or when a new study
            // is available; later values from their own observers can show them again.
            if (viewState.newStudyAvailable || studyPhase.phaseType == PhaseType.ENDED) {
                binding.skinReportRecyclerview.visibility = View.GONE
                binding.highlightsSectionGroup.visibility = View.GONE
            }
            // The join button and the start-new-study texts appear only for a new study while the
            // current phase has not ended; every other case shows the end-of-study texts.
            if (viewState.newStudyAvailable && studyPhase.phaseType != PhaseType.ENDED) {
                binding.joinNewStudyButton.visibility = View.VISIBLE
                binding.joinNewStudyButton.setOnClickListener {
                    navigateToConsent()
                }
                binding.textViewEndOfStudyTitle.text =
                    getString(R.string.home_start_new_study_title)
                binding.textViewEndOfStudyBody.text = getString(R.string.home_start_new_study_body)
            } else {
                binding.joinNewStudyButton.visibility = View.GONE
                binding.textViewEndOfStudyTitle.text = getString(R.string.home_end_of_study_title)
                binding.textViewEndOfStudyBody.text = getString(R.string.home_end_of_study_body)
            }
            // Each phase sets the label colour and picks its description text; unknown phase types
            // leave an empty label.
            val progressText = when (studyPhase.phaseType) {
                PhaseType.NOT_STARTED -> {
                    binding.statusTitleLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white,
                        ),
                    )
                    // Not-started phases add the study start date in short locale form after a
                    // space.
                    getString(studyPhase.description()) + " " + studyStartDate.shortLocaleDate
                }
                PhaseType.UNTREATED -> {
                    binding.statusTitleLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white,
                        ),
                    )
                    getString(studyPhase.description())
                }
                PhaseType.TREATED -> {
                    binding.statusTitleLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greyish_brown,
                        ),
                    )
                    // Only the treated phase turns on treatment styling and the wider horizontal
                    // padding.
                    binding.statusTitleLabel.treatmentPhase = true
                    binding.statusTitleLabel.setPadding(26, 2, 26, 4)
                    getString(studyPhase.description())
                }
                PhaseType.ENDED -> {
                    binding.statusTitleLabel.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white,
                        ),
                    )
                    getString(studyPhase.description())
                }
                else -> ""
            }
            binding.statusTitleLabel.text = progressText

            // The subtitle and progress bar need both progress and days left. For example, 12 days
            // left gives "12 " plus the untreated suffix in the UNTREATED phase and the treated
            // suffix in every other phase.
            var phaseSubText = ""
            val progress = viewState.studyProgress
            val daysLeft = viewState.daysLeftStudy
            if (progress != null && daysLeft != null) {
                binding.studyPhaseProgress.setProgress(progress)
                phaseSubText = daysLeft.toString() + " " + getString(
                    if (studyPhase.phaseType == PhaseType.UNTREATED) {
                        R.string.untreated_duration_suffix
                    } else {
                        R.string.treated_duration_suffix
                    },
                )
                binding.studyPhaseProgress.visibility = View.VISIBLE
            } else {
                // Without progress data, an ended phase shows a full bar and any other phase keeps
                // the bar hidden.
                if (studyPhase.phaseType == PhaseType.ENDED) {
                    binding.studyPhaseProgress.setProgress(100)
                    binding.studyPhaseProgress.visibility = View.VISIBLE
                }
            }
            binding.statusSubTitleLabel.text = phaseSubText
        }

        // Set the top toolbar visibility
        binding.toolbarConstraintLayout.visibility =
            if (!viewState.showInitialLoading) View.VISIBLE else View.INVISIBLE
        // The loading indicator and the toolbar are shown in turn: the toolbar only appears once
        // initial loading is over.
        binding.initialLoadingProgressBar.isVisible = viewState.showInitialLoading
        binding.pullToRefresh.isRefreshing = false
    }

    /**
     * Passes the exploration starting point so the result handler can tell this discovery apart
     * from others.
     */
    private fun startDeviceDiscoveryForExplorationMode() {
        viewModel.connectToClaireDevice(
            requireActivity(),
            DeviceDiscoveryStartingPoint.EXPLORATION_MODE,
        )
    }

    /**
     * Cancels any running device connection and restores the exploration button, so a discovery
     * started here does not carry on after the user opens another screen.
     */
    private fun resetConnectToClaireButtonStates() {
        viewModel.cancelConnectToClaireDevice()
        binding.explorationModeButton.isEnabled = true
        explorationModeLoadingIndicatorVisible = false
    }

    private fun navigateToSkinCardFavorites() {
        findNavController().navigateSafely(R.id.action_homeFragment_to_skinCardFavoritesFragment)
    }

    /**
     * Tracks the modal as shown, then passes the interstitial as JSON from the shared Gson setup
     * and puts an explicit null question id.
     */
    internal fun navigateToInterstitial(interstitial: Interstitial) {
        analytics.trackEvent(
            AnalyticsEvent.Interstitials.ModalShown(interstitial.id),
        )
        val serializedInterstitial = DefaultGsonConfig.get().toJson(interstitial)
        val arguments = Bundle().apply {
            putString(KeyInterstitial, serializedInterstitial)
            putString(KeyQuestionId, null)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_interstitialFragment,
            arguments,
        )
    }

    /**
     * The origin is passed as the HOME ordinal, so the receiving screen must map the number back,
     * and reordering TrackingOrigin would change what it reads. The other tracking helpers follow
     * the same pattern.
     */
    private fun navigateToSleepTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_sleepTrackingFragment,
            arguments,
        )
    }

    private fun navigateToAllergyTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_allergyTrackingFragment,
            arguments,
        )
    }

    private fun navigateToMoodTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_moodTrackingFragment,
            arguments,
        )
    }

    private fun navigateToDermatitisTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_dermatitisTrackingFragment,
            arguments,
        )
    }

    private fun navigateToProductUsageTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_productUsageFragment,
            arguments,
        )
    }

    private fun navigateToNutritionTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_nutritionFragment,
            arguments,
        )
    }

    /**
     * Users who have completed the ovulation settings go to the flow intensity screen with a HOME
     * origin; everyone else goes to the cycle tracking settings first, without arguments.
     */
    private fun navigateToCycleTracking() {
        resetConnectToClaireButtonStates()
        if (ovulationPreferences.hasCompletedSettings) {
            val arguments = Bundle().apply {
                putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
            }
            findNavController().navigateSafely(
                R.id.action_homeFragment_to_flowIntensityFragment3,
                arguments,
            )
        } else {
            findNavController().navigateSafely(R.id.action_homeFragment_to_cycleTrackingSettingsFragment)
        }
    }

    private fun navigateToDaysyTracking() {
        resetConnectToClaireButtonStates()
        val arguments = Bundle().apply {
            putInt(KeyTrackingOrigin, TrackingOrigin.HOME.ordinal)
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_daysyTrackingFragment,
            arguments,
        )
    }

    /**
     * Reached only from handleConnectResult after a connection made from exploration mode.
     */
    private fun navigateToExplorationMode() {
        resetConnectToClaireButtonStates()
        findNavController().navigateSafely(R.id.action_homeFragment_to_explorationModeFragment)
    }

    /**
     * The origin is passed as a serializable enum, the start position as an index into
     * sectionParameters, and the cards as parcelables in the same order.
     */
    private fun navigateToSkinCardHistory(
        position: Int,
        sectionParameters: Array<SkinSectionParameter>,
    ) {
        val arguments = Bundle().apply {
            putSerializable(KeyOrigin, SkinCardOrigin.HOME)
            putInt(KeyCardPosition, position)
            putParcelableArray(
                KeyCards,
                sectionParameters.map { it.toParcel() }.toTypedArray(),
            )
        }
        findNavController().navigateSafely(
            R.id.action_homeFragment_to_skinCardHistoryTabFragment,
            arguments,
        )
    }

    private fun navigateToConsent() {
        findNavController().navigateSafely(
            HomeFragmentDirections.actionHomeFragmentToStudyConsentFragment(),
        )
    }

    private fun navigateToAchievement() {
        findNavController().navigateSafely(
            HomeFragmentDirections.actionHomeFragmentToNewRewardFragment(),
        )
    }

    /**
     * Does nothing while the fragment has no activity, and opens no second dialog while one with
     * the same tag is still in the fragment manager.
     */
    private fun showFirmwareUpdateAvailable(updateInfo: FirmwareUpdate? = null) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            if (fragmentManager.findFragmentByTag(
                    TagFirmwareUpdateAvailable,
                ) == null
            ) {
                FirmwareUpdateAvailableFragment.newInstance(updateInfo).show(
                    fragmentManager,
                    TagFirmwareUpdateAvailable,
                )
            }
        }
    }

    /**
     * This and showUpdateFemaleHealthSetup share one info card, so whichever runs last sets its
     * visibility, texts and button action. This button hides only the background before
     * navigating.
     */
    private fun showUpdateAddressInfo(showUpdateAddress: Boolean) {
        binding.infoCardView.visibility = if (showUpdateAddress) View.VISIBLE else View.GONE
        binding.infoCardViewBackground.visibility =
            if (showUpdateAddress) View.VISIBLE else View.GONE
        binding.cardViewTitle.text = resources.getString(R.string.address_settings_hint_title)
        binding.cardViewText.text =
            resources.getString(R.string.address_settings_hint_description)
        binding.cardViewButton.setOnClickListener {
            binding.infoCardViewBackground.visibility = View.GONE
            findNavController().navigateSafely(R.id.action_homeFragment_to_updateAddressFragment)
        }
    }

    /**
     * The button clears the view model's female health prompt before opening the cycle tracking
     * settings.
     */
    private fun showUpdateFemaleHealthSetup(showUpdate: Boolean) {
        binding.infoCardView.visibility = if (showUpdate) View.VISIBLE else View.GONE
        binding.infoCardViewBackground.visibility =
            if (showUpdate) View.VISIBLE else View.GONE
        binding.cardViewTitle.text =
            resources.getString(R.string.female_health_settings_hint_title)
        binding.cardViewText.text =
            resources.getString(R.string.female_health_settings_hint_description)
        binding.cardViewButton.setOnClickListener {
            viewModel.resetFemaleHealthDialog()
            findNavController().navigateSafely(R.id.action_homeFragment_to_cycleTrackingSettingsFragment)
        }
    }

    /**
     * The carousel is visible only for a non-empty list, and the top spacer is resized to match.
     */
    private fun updateInterstitials(interstitials: List<Interstitial>) {
        interstitialsAdapter.interstitials = interstitials
        binding.interstitialsRecyclerview.isVisible = interstitials.any()
        updateTopSpaceSize()
    }

    /**
     * Trends are always enabled; classifications show only if at least one parameter has a
     * non-empty classification. An empty list hides the carousel.
     */
    private fun updateSkinCardHighlights(skinCardFavorites: List<SkinSectionParameter>) {
        highlightParametersAdapter.setData(skinCardFavorites)
        highlightParametersAdapter.parameterTrendEnabled = true
        highlightParametersAdapter.parameterClassificationEnabled = skinCardFavorites.any { it.classification.isNotEmpty() }
        binding.highlightsRecyclerview.visibility =
            if (skinCardFavorites.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Builds the not-ready navigation with the discovery starting point, which may be null, and
     * the failure reason.
     */
    private fun deviceNotReadyDirection(
        point: DeviceDiscoveryStartingPoint?,
        info: FailureInfo,
    ): HomeFragmentDirections.ActionHomeFragmentToDeviceNotReadyFragment {
        return HomeFragmentDirections.actionHomeFragmentToDeviceNotReadyFragment()
            .setDeviceDiscoveryStartingPoint(point)
            .setFailureInfo(info)
    }

    /**
     * A successful connection acts only for exploration mode; other successes and other results do
     * nothing here. Failures navigate through the current view's controller, so nothing happens
     * once the view is gone.
     */
    private fun handleConnectResult(
        result: ConnectResult,
        deviceDiscoveryStartingPoint: DeviceDiscoveryStartingPoint?,
    ) {
        when {
            result is ConnectResult.Connected && deviceDiscoveryStartingPoint == DeviceDiscoveryStartingPoint.EXPLORATION_MODE ->
                navigateToExplorationMode()
            // The order of the checks matters: TimeoutCancellationException is a
            // CancellationException, so it must be tested first to show the not-ready screen
            // instead of being silently ignored. Busy devices get their own screen, and setup and
            // connectivity errors carry specific failure reasons.
            result is ConnectResult.Failed ->
                when (result.exception) {
                    is DeviceCloudTransferBusyException ->
                        view?.findNavController()?.navigateSafely(
                            HomeFragmentDirections.actionHomeFragmentToDeviceBusyFragment(),
                        )
                    is DeviceSetupException ->
                        view?.findNavController()?.navigateSafely(
                            deviceNotReadyDirection(
                                deviceDiscoveryStartingPoint,
                                FailureInfo.DEVICE_NO_AUTH_TOKEN,
                            ),
                        )
                    is NoConnectivityException ->
                        view?.findNavController()?.navigateSafely(
                            deviceNotReadyDirection(
                                deviceDiscoveryStartingPoint,
                                FailureInfo.NO_WIFI,
                            ),
                        )
                    is TimeoutCancellationException ->
                        view?.findNavController()?.navigateSafely(
                            deviceNotReadyDirection(
                                deviceDiscoveryStartingPoint,
                                FailureInfo.OTHER,
                            ),
                        )
                    is CancellationException -> { /* do nothing */ }
                    else -> view?.findNavController()?.navigateSafely(
                        deviceNotReadyDirection(deviceDiscoveryStartingPoint, FailureInfo.OTHER),
                    )
                }
            else -> { /* do nothing */ }
        }
    }

    /**
     * A dialog with one OK button that only dismisses it; the screen state does not change.
     */
    private fun handleNoStudyConfiguration() {
        AlertDialog.Builder(requireActivity())
            .apply {
                setTitle(R.string.study_configuration_error_title)
                setMessage(R.string.study_configuration_error_message)
                setNegativeButton(R.string.general_ok_button) { dialog, _ -> dialog.dismiss() }
                create()
            }.show()
    }

    /**
     * Shown on each emission of showDeviceRegistrationAlert; OK only dismisses it.
     */
    private fun showDeviceRegistrationAlert() {
        AlertDialog.Builder(requireActivity())
            .apply {
                setTitle(R.string.device_registration_title)
                setMessage(R.string.device_registration_intro_one)
                setNegativeButton(R.string.general_ok_button) { dialog, _ -> dialog.dismiss() }
                create()
            }.show()
    }
}
