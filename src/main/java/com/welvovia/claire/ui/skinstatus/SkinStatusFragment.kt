/*
 * Drives a skin report screen that shows a speedometer, comparison selectors, a horizontal list of
 * skin parameter cards and a history graph with optional comparison overlays, all fed by LiveData
 * from SkinStatusViewModel. The five observers registered in bindObservables share one redraw
 * path: the period, comparison and section observers each call showGraph when the section graph
 * flag is on and the history uses DAY format, and otherwise hide the graph group. showGraph builds
 * the main line chart and calls the bottom strip, tanning and bar chart helpers in that fixed
 * order, so later helpers may overwrite the interpretation text and scale visibility. Listeners
 * that can write back to the view model are attached in onResume and removed in onPause, and a
 * tapped parameter card opens either a history pager or a PopupWindow tooltip kept in one field.
 */
package com.welvovia.claire.ui.skinstatus

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvovia.claire.R
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.applySimpleStyling
import com.welvovia.claire.core.android.extensions.applyStyling
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.android.extensions.toReadableTimeFormat
import com.welvovia.claire.core.android.utilities.FragmentResultRequestKey
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.getLabelText
import com.welvovia.claire.core.utils.getYearMonth
import com.welvovia.claire.core.utils.labelCount
import com.welvovia.claire.core.utils.mergeInterval
import com.welvovia.claire.core.utils.startFirstVisibleSection
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.utils.stepSizeInDays
import com.welvovia.claire.core.utils.models.SkinCardOrigin
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.HistoryDateFormat
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.databinding.FragmentSkinStatusBinding
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel
import com.welvovia.claire.feature.skinstatus.SkinStatusViewState
import com.welvovia.claire.utilities.extensions.applySegmentCorrection
import com.welvovia.claire.utilities.extensions.getServerTranslation
import com.welvovia.claire.utilities.extensions.markdown
import com.welvovia.claire.utilities.extensions.shouldApplySegmentCorrection
import com.welvovia.claire.utilities.extensions.toParcel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import java.io.InvalidObjectException
import java.time.DayOfWeek
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

@AndroidEntryPoint
class SkinStatusFragment : Hilt_SkinStatusFragment(R.layout.fragment_skin_status) {

    /**
     * Scoped to this fragment, so its LiveData is observed with viewLifecycleOwner and outlives
     * view recreation.
     */
    private val viewModel by viewModels<SkinStatusViewModel>()
    /**
     * Scoped to the activity so the product picked on the comparison selection screen is readable
     * here when the fragment result arrives.
     */
    private val sharedViewModel: SharedSkinStatusViewModel by activityViewModels()
    private val binding by viewBinding(FragmentSkinStatusBinding::bind)

    @Inject
    lateinit var localizationRepository: LocalizationRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Assigned in onViewCreated before bindObservables runs, so sectionDataObserver can set its
     * flags and data without a null check.
     */
    private lateinit var skinParameterAdapter: SkinParameterAdapter
    /**
     * Holds the last tooltip shown so onDestroyView can dismiss it, because a PopupWindow is not
     * tied to the fragment view's lifetime.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set by the tooltip's touch interceptor when an outside tap lands on the same card that
     * opened it. The card click that follows then only resets this flag instead of reopening the
     * tooltip the tap just dismissed.
     */
    private var preventShowTooltip = false

    /**
     * Runs on every view state. The graph scale labels are only toggled for loading when the
     * selected comparison uses the Y axis, and the elvis default of true covers the case where no
     * comparison is selected yet.
     */
    private val viewStateObserver = Observer<SkinStatusViewState> { viewState ->
        binding.skinStatusProgressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE

        // Only hide important zones
        binding.graphUpdateGroup.visibility = if (viewState.isLoading) View.INVISIBLE else View.VISIBLE

        // Period stepping is blocked while loading, so each back or forward tap maps to a finished
        // load.
        binding.timeInPeriodBackButton.isClickable = !viewState.isLoading
        binding.timeInPeriodForwardButton.isClickable = !viewState.isLoading

        val shouldShowYAxisBoundaries = viewModel.selectedComparisonType.value?.isYAxisRelevant ?: true
        if (shouldShowYAxisBoundaries) {
            binding.graphScaleHigher.visibility = if (viewState.isLoading) View.INVISIBLE else View.VISIBLE
            binding.graphScaleLower.visibility = if (viewState.isLoading) View.INVISIBLE else View.VISIBLE
        } else {
            binding.graphScaleHigher.visibility = View.GONE
            binding.graphScaleLower.visibility = View.GONE
        }

        // The speedometer label and colours follow the section kind carried in each view state.
        initSpeedometer(viewState.sectionKind)
    }

    /**
     * Syncs the radio group with the selected period and redraws the graph for it.
     */
    private val selectedPeriodMetadataObserver = Observer<SkinReportPeriodMetadata> { selectedPeriodMetadata ->
        val checkedId = when (selectedPeriodMetadata.historyGraphPeriod) {
            HistoryGraphPeriod.WEEK -> R.id.weekButton
            HistoryGraphPeriod.MONTH -> R.id.monthButton
            HistoryGraphPeriod.SEASON -> R.id.seasonButton
            HistoryGraphPeriod.YEAR -> R.id.yearButton
        }
        // Only checks when the button differs. check() fires the period listener attached in
        // onResume, which calls onHistoryGraphPeriodChanged again, so checking the already checked
        // button unconditionally would feed the same value back into the view model.
        if (binding.periodControl.checkedRadioButtonId != checkedId) {
            binding.periodControl.check(checkedId)
        }

        // The section data is read from the view model here, not passed in, because this observer
        // is triggered only by a period change.
        val sectionData = viewModel.sectionData.value

        val sectionGraphOn = sectionData?.featureFlags?.sectionGraphEnabled == true
        val isDayFormat = sectionData?.historyGraph?.dateFormat == HistoryDateFormat.DAY
        // Requires both the feature flag and DAY date format. A null section counts as neither, so
        // the graph group and scale labels are hidden until data arrives.
        if (sectionGraphOn && isDayFormat) {
            showGraph(selectedPeriodMetadata, viewModel.selectedComparisonType.value, sectionData)
        } else {
            binding.graphGroup.visibility = View.GONE
            binding.graphScaleHigher.visibility = View.GONE
            binding.graphScaleLower.visibility = View.GONE
        }
    }

    /**
     * Handles a new comparison selection: marks it in the GENERAL or PERSONAL selector, sets the
     * speedometer's comparison needle and redraws the graph.
     */
    private val selectedComparisonTypeObserver = Observer<SkinReportData.Comparison.Type?> { comparisonType ->
        // Mark the selected comparison in its category
        if (comparisonType != null) {
            // Exactly one selector shows the selection and the other is cleared. A null type
            // leaves both selectors as they were, and a category other than GENERAL or PERSONAL
            // changes neither.
            when (comparisonType.getComparisonCategory()) {
                SkinReportData.Comparison.ComparisonCategory.GENERAL -> {
                    binding.comparisonsGeneral.selectedComparison = comparisonType
                    binding.comparisonsPersonal.selectedComparison = null
                }
                SkinReportData.Comparison.ComparisonCategory.PERSONAL -> {
                    binding.comparisonsGeneral.selectedComparison = null
                    binding.comparisonsPersonal.selectedComparison = comparisonType
                }
                else -> {}
            }
        }

        // The air quality footer stays INVISIBLE rather than GONE, so the layout height does not
        // change when switching comparisons.
        binding.footerLabel.visibility =
            if (comparisonType == SkinReportData.Comparison.Type.AIR_QUALITY) View.VISIBLE else View.INVISIBLE

        val currentSectionData = viewModel.sectionData.value
        // The needle shows the value of the first comparison in the current section whose type
        // matches, and is cleared for types that are not speedometer relevant or when no
        // comparison matches.
        if (comparisonType?.isSpeedometerValueRelevant == true) {
            binding.speedometer.comparisonValue = currentSectionData?.comparisons?.firstOrNull { it.type == comparisonType }?.value?.toFloat()
        } else {
            binding.speedometer.comparisonValue = null
        }

        // Falls back to SkinReportPeriodMetadata.default() when no period has been emitted yet, so
        // the graph can be drawn on the first comparison change.
        val selectedPeriodMetadata = viewModel.selectedPeriodMetadata.value ?: SkinReportPeriodMetadata.default()
        val sectionData = viewModel.sectionData.value

        val sectionGraphOn = sectionData?.featureFlags?.sectionGraphEnabled == true
        val isDayFormat = sectionData?.historyGraph?.dateFormat == HistoryDateFormat.DAY
        if (sectionGraphOn && isDayFormat) {
            showGraph(selectedPeriodMetadata, viewModel.selectedComparisonType.value, sectionData)
        } else {
            binding.graphGroup.visibility = View.GONE
            binding.graphScaleHigher.visibility = View.GONE
            binding.graphScaleLower.visibility = View.GONE
        }
    }

    /**
     * Applies a new section: the adapter flags, the speedometer, the interpretation text, the
     * comparison selectors, the parameter list and the history graph.
     */
    private val sectionDataObserver = Observer<SkinReportData.Section?> { sectionData ->
        skinParameterAdapter.parameterTrendEnabled = sectionData?.featureFlags?.parameterTrendEnabled == true
        skinParameterAdapter.parameterClassificationEnabled = sectionData?.featureFlags?.parameterClassificationEnabled == true

        // A null section only clears the two text views. The speedometer and lists keep their
        // previous content, but the adapter flags above are already reset to false.
        if (sectionData == null) {
            // No data available
            binding.interpretationTextView.text = ""
            binding.subtitleTextView.text = ""
            return@Observer
        }

        binding.speedometer.visibility = View.VISIBLE
        // A null userValue is passed through as a null value to the speedometer.
        binding.speedometer.value = sectionData.userValue?.toFloat()
        binding.speedometer.trend = sectionData.trend
        // The server text is looked up under the "key" entry of the interpretation map and
        // translated. A missing map or entry falls back to the insufficient data string.
        binding.interpretationTextView.text =
            sectionData.interpretation?.get("key")?.getServerTranslation(localizationRepository)
                ?: getString(R.string.skinreport_insufficient_data)

        // Read here and used only in the graph step at the end of this observer.
        val selectedPeriodMetadata = viewModel.selectedPeriodMetadata.value ?: SkinReportPeriodMetadata.default()
        // The label and both category selectors share one condition: any comparison at all shows
        // all three, even if one category then has no types.
        binding.comparisonsLabel.visibility =
            if (!sectionData.comparisons.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.comparisonsGeneral.visibility =
            if (!sectionData.comparisons.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Each selector gets only its own category's types from getComparisonsForCategory.
        binding.comparisonsGeneral.comparisonTypes = sectionData.getComparisonsForCategory(SkinReportData.Comparison.ComparisonCategory.GENERAL)

        binding.comparisonsPersonal.visibility =
            if (!sectionData.comparisons.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.comparisonsPersonal.comparisonTypes = sectionData.getComparisonsForCategory(SkinReportData.Comparison.ComparisonCategory.PERSONAL)

        // Skin parameters
        binding.paramsListLabel.text = getSkinParamsLabel(sectionData.kind)
        binding.paramsListLabel.visibility =
            if (!sectionData.parameters.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Parameters are converted with the section kind and sorted before reaching the adapter. A
        // null parameter list leaves the adapter's previous data in place, while the label and
        // list are hidden below.
        sectionData.parameters?.map { it.toSkinSectionParameter(sectionData.kind) }?.let {
            skinParameterAdapter.setData(
                it.sortedWith(SkinStatusFragmentSectionDataObserverLambda11Lambda10InlinedSortedBy1())
            )
        }
        binding.skinParamsRecyclerview.visibility =
            if (!sectionData.parameters.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.bottomBackground.visibility = View.VISIBLE

        // Same graph condition as in the other two observers, using the period metadata read
        // above.
        if (sectionData.featureFlags?.sectionGraphEnabled == true && sectionData.historyGraph?.dateFormat == HistoryDateFormat.DAY) {
            showGraph(selectedPeriodMetadata, viewModel.selectedComparisonType.value, sectionData)
        } else {
            binding.graphGroup.visibility = View.GONE
            binding.graphScaleHigher.visibility = View.GONE
            binding.graphScaleLower.visibility = View.GONE
        }
    }

    /**
     * Each emitted error is shown as a snackbar on the hosting activity's content view.
     */
    private val errorStateObserver = Observer<Throwable> {
        requireActivity().apply {
            contentView.snackBar(it).show()
        }
    }

    /**
     * The Show event is sent once per fragment instance, not per view, and is paired with the
     * Leave event in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackEvent(AnalyticsEvent.Dashboard.Show)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty no-data text keeps the three charts blank while they are cleared between
        // redraws.
        binding.barChart.setNoDataText("")
        binding.tanningGraph.setNoDataText("")
        binding.sectionGraph.setNoDataText("")

        // Sets the button text from a product already held by the view model, for when the view is
        // recreated.
        viewModel.selectedProductItemInfo?.name?.let {
           binding.selectProductButton.text = localizationRepository.getString(it)
        }

        // Hands the current product to the shared view model before navigating, so the selection
        // screen can start from it. The result comes back through the listener registered in
        // onResume.
        binding.selectProductButton.setOnClickListener {
            sharedViewModel.onProductSelected(viewModel.selectedProductItemInfo, true)
            findNavController().navigateSafely(R.id.action_skinReportFragment2_to_productComparisonSelection2)
        }

        binding.timeInPeriodBackButton.setOnClickListener {
            viewModel.onTimePeriodBack()
        }
        binding.timeInPeriodForwardButton.setOnClickListener {
            viewModel.onTimePeriodForward()
        }

        // Both selectors report to the same view model method. The result returns through
        // selectedComparisonTypeObserver, which marks the type in its category.
        binding.comparisonsGeneral.onComparisonTypeChanged = { type ->
            viewModel.onComparisonTypeChanged(type)
        }
        binding.comparisonsPersonal.onComparisonTypeChanged = { type ->
            viewModel.onComparisonTypeChanged(type)
        }

        // The click callback gets the adapter position, the card view and its parameter. Cards
        // with an id and history open the history pager when user preferences allow it, and every
        // other tap scrolls the card fully into view and toggles its tooltip.
        skinParameterAdapter = SkinParameterAdapter(
            { position, itemView, skinSectionParameter ->
                if (skinSectionParameter.id != null && skinSectionParameter.isHistoryAvailable == true && userPreferences.isCardHistoryAvailable) {
                    // Only cards whose isHistoryAvailable is true are passed, sorted by the
                    // comparator class used here, and the array is what the pager pages through.
                    val cards = skinParameterAdapter.skinSectionParameters.filter { it.isHistoryAvailable == true }.sortedWith(SkinStatusFragmentOnViewCreated7InvokeInlinedSortedBy1()).toTypedArray()
                    // The pager holds only the cards with history, so the tapped card's place among them is passed.
                    navigateToSkinCardHistory(cards.indexOf(skinSectionParameter), cards)
                } else {
                    // The isViewPartiallyVisible call with true and false asks whether the card is
                    // completely visible. A card cut off at the edge is scrolled to before the
                    // tooltip anchors to it.
                    val layoutManager = binding.skinParamsRecyclerview.layoutManager
                    // Only scroll the view if it is not already visible
                    if (layoutManager != null && !layoutManager.isViewPartiallyVisible(itemView, true, false)) {
                        binding.skinParamsRecyclerview.smoothScrollToPosition(position)
                    }

                    // preventShowTooltip is consumed by exactly one click: a blocked tap resets
                    // it, so the next tap on the card shows the tooltip again.
                    if (!preventShowTooltip) {
                        showTooltip(itemView, skinSectionParameter)
                    } else {
                        preventShowTooltip = false
                    }
                }
            },
            localizationRepository,
            userPreferences
        )
        // Horizontal, non-reversed list so the parameter cards scroll sideways.
        binding.skinParamsRecyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.skinParamsRecyclerview.adapter = skinParameterAdapter

        // The footer text is rendered from markdown once here; the comparison observer only
        // toggles its visibility.
        binding.footerLabel.markdown = requireContext().getString(R.string.skinreport_footer_air_quality)
        binding.footerLabel.visibility = View.INVISIBLE

        bindObservables()
    }

    /**
     * Removes in onPause the listeners added in onResume, so neither a product result nor a radio
     * change reaches the view model while the fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.supportFragmentManager?.clearFragmentResultListener(FragmentResultRequestKey.SKIN_REPORT_PRODUCT_SELECTED.value)

        // Detaching here means restoring the checked button while paused does not count as a user
        // period change.
        binding.periodControl.setOnCheckedChangeListener(null)
    }

    /**
     * loadData is requested before super.onResume, so every return to the screen reloads the
     * report.
     */
    override fun onResume() {
        viewModel.loadData()

        super.onResume()

        // Keyed by SKIN_REPORT_PRODUCT_SELECTED on the activity's fragment manager. The result
        // bundle is ignored; the chosen product is read from the shared view model.
        activity?.supportFragmentManager?.setFragmentResultListener(
            FragmentResultRequestKey.SKIN_REPORT_PRODUCT_SELECTED.value,
            viewLifecycleOwner
        ) { _, _ ->
            sharedViewModel.selectedProductItemInfo?.let { selectedProduct ->
                binding.selectProductButton.text = localizationRepository.getString(selectedProduct.name)
                // Only runs if the shared view model holds a product. The button text is updated
                // right away, before any new data arrives.
                viewModel.setSelectedProduct(selectedProduct)
            }
        }

        // Maps the checked radio id to a period. Any id outside the four buttons throws
        // InvalidObjectException, so a new button in periodControl needs a branch here.
        binding.periodControl.setOnCheckedChangeListener { _, checkedId ->
            val graphPeriod = when (checkedId) {
                R.id.weekButton -> HistoryGraphPeriod.WEEK
                R.id.monthButton -> HistoryGraphPeriod.MONTH
                R.id.seasonButton -> HistoryGraphPeriod.SEASON
                R.id.yearButton -> HistoryGraphPeriod.YEAR
                else -> throw InvalidObjectException("CheckedId is not a valid button ref.")
            }
            viewModel.onHistoryGraphPeriodChanged(graphPeriod)
        }
    }

    /**
     * The popup is dismissed before the view is destroyed, since the tooltip's touch interceptor
     * and layout listener reference the fragment and its views.
     */
    override fun onDestroyView() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        analytics.trackEvent(AnalyticsEvent.Dashboard.Leave)
        super.onDestroy()
    }

    /**
     * Every observer uses viewLifecycleOwner, so registrations stop with the view and are made
     * again on each onViewCreated. Registering sectionData before the period and comparison
     * observers fixes the order in which values already held are delivered.
     */
    private fun bindObservables() = viewModel.let { viewModel ->
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.sectionData.observe(viewLifecycleOwner, sectionDataObserver)
        viewModel.selectedComparisonType.observe(viewLifecycleOwner, selectedComparisonTypeObserver)
        viewModel.selectedPeriodMetadata.observe(viewLifecycleOwner, selectedPeriodMetadataObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)
    }

    /**
     * Sets the speedometer label plus the selected and deviation colours for the section kind. The
     * when covers all three kinds, so a new Kind needs a branch here.
     */
    private fun initSpeedometer(selectedSection: Kind) {
        when (selectedSection) {
            Kind.CARE -> {
                binding.speedometer.label = resources.getString(R.string.skin_status_care)
                binding.speedometer.selectedColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.speedometer_care_selected_value
                )
                binding.speedometer.deviationColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.speedometer_care_deviation_value
                )
            }
            Kind.SENSITIVITY -> {
                binding.speedometer.label = resources.getString(R.string.skin_status_sensitivity)
                binding.speedometer.selectedColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.speedometer_resilience_selected_value
                )
                binding.speedometer.deviationColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.speedometer_resilience_deviation_value
                )
            }
            Kind.AGING -> {
                binding.speedometer.label = resources.getString(R.string.skin_status_aging)
                binding.speedometer.selectedColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.speedometer_vitality_selected_value
                )
                binding.speedometer.deviationColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.speedometer_vitality_deviation_value
                )
            }
        }
    }

    /**
     * Returns the heading for the parameter list for each section kind.
     */
    private fun getSkinParamsLabel(kind: Kind) = when (kind) {
        Kind.CARE -> {
            resources.getString(R.string.skin_params_care_label)
        }
        Kind.SENSITIVITY -> {
            resources.getString(R.string.skin_params_sensitivity_label)
        }
        Kind.AGING -> {
            resources.getString(R.string.skin_params_aging_label)
        }
    }

    /**
     * Builds the history chart for one section and period, with an optional comparison. It clears
     * the section graph, draws the section line with thin bars at section starts, overlays a TOP10
     * or AVERAGE comparison line, updates the helper charts, sets the axes and period navigation,
     * and finally assigns the data. Any missing piece of graph data returns early, leaving the
     * chart cleared.
     */
    private fun showGraph(
        selectedPeriodMetadata: SkinReportPeriodMetadata,
        selectedComparisonType: SkinReportData.Comparison.Type?,
        sectionData: SkinReportData.Section,
    ) {
        // Cleared before any early return, so a failed lookup leaves an empty chart rather than
        // the previous period's lines.
        binding.sectionGraph.clear()

        binding.subtitleTextView.text = ""

        // The fragment may be detached when an observer fires; the chart is then left cleared.
        val context = context ?: return
        // The per-period graph info is looked up by timePeriodKey. A period with no entry returns
        // here without hiding the graph group.
        val graphData = sectionData.historyGraphData[selectedPeriodMetadata.timePeriodKey] ?: return

        val selectedPeriod = selectedPeriodMetadata.historyGraphPeriod
        val graph = graphData.historyGraph ?: return
        val graphValues = graphData.historyGraphValues ?: return
        // Of the graph info's comparisons, the one matching the selected type, or null when no
        // type is selected or none matches.
        val comparison = graphData.comparisons?.filter { it.type == selectedComparisonType }
            ?.find { selectedComparisonType != null && it.type == selectedComparisonType }

        // The flag decided here is applied to the last point of both the section line and the
        // comparison line.
        val applySegmentCorrection = sectionData.shouldApplySegmentCorrection(selectedPeriodMetadata)

        // A sorted copy is made because getSectionDataSet replaces its last element in place, and
        // the original list is still used later for the axis end and labels.
        val sortedGraphValues = graphValues
            .sortedBy { it.timestamp }
            .toMutableList()

        val lineDataSets = mutableListOf(
            getSectionDataSet(
                context,
                sectionData.kind,
                sortedGraphValues,
                applySegmentCorrection
            )
        )

        // May be null: a period that fails validate gets no bars, and the section line is still
        // drawn.
        val barDataSet = getSectionBarDataSet(context, selectedPeriod, graphData)
        // A bar width of 0.01 x units is a sliver on the millisecond X axis, so each bar reads as
        // a vertical line at a section start.
        val barData = if (barDataSet != null) {
            BarData(barDataSet).apply { barWidth = 0.01f }
        } else {
            null
        }

        // Only TOP10 and AVERAGE comparisons get a line over the section graph. The other types
        // are drawn by the bottom strip, tanning or bar chart helpers.
        if (comparison != null && (comparison.type == SkinReportData.Comparison.Type.TOP10 || comparison.type == SkinReportData.Comparison.Type.AVERAGE)) {
            getCompareDataSet(context, comparison, selectedPeriod, applySegmentCorrection)?.let {
                lineDataSets.add(it)
            }
        }

        // The default interpretation colour and text are set here; updateTanningComparisonView and
        // updateBarChartComparisonView run afterwards and replace both for their comparison types.
        binding.interpretationTextView.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown))
        binding.interpretationTextView.text = sectionData.interpretation?.get("key")?.getServerTranslation(localizationRepository)
            ?: getString(R.string.skinreport_insufficient_data)

        binding.graphScaleHigher.visibility = View.VISIBLE
        binding.graphScaleLower.visibility = View.VISIBLE

        // With the PRODUCT comparison the product button takes the place of the interpretation and
        // subtitle texts.
        binding.selectProductButton.visibility =
            if (selectedComparisonType == SkinReportData.Comparison.Type.PRODUCT) View.VISIBLE else View.GONE
        binding.interpretationTextView.visibility =
            if (selectedComparisonType != SkinReportData.Comparison.Type.PRODUCT) View.VISIBLE else View.GONE
        binding.subtitleTextView.visibility =
            if (selectedComparisonType != SkinReportData.Comparison.Type.PRODUCT) View.VISIBLE else View.GONE

        // Order matters: the bottom strip, then tanning, then bar chart. The bar chart step also
        // hides the scale labels set visible just above for bar types.
        updateBottomGraphComparisonView(selectedPeriodMetadata, comparison)
        updateTanningComparisonView(selectedPeriodMetadata, selectedComparisonType, sectionData)
        updateBarChartComparisonView(selectedPeriodMetadata, selectedComparisonType, sectionData)

        // lineDataSets always begins with the section set, so this branch only matters if that
        // first element is ever removed.
        if (lineDataSets.toList().isEmpty()) {
            binding.graphGroup.visibility = View.GONE
            binding.graphScaleHigher.visibility = View.GONE
            binding.graphScaleLower.visibility = View.GONE
            return
        }

        // The section scale fixes the Y range. A comparison's own scale widens it only when the
        // comparison line shares this axis.
        val sectionScale = graph.scale
        val comparisonScale = comparison?.historyGraph?.scale

        // For the listed types the comparison is drawn in a separate chart or strip, so only the
        // section scale counts. Otherwise the lower bound is the smaller of both minimums, and 0
        // when the section has no scale. For example, a section scale 20..80 with an AVERAGE scale
        // 10..90 gives min 10.
        val min =
            if ((selectedComparisonType == SkinReportData.Comparison.Type.TANNING ||
                    selectedComparisonType == SkinReportData.Comparison.Type.SLEEP ||
                    selectedComparisonType == SkinReportData.Comparison.Type.SLEEP_QUALITY ||
                    selectedComparisonType == SkinReportData.Comparison.Type.ALLERGY_SEVERITY ||
                    selectedComparisonType == SkinReportData.Comparison.Type.MOOD ||
                    selectedComparisonType == SkinReportData.Comparison.Type.UV ||
                    selectedComparisonType == SkinReportData.Comparison.Type.AIR_QUALITY ||
                    selectedComparisonType == SkinReportData.Comparison.Type.STEPS) &&
                sectionScale != null
            ) {
                sectionScale.minValue
            } else if (sectionScale != null && comparisonScale != null) {
                minOf(sectionScale.minValue, comparisonScale.minValue)
            } else {
                sectionScale?.minValue ?: 0f
            }
        // Mirrors the minimum rule: for the same types only the section maximum, otherwise the
        // larger of both maximums, and 100 when there is no section scale.
        val max =
            if ((selectedComparisonType == SkinReportData.Comparison.Type.TANNING ||
                    selectedComparisonType == SkinReportData.Comparison.Type.SLEEP ||
                    selectedComparisonType == SkinReportData.Comparison.Type.SLEEP_QUALITY ||
                    selectedComparisonType == SkinReportData.Comparison.Type.ALLERGY_SEVERITY ||
                    selectedComparisonType == SkinReportData.Comparison.Type.MOOD ||
                    selectedComparisonType == SkinReportData.Comparison.Type.UV ||
                    selectedComparisonType == SkinReportData.Comparison.Type.AIR_QUALITY ||
                    selectedComparisonType == SkinReportData.Comparison.Type.STEPS) &&
                sectionScale != null
            ) {
                sectionScale.maxValue
            } else if (sectionScale != null && comparisonScale != null) {
                maxOf(sectionScale.maxValue, comparisonScale.maxValue)
            } else {
                sectionScale?.maxValue ?: 100f
            }
        // Pads the range by the value that one pixel step covers on the graph, so lines at the
        // bounds are not clipped. For example, if getPixelValue(1f) is 3 px, the graph is 300 px
        // high and the range is 0..100, the padding is 3 / 300 * 100 = 1, giving an axis of
        // -1..101.
        val scalePadding = context.getPixelValue(1f) / context.resources.getDimension(R.dimen.history_graph_height) * (max - min)
        binding.sectionGraph.axisLeft.axisMinimum = min - scalePadding
        binding.sectionGraph.axisLeft.axisMaximum = max + scalePadding

        // The latest value's timestamp ends the graph. With no values it is yesterday moved by
        // periodOffset in years.
        val endOfGraph = graphValues.maxByOrNull { it.timestamp }?.timestamp
            ?: OffsetDateTime.now()
                .minusDays(1)
                .plusYears(selectedPeriodMetadata.periodOffset)

        // Only the X minimum is set; the maximum comes from the data, and startOfGraph derives the
        // start from the end for the period.
        val startOfGraph = selectedPeriod.startOfGraph(endOfGraph)
        binding.sectionGraph.xAxis.axisMinimum = startOfGraph.xAsValue()

        // Period navigation and its range label are only active for YEAR; every other period
        // clears the label and disables both arrows.
        if (selectedPeriod == HistoryGraphPeriod.YEAR) {
            val periodStart = selectedPeriod.startOfGraph(endOfGraph)
            val periodEnd = endOfGraph
            binding.timeInPeriodLabel.text = String.format(
                "%s - %s",
                periodStart.getYearMonth(),
                periodEnd.getYearMonth()
            )

            // Stepping back is only allowed while the shown year starts after the account
            // registration date, and forward only while looking at a past year (periodOffset below
            // 0).
            val accountRegistration = userPreferences.accountRegistrationDate

            binding.timeInPeriodBackButton.isEnabled = periodStart > accountRegistration

            binding.timeInPeriodForwardButton.isEnabled = selectedPeriodMetadata.periodOffset < 0
        } else {
            binding.timeInPeriodLabel.text = ""

            binding.timeInPeriodBackButton.isEnabled = false

            binding.timeInPeriodForwardButton.isEnabled = false
        }

        // The combined data holds the line sets and, when present, the section start bars.
        val data = CombinedData()
        data.setData(LineData(lineDataSets.toList()))
        if (barData != null) {
            data.setData(barData)
        }

        // The original values are passed; updateGraphLabels sorts them itself and uses the latest
        // timestamp as the end of the labels.
        updateGraphLabels(selectedPeriodMetadata, graphValues)

        // These three buttons follow the section feature flags, and a missing flag disables its
        // button. The week button is never disabled here.
        binding.monthButton.isEnabled = sectionData.featureFlags?.sectionGraph4WeeksEnabled ?: false
        binding.seasonButton.isEnabled = sectionData.featureFlags?.sectionGraph3MonthEnabled ?: false
        binding.yearButton.isEnabled = sectionData.featureFlags?.sectionGraph1YearEnabled ?: false

        // The year stepper is shown only for YEAR when multi-year history is enabled in user
        // preferences.
        binding.timeInPeriodSelector.visibility =
            if (selectedPeriodMetadata.historyGraphPeriod == HistoryGraphPeriod.YEAR && userPreferences.isMultiYearHistoryGraphEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The group becomes visible even when the next check returns without data, so the labels,
        // arrows and helper charts stay on screen.
        binding.graphGroup.visibility = View.VISIBLE

        // With no values the data is never assigned, so the section graph stays as cleared above.
        if (sortedGraphValues.size == 0) {
            return
        }

        // Styling is reapplied before every data assignment. The top viewport offset of 30 leaves
        // room above the plot, and the sides and bottom are zero so the X range lines up with the
        // labels below.
        binding.sectionGraph.applySimpleStyling()
        binding.sectionGraph.data = data
        binding.sectionGraph.setViewPortOffsets(0.0f, 30f, 0f, 0f)

        // invalidate is posted so the redraw runs after the data and offsets are set and the view
        // has been laid out.
        binding.sectionGraph.post {
            binding.sectionGraph.invalidate()
        }
    }

    /**
     * For WEEK a list is only accepted with exactly 8 values; every other period is accepted. A
     * rejected list is logged as InvalidObjectException and the caller drops its data set.
     */
    private fun validate(selectedPeriod: HistoryGraphPeriod, graphValues: List<GraphValue>): Boolean {
        val isValid = if (selectedPeriod == HistoryGraphPeriod.WEEK) {
            graphValues.size == 8
        } else {
            true
        }
        if (!isValid) {
            Log.error(InvalidObjectException("GraphValues incorrect size"))
        }
        return isValid
    }

    /**
     * Builds the section line from the sorted values, coloured and gradient-filled by section
     * kind. It takes the caller's mutable list because segment correction replaces its last
     * element in place.
     */
    private fun getSectionDataSet(
        context: Context,
        kind: Kind,
        graphValues: MutableList<GraphValue>,
        applySegmentCorrection: Boolean,
    ): LineDataSet {
        // The list must be non-empty when the correction applies, since index size - 1 is read.
        if (applySegmentCorrection) {
            graphValues[graphValues.size - 1] = graphValues[graphValues.size - 1].applySegmentCorrection()
        }

        // X values are epoch milliseconds, so this line shares its axis with the bars and
        // comparison lines built the same way.
        val values = graphValues.map { Entry(it.timestamp.xAsValue(), it.value) }.sortedBy { it.x }

        val colorId = when (kind) {
            Kind.CARE -> R.color.section_care
            Kind.SENSITIVITY -> R.color.section_sensitivity
            Kind.AGING -> R.color.section_aging
        }
        val fillId = when (kind) {
            Kind.CARE -> R.drawable.care_gradient
            Kind.SENSITIVITY -> R.drawable.sensitivity_gradient
            Kind.AGING -> R.drawable.aging_gradient
        }

        // An empty label, since no legend is shown.
        return LineDataSet(values, "").apply {
            applySimpleStyling()
            color = ContextCompat.getColor(context, colorId)
            fillDrawable = ContextCompat.getDrawable(context, fillId)
            setDrawFilled(true)
        }
    }

    /**
     * Builds the section start bars from the section values of one period. It returns null when
     * there are no values or when validate rejects them.
     */
    private fun getSectionBarDataSet(
        context: Context,
        selectedPeriod: HistoryGraphPeriod,
        graphData: SkinReportData.HistoryGraphInfo,
    ): BarDataSet? {
        // Sorted copy; the values in graphData are not reordered.
        val graphValues = graphData.historyGraphValues
            ?.sortedBy { it.timestamp }
            ?.toMutableList()
            ?: return null

        if (!validate(selectedPeriod, graphValues)) return null

        // Only values whose timestamp starts a section become bars. For MONTH, a value on a Monday
        // becomes a bar and the other days do not.
        val values = graphValues
            .filter { it.timestamp.isFirstOfSection(selectedPeriod) }
            .map { BarEntry(it.timestamp.xAsValue(), it.value) }
            .sortedBy { it.x }

        return BarDataSet(values, "").apply {
            applySimpleStyling(context, selectedPeriod)
        }
    }

    /**
     * Decides whether a date starts a section for a period: every day for WEEK, Mondays for MONTH,
     * the first two days of a month for SEASON, and the first seven for YEAR. setLabels uses the
     * same rule to find label boundaries.
     */
    private fun OffsetDateTime.isFirstOfSection(selectedPeriod: HistoryGraphPeriod): Boolean {
        return when (selectedPeriod) {
            HistoryGraphPeriod.WEEK -> {
                // Every entry is first of section
                true
            }
            HistoryGraphPeriod.MONTH -> {
                // First of section is on each monday
                this.dayOfWeek == DayOfWeek.MONDAY
            }
            HistoryGraphPeriod.SEASON -> {
                // First of section always directly after month change
                this.dayOfMonth <= 2
            }
            HistoryGraphPeriod.YEAR -> {
                // First of section within the first week after month change
                this.dayOfMonth <= 7
            }
        }
    }

    /**
     * Builds a comparison line from a comparison's own history values, or null when it has none or
     * validate rejects them. The colour defaults to peacock_blue; the tanning chart passes its own
     * colour.
     */
    private fun getCompareDataSet(
        context: Context,
        comparison: SkinReportData.Comparison,
        selectedPeriod: HistoryGraphPeriod,
        applySegmentCorrection: Boolean,
        @ColorRes colorId: Int = R.color.peacock_blue,
    ): LineDataSet? {
        // Works on a sorted mutable copy, so the correction below never changes the comparison's
        // stored values.
        val graphValues = comparison.historyGraphValues
            ?.sortedBy { it.timestamp }
            ?.toMutableList()
            ?: return null

        // The same validate rule as the section bars, applied to the comparison's values.
        if (!validate(selectedPeriod, graphValues)) return null

        // The last point is corrected the same way as the section line when the flag is set, so
        // both lines end on the same basis.
        if (applySegmentCorrection) {
            graphValues[graphValues.size - 1] = graphValues[graphValues.size - 1].applySegmentCorrection()
        }

        val values = graphValues
            .map { Entry(it.timestamp.xAsValue(), it.value) }
            .sortedBy { it.x }

        return LineDataSet(values, "").apply {
            applySimpleStyling()
            color = ContextCompat.getColor(context, colorId)
        }
    }

    /**
     * Fills the separate bar chart for comparison types whose isBarChartType is true. It also sets
     * the interpretation text and colour, plus a subtitle for SLEEP and STEPS. Any missing graph
     * info, section graph or matching comparison returns with the chart cleared.
     */
    private fun updateBarChartComparisonView(
        selectedPeriodMetadata: SkinReportPeriodMetadata,
        selectedComparisonType: SkinReportData.Comparison.Type?,
        sectionData: SkinReportData.Section,
    ) {
        val context = context ?: return

        // Cleared before the type check, so switching to a non-bar comparison empties the bar
        // chart.
        binding.barChart.clear()
        // The fragment may be detached; this returns early before anything is drawn.
        if (selectedComparisonType == null || !selectedComparisonType.isBarChartType) return
        val graphData = sectionData.historyGraphData[selectedPeriodMetadata.timePeriodKey] ?: return
        graphData.historyGraph ?: return
        // Both here and in updateBarChart the first comparison of the selected type is used.
        val comparison = graphData.comparisons?.firstOrNull { it.type == selectedComparisonType } ?: return

        binding.interpretationTextView.setTextColor(ContextCompat.getColor(context, R.color.peacock_blue))
        // Types without a description string get an empty interpretation text.
        binding.interpretationTextView.text = when (selectedComparisonType) {
            SkinReportData.Comparison.Type.SLEEP -> getString(R.string.skinreport_description_sleep)
            SkinReportData.Comparison.Type.SLEEP_QUALITY -> getString(R.string.skinreport_description_sleep_quality)
            SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> getString(R.string.skinreport_description_allergy)
            SkinReportData.Comparison.Type.MOOD -> getString(R.string.skinreport_description_mood)
            SkinReportData.Comparison.Type.UV -> getString(R.string.skinreport_description_uv)
            SkinReportData.Comparison.Type.STEPS -> getString(R.string.skinreport_description_steps)
            SkinReportData.Comparison.Type.AIR_QUALITY -> getString(R.string.skinreport_description_air_quality)
            else -> ""
        }

        // The subtitle shows the comparison's value converted by toReadableTimeFormat inside the
        // sleep subtitle string.
        if (selectedComparisonType == SkinReportData.Comparison.Type.SLEEP) {
            val tansSleepTime = resources.getString(R.string.skinreport_subtitle_sleep,
                comparison.value.toReadableTimeFormat())
            binding.subtitleTextView.text = tansSleepTime
        }

        // Steps are rounded to a whole number before being placed in the subtitle.
        if (selectedComparisonType == SkinReportData.Comparison.Type.STEPS) {
            binding.subtitleTextView.text = resources.getString(R.string.skinreport_subtitle_steps, comparison.value.roundToInt().toString())
        }

        // Bar charts use their own axis, so the section scale labels are hidden.
        binding.graphScaleHigher.visibility = View.GONE
        binding.graphScaleLower.visibility = View.GONE

        // For every type except STEPS, bar values are shifted up by the scale maximum minus twice
        // its minimum. For example, a scale of 2..10 gives 10 - 2 * 2 = 6. A missing scale counts
        // as 0 for both bounds. The same shift goes to the renderer, the marker and
        // updateBarChart.
        val shift = if (selectedComparisonType != SkinReportData.Comparison.Type.STEPS) {
            val comparisonMax = comparison.historyGraph?.scale?.maxValue ?: 0f
            val comparisonMin = comparison.historyGraph?.scale?.minValue ?: 0f
            comparisonMax - 2 * comparisonMin
        } else {
            0f
        }

        // SLEEP and STEPS get the RoundedBarChart renderer; the other listed bar types get
        // MultiColorBarChartRenderer with the shift and type. Any other type sets the renderer to
        // null.
        binding.barChart.renderer = when (selectedComparisonType) {
            SkinReportData.Comparison.Type.SLEEP, SkinReportData.Comparison.Type.STEPS -> {
                RoundedBarChart(
                    binding.barChart,
                    binding.barChart.animator,
                    binding.barChart.viewPortHandler,
                )
            }
            SkinReportData.Comparison.Type.SLEEP_QUALITY,
            SkinReportData.Comparison.Type.ALLERGY_SEVERITY,
            SkinReportData.Comparison.Type.MOOD,
            SkinReportData.Comparison.Type.UV,
            SkinReportData.Comparison.Type.AIR_QUALITY -> {
                MultiColorBarChartRenderer(
                    requireContext(),
                    binding.barChart,
                    binding.barChart.animator,
                    binding.barChart.viewPortHandler).apply {
                       setShift(shift)
                       setComparisonType(selectedComparisonType)
                }
            }
            else -> null
        }

        // The marker gets the same shift as the bars.
        binding.barChart.marker = MarkerView(shift, requireActivity(), R.layout.sleep_marker, selectedComparisonType)
        updateBarChart(selectedPeriodMetadata, selectedComparisonType, sectionData, shift)
    }

    /**
     * Draws the comparison's values as bars over the period. The bars are sized to one merge
     * interval, centred on their day except for YEAR, and raised by shift.
     */
    private fun updateBarChart(selectedPeriodMetadata: SkinReportPeriodMetadata,
                               selectedComparisonType: SkinReportData.Comparison.Type?,
                               sectionData: SkinReportData.Section,
                               shift: Float) {
        // The visibility calls below repeat the hiding done by the caller.
        val graphData = sectionData.historyGraphData[selectedPeriodMetadata.timePeriodKey] ?: return
        binding.graphScaleHigher.visibility = View.GONE
        binding.graphScaleLower.visibility = View.GONE
        val selectedPeriod = selectedPeriodMetadata.historyGraphPeriod

        val comparison = graphData.comparisons?.firstOrNull { it.type == selectedComparisonType } ?: return

        val sleepValues = comparison.historyGraphValues ?: return
        // The graph end comes from the section values, not the comparison's, so the bars line up
        // with the section graph above. With no section values it is the current time.
        val graphEnd = graphData.historyGraphValues?.maxByOrNull { it.timestamp }?.timestamp ?: OffsetDateTime.now()
        val startOfGraph = selectedPeriod.startOfGraph(graphEnd)
        // The period length in days, used to split the X span into merge intervals.
        val durationOfGraph = DateHelper.numberOfDaysBetween(startOfGraph, graphEnd).toFloat()

        // The X span in milliseconds from graph start to graph end.
        val shiftToName = graphEnd.xAsValue() - startOfGraph.xAsValue()
        // The width of one merge interval on the millisecond axis. For example, a 7-day span with
        // a merge interval of 1 gives a width of 86,400,000, one day.
        val barWidth = shiftToName / (durationOfGraph/selectedPeriod.mergeInterval())

        // Bars are moved left by half a width so each one is centred on its timestamp, except for
        // YEAR, where a bar starts at its timestamp. Every value is raised by shift.
        val barEntries = sleepValues.map {
            BarEntry(
                if (selectedPeriod == HistoryGraphPeriod.YEAR) it.timestamp.xAsValue() else it.timestamp.xAsValue() - barWidth/2,
                it.value + shift,
            )
        }.sortedBy { it.x }

        // Styled with a fixed ARGB colour. The Y axis runs from 0 to the comparison scale maximum
        // plus shift, so the shifted bars fit; a missing scale makes the top equal to shift.
        val barDataSet = BarDataSet(barEntries, "").apply {
            applyStyling()
            color = Color.argb(51, 0, 90, 145)
        }.also { binding.barChart.axisLeft.axisMinimum = 0f
            binding.barChart.axisLeft.axisMaximum = (comparison.historyGraph?.scale?.maxValue ?: 0f) + shift
        }

        // The chart's own bar width setting receives the interval width computed above.
        val barData = BarData(barDataSet).apply {
            this.barWidth = barWidth
        }

        // The X range is pinned to the graph period so the bars line up with the labels built in
        // setLabels.
        binding.barChart.xAxis.axisMinimum = startOfGraph.xAsValue()
        binding.barChart.xAxis.axisMaximum = graphEnd.xAsValue()

        binding.barChart.applySimpleStyling()
        binding.barChart.data = barData

        // Zero offsets make the bars fill the view edge to edge.
        binding.barChart.setViewPortOffsets(0.0f, 0f, 0f, 0f)

        binding.barChart.post {
            binding.barChart.invalidate()
        }
    }

    /**
     * Draws the TANNING comparison line in its own chart over the section graph, which is dimmed
     * to a quarter opacity. For every other type the tanning chart is cleared and the section
     * graph restored to full opacity.
     */
    private fun updateTanningComparisonView(
        selectedPeriodMetadata: SkinReportPeriodMetadata,
        selectedComparisonType: SkinReportData.Comparison.Type?,
        sectionData: SkinReportData.Section,
    ) {
        // The alpha is set before the context check, so the section graph dims or brightens even
        // if nothing else can be drawn.
        binding.sectionGraph.alpha = if (selectedComparisonType == SkinReportData.Comparison.Type.TANNING) 0.25f else 1f
        val context = context ?: return
        // The null check is covered by the equality test that follows it.
        if (selectedComparisonType != null && selectedComparisonType == SkinReportData.Comparison.Type.TANNING) {
            val selectedPeriod = selectedPeriodMetadata.historyGraphPeriod
            val graphData = sectionData.historyGraphData[selectedPeriodMetadata.timePeriodKey] ?: return
            val graph = graphData.historyGraph ?: return
            val graphValues = graphData.historyGraphValues ?: return

            binding.interpretationTextView.setTextColor(ContextCompat.getColor(context, R.color.skin_tanning_graph))
            binding.interpretationTextView.setText(R.string.skinreport_description_tanning)

            binding.graphScaleHigher.visibility = View.GONE
            binding.graphScaleLower.visibility = View.GONE

            // Returning here leaves the tanning chart holding whatever it drew before.
            val comparison = graphData.comparisons?.firstOrNull { it.type == selectedComparisonType } ?: return

            // A one-element list whose entry may be null. Segment correction is turned off for
            // this line, and the tanning colour is passed in place of the default.
            val lineDataSets =
                listOf(
                    getCompareDataSet(
                        context,
                        comparison,
                        selectedPeriod,
                        applySegmentCorrection = false,
                        R.color.skin_tanning_graph,
                    ),
                )

            // An empty result means getCompareDataSet rejected the values, so the chart is cleared
            // instead of showing stale data.
            val nonNullableLineDataSets = lineDataSets.filterNotNull()
            if (nonNullableLineDataSets.toList().isEmpty()) {
                binding.tanningGraph.clear()
                return
            }

            val sectionScale = graph.scale
            val comparisonScale = comparison.historyGraph?.scale

            // The section and comparison scales are always merged here, unlike showGraph's main
            // graph; the defaults are 0 and 100 when the section has no scale.
            val min =
                if (sectionScale != null && comparisonScale != null) {
                    minOf(sectionScale.minValue, comparisonScale.minValue)
                } else {
                    sectionScale?.minValue ?: 0f
                }
            val max =
                if (sectionScale != null && comparisonScale != null) {
                    maxOf(sectionScale.maxValue, comparisonScale.maxValue)
                } else {
                    sectionScale?.maxValue ?: 100f
                }

            // The same one-pixel padding as the main graph.
            val scalePadding = context.getPixelValue(1f) / context.resources.getDimension(R.dimen.history_graph_height) * (max - min)
            binding.tanningGraph.axisLeft.axisMinimum = min - scalePadding
            binding.tanningGraph.axisLeft.axisMaximum = max + scalePadding

            // The end comes from the section values, so this chart starts at the same X as the
            // section graph. No maximum is set here.
            val graphEnd = graphValues.maxByOrNull { it.timestamp }?.timestamp ?: OffsetDateTime.now()
            binding.tanningGraph.xAxis.axisMinimum = selectedPeriod.startOfGraph(graphEnd).xAsValue()

            // A CombinedData holding only lines, matching the section graph's chart type.
            val data = CombinedData()
            data.setData(LineData(nonNullableLineDataSets.toList()))

            binding.tanningGraph.applySimpleStyling()
            binding.tanningGraph.data = data
            binding.tanningGraph.setViewPortOffsets(0.0f, 0f, 0f, 0f)

            binding.tanningGraph.post {
                binding.tanningGraph.invalidate()
            }
        } else {
            // Clearing alone leaves the tanning chart blank.
            binding.tanningGraph.clear()
        }
    }

    /**
     * Draws one marker per day with a positive value along a strip below the graph, for
     * comparisons with showsBottomGraphOnly. Neighbouring days are joined into runs using start,
     * middle and end shapes.
     */
    private fun updateBottomGraphComparisonView(
        selectedPeriodMetadata: SkinReportPeriodMetadata,
        selectedComparison: SkinReportData.Comparison?,
    ) {
        // Removing the old markers first means a new period or comparison never stacks markers.
        binding.bottomGraphComparisonLayout.removeAllViews()

        // The strip is made visible before the checks below, so a comparison with no positive
        // values shows an empty strip.
        if (selectedComparison?.showsBottomGraphOnly == true) {
            binding.bottomGraphComparisonLayout.visibility = View.VISIBLE
            val graphValues = selectedComparison.historyGraphValues ?: return
            // Only positive values get a marker; zero and negative days are skipped.
            val sortedGraphValues = graphValues.filter { it.value > 0f }.sortedBy { it.timestamp }
            if (sortedGraphValues.isEmpty()) return

            // The graph end comes from the unfiltered values, so trailing zero days still count
            // toward the strip's length.
            val graphEndTimestamp = graphValues.maxByOrNull { it.timestamp }?.timestamp ?: return

            // The start and length match the period's startOfGraph used by the charts above.
            val graphStartTimestamp = selectedPeriodMetadata.historyGraphPeriod.startOfGraph(graphEndTimestamp)
            val graphDuration = DateHelper.numberOfDaysBetween(graphStartTimestamp, graphEndTimestamp).toFloat()

            // Returns if the fragment is detached.
            val resources = context?.resources ?: return

            val comparisonHeight = resources.getDimensionPixelSize(R.dimen.comparison_cycle_period_height)

            // Carries the previous entry's link forward: it is true when the previous marker was
            // exactly one day before this one.
            var previousEntryHadCycle = false
            // For example, positive days 3, 4 and 5 followed by day 9 get the shapes start,
            // middle, end and single.
            sortedGraphValues.forEachIndexed { index, graphValue ->
                // Days between the graph start and the day before this entry
                val daysSinceGraphStart = DateHelper.numberOfDaysBetween(
                    graphStartTimestamp,
                    graphValue.timestamp.minusDays(1)
                )

                // Find out how many days until next cycle
                val nextEntryHasCycle = if (index + 1 < sortedGraphValues.size) {
                    // Two entries connect only when numberOfDaysBetween gives exactly 1, so a gap
                    // of one empty day breaks the run.
                    with(sortedGraphValues[index + 1]) {
                        // if there are more then 1 days between previous and next cycle timestamps, we do not need to connect them
                        DateHelper.numberOfDaysBetween(graphValue.timestamp, this.timestamp).toInt() == 1
                    }

                } else {
                    false
                }

                // FIT_XY stretches the drawable to the width worked out later.
                val cycleView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                }

                when {
                    // only year history should be one day period without any connection to previous or next
                    selectedPeriodMetadata.historyGraphPeriod == HistoryGraphPeriod.YEAR -> {
                        cycleView.setImageResource(R.drawable.comparison_cycle_period_bg)
                    }

                    // A day linked on both sides gets a plain peacock_blue background instead of
                    // an image, so it merges with its neighbours.
                    previousEntryHadCycle && nextEntryHasCycle -> {
                        cycleView.setBackgroundResource(R.color.peacock_blue)
                    }

                    previousEntryHadCycle -> {
                        cycleView.setImageResource(R.drawable.comparison_cycle_period_end_bg)
                    }

                    nextEntryHasCycle -> {
                        cycleView.setImageResource(R.drawable.comparison_cycle_period_start_bg)
                    }

                    else -> {
                        cycleView.setImageResource(R.drawable.comparison_cycle_period_bg)
                    }
                }

                // This entry's forward link becomes the next entry's backward link.
                previousEntryHadCycle = nextEntryHasCycle

                // Width and placement wait for a post on graphLabels, since its width is 0 until
                // laid out. Markers are added in the order they were queued.
                binding.graphLabels.post {
                    // Pixels per day. For example, graphLabels 700 px wide over 7 days gives 100
                    // px per day.
                    val oneDay = (binding.graphLabels.width / graphDuration)
                    // each view has duration of 1 day
                    val dayWidth = max(oneDay.roundToInt(), comparisonHeight)
                    val rl = RelativeLayout.LayoutParams(
                        dayWidth, comparisonHeight
                    )
                    // The left margin places the marker by day. With 100 px per day and an entry
                    // three days after the start, daysSinceGraphStart is 2 (the day before), so
                    // the margin is 200 px. Markers are never narrower than comparisonHeight.
                    rl.setMargins((daysSinceGraphStart * oneDay).roundToInt(), 0, 0, 0)
                    cycleView.layoutParams = rl
                    binding.bottomGraphComparisonLayout.addView(cycleView)
                }
            }
        } else {
            // The strip is hidden for comparisons without showsBottomGraphOnly, and its markers
            // were removed above.
            binding.bottomGraphComparisonLayout.visibility = View.GONE
        }
    }

    /**
     * Works out the end and start dates for the X labels and passes them to setLabels.
     */
    private fun updateGraphLabels(selectedPeriodMetadata: SkinReportPeriodMetadata, graphValues: List<GraphValue>) {
        val sortedGraphValues = graphValues.sortedBy { it.timestamp }

        // With no values the end is yesterday, matching showGraph's fallback before the offset is
        // applied.
        var endOfGraph = if (graphValues.isEmpty()) {
            OffsetDateTime.now().minusDays(1)
        } else {
            sortedGraphValues.last().timestamp
        }

        // in case the graph is empty show the plotlabels based on the offset
        if (sortedGraphValues.isEmpty() && selectedPeriodMetadata.periodOffset != 0L) {
            // Only an empty graph steps its end by periodOffset, since a graph with values takes
            // its end from the data. For example, MONTH with offset -2 ends two months before
            // yesterday, and SEASON moves by three months per step.
            when (selectedPeriodMetadata.historyGraphPeriod) {
                HistoryGraphPeriod.WEEK -> endOfGraph = endOfGraph.plusWeeks(selectedPeriodMetadata.periodOffset)
                HistoryGraphPeriod.MONTH -> endOfGraph = endOfGraph.plusMonths(selectedPeriodMetadata.periodOffset)
                HistoryGraphPeriod.SEASON -> endOfGraph = endOfGraph.plusMonths(selectedPeriodMetadata.periodOffset * 3)
                HistoryGraphPeriod.YEAR -> endOfGraph = endOfGraph.plusYears(selectedPeriodMetadata.periodOffset)
            }
        }

        // The start is derived from the possibly shifted end, so labels and charts share one
        // period.
        val startOfGraph = selectedPeriodMetadata.historyGraphPeriod.startOfGraph(endOfGraph)

        setLabels(selectedPeriodMetadata.historyGraphPeriod, endOfGraph, startOfGraph)
    }

    /**
     * Rebuilds the row of period labels inside graphLabels. An optional spacer covers days before
     * the first section; then labelCount labels follow, each as wide as the days until the next
     * section start. Pixel widths are used when graphLabels has a measured width, otherwise layout
     * weights.
     */
    private fun setLabels(period: HistoryGraphPeriod, endOfGraph: OffsetDateTime, startOfGraph: OffsetDateTime) {
        val labelCount = period.labelCount()
        val inflater = LayoutInflater.from(context)
        binding.graphLabels.removeAllViews()
        // graphLabels' weightSum is set to this day count, so weight-based children share the row
        // in proportion to days.
        val duration = DateHelper.numberOfDaysBetween(startOfGraph, endOfGraph).toFloat()
        // Zero when graphLabels has not been measured yet, which sends each width below to the
        // weight branch.
        val oneDay = (binding.graphLabels.width / duration)

        // The first section start that is visible, as given by startFirstVisibleSection; later
        // boundaries are found from it.
        var lastEntryDateTime = period.startFirstVisibleSection(startOfGraph)
        binding.graphLabels.weightSum = duration
        // The number of days between the graph start and the first section start, covered by the
        // spacer below.
        val daysBeforeSection = DateHelper.numberOfDaysBetween(startOfGraph, lastEntryDateTime)

        // in case the first section is not on the very 1st day add and extra empty space
        if (daysBeforeSection > 0) {
            val fillView = Space(context)
            val fillWeightSize = (daysBeforeSection * oneDay)
            // With a measured width the spacer gets exact pixels; otherwise it gets weight equal
            // to its day count out of weightSum.
            if (fillWeightSize > 0) {
                fillView.layoutParams = LinearLayout.LayoutParams(fillWeightSize.roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            } else {
                fillView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, daysBeforeSection.toFloat())
            }
            binding.graphLabels.addView(fillView)
        }

        // The label count comes from the period, not from the data, so an empty graph still gets a
        // full row of labels.
        for (i in 0 until labelCount) {
            inflater.inflate(R.layout.view_graph_label, binding.graphLabels, true)
            // Inflating with attachToRoot true returns the parent, so the new label is fetched as
            // the last child.
            val label = binding.graphLabels.getChildAt(binding.graphLabels.childCount - 1) as TextView
            label.text = period.getLabelText(i.toLong(), startOfGraph)

            // Steps forward by the period's step size until isFirstOfSection holds, so uneven
            // sections such as months get their true length. For example, MONTH moves to the next
            // Monday.
            var nextEntry = lastEntryDateTime.plusDays(period.stepSizeInDays().toLong())
            while (!nextEntry.isFirstOfSection(period)) {
                nextEntry = nextEntry.plusDays(period.stepSizeInDays().toLong())
            }

            // The label spans the days up to the next section start, in pixels or as a weight like
            // the spacer.
            val daysBetweenDataPoints = DateHelper.numberOfDaysBetween(lastEntryDateTime, nextEntry)

            val dataPointDay = daysBetweenDataPoints * oneDay
            if (dataPointDay > 0) {
                label.layoutParams = LinearLayout.LayoutParams(dataPointDay.roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            } else {
                label.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, daysBetweenDataPoints.toFloat())
            }

            // MONTH labels are aligned to the start and padded by getPixelValue(10f), so their
            // text starts at the section boundary.
            if (period == HistoryGraphPeriod.MONTH) {
                label.gravity = Gravity.START
                label.setPadding(context?.getPixelValue(10f)?.toInt() ?: 0, 0, 0, 0)
            }

            // Each label's end becomes the next label's start.
            lastEntryDateTime = nextEntry
        }
    }

    /**
     * Epoch milliseconds as a Float are the X unit for every chart on this screen.
     */
    private fun OffsetDateTime.xAsValue(): Float {
        return toInstant().toEpochMilli().toFloat()
    }

    /**
     * Opens the card history screen with SKIN_REPORT as origin, the start position and the cards
     * converted by toParcel. The position must be an index into sectionParameters.
     */
    private fun navigateToSkinCardHistory(position: Int, sectionParameters: Array<SkinSectionParameter>) {
        val bundle = Bundle().apply {
            putSerializable("origin", SkinCardOrigin.SKIN_REPORT)
            putInt("cardPosition", position)
            putParcelableArray("cards", sectionParameters.map { it.toParcel() }.toTypedArray())
        }
        findNavController().navigateSafely(
            R.id.action_skinReportFragment2_to_skinCardHistoryTabFragment2,
            bundle
        )
    }

    /**
     * Shows a tooltip for a parameter card above the card, using its translated name and
     * description. The popup is first shown at a fixed offset, then moved each time its measured
     * size changes so it stays within the horizontal window padding.
     */
    private fun showTooltip(itemView: View, skinSectionParameter: SkinSectionParameter) {
        // Screen coordinates are compared on both axes, with points on the edge counting as
        // outside.
        fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val viewX = location[0]
            val viewY = location[1]
            return x > viewX && x < viewX + view.width && y > viewY && y < viewY + view.height
        }

        // Re-shows the popup so that it stays within the horizontal window padding
        fun updatePopupWindowPosition(
            attachedPopupView: View,
            horizontalCenter: Int,
            popUpView: View,
            windowPadding: Int,
            skinStatusFragment: SkinStatusFragment,
            arrowPadding: Int,
            popupWindow: PopupWindow,
            yOffsetInDPOneLine: Int
        ): Pair<Int, Int> {
            // Computes the horizontal offset from the card's screen X, clamps it to the left
            // padding or the right limit, and re-shows the popup. For example, card X 10, offset
            // 60 and popup width 300 give a left edge of 60 - 150 + 10 = -80. That is below a
            // padding of 32, so finalX becomes 32 - 10 = 22 minus the arrow padding.
            val itemViewArray = IntArray(2)
            attachedPopupView.getLocationOnScreen(itemViewArray)
            val itemViewX = itemViewArray[0]
            // leftMargin is the popup's left edge on screen when centred on the given offset from
            // the card's left edge.
            val leftMargin = (horizontalCenter) - (popUpView.width / 2) + itemViewX
            var finalX = (horizontalCenter) - (popUpView.width / 2)
            val rightMargin = itemViewX + finalX + popUpView.width
            val parentViewWidth = skinStatusFragment.requireView().width - windowPadding

            // A card that starts off screen to the left has a negative X, which is added back as
            // its absolute value so the popup still starts at the padding.
            if (leftMargin < windowPadding) {
                finalX = if (itemViewX < 0) {
                    windowPadding + Math.abs(itemViewX)
                } else {
                    windowPadding - itemViewX
                }
                finalX -= arrowPadding // position arrow in the middle
            } else if (rightMargin > parentViewWidth) {
                // Past the right limit, the popup is moved left by the overflow.
                finalX -= (rightMargin - parentViewWidth)
            }
            // The popup is dismissed and shown again to apply the new offset. The y offset
            // subtracts the measured height, so the popup sits above the card.
            popupWindow.dismiss()
            popupWindow.showAsDropDown(
                attachedPopupView,
                finalX, yOffsetInDPOneLine - popUpView.height,
            )
            // The returned size is stored by the layout listener to detect the next change.
            return Pair(popUpView.width, popUpView.height)
        }

        // Inflated against the container without attaching, so the layout params from hint_box are
        // resolved but the view lives only in the popup.
        val popUpView = layoutInflater.inflate(R.layout.hint_box, binding.constraintContainer, false)
        val title = popUpView.findViewById<TextView>(R.id.hintBoxTitle)
        val description = popUpView.findViewById<TextView>(R.id.hintBoxBody)
        // The tooltip background with a downward arrow needs extra bottom padding so the text
        // clears the arrow.
        popUpView.setBackgroundResource(R.drawable.hintbox_tooltip_down)
        val dpBottom = resources.getDimension(R.dimen.hint_box_tooltip_drawable_bottom).toInt()
        popUpView.setPadding(popUpView.paddingLeft, popUpView.paddingTop, popUpView.paddingRight, dpBottom)

        // Missing "key" entries leave the title or body text null.
        title.text = skinSectionParameter.name["key"]?.getServerTranslation(localizationRepository)
        description.text = skinSectionParameter.description["key"]?.getServerTranslation(localizationRepository)

        // region calculate popup window position
        val arrowPadding = resources.getDimensionPixelSize(R.dimen.hint_box_drawable_start)
        // Twice the card spacing is used as the screen margin that the tooltip must keep.
        val windowPadding = resources.getDimensionPixelSize(R.dimen.cards_horizontal_spacing) * 2

        //find out horizontal center of the calling list element
        val horizontalCenter = resources.getDimensionPixelSize(R.dimen.skin_parameter_card_width) / 2

        // popup window offset to show the popup window on the desired position
        val xOffsetInDp = horizontalCenter - arrowPadding
        // popup window offset to show the popup window on the desired y position
        val yOffsetInDP = resources.getDimensionPixelSize(R.dimen.skin_parameter_card_height) - resources.getDimensionPixelSize(R.dimen.skin_parameter_card_vertical_margin)
        // A negative offset moves the popup up from below the card into it, less a small
        // getPixelValue(4f) gap. The first show has no measured height yet;
        // updatePopupWindowPosition later also subtracts the height.
        val yOffsetInDPOneLine = -(yOffsetInDP - requireActivity().getPixelValue(4f).toInt())
        //endregion

        val popupWindow = PopupWindow(
            popUpView,
            resources.getDimensionPixelSize(R.dimen.skin_parameter_tooltip_width),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Repositioning needs the real popup width and height, which are only known after a layout
        // pass, so it is done from the global layout listener.
        popUpView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Without this check, each dismiss and show would lay the popup out again and call
                // the listener in a loop.
                private var lastPopupSize: Pair<Int, Int>? = null

                override fun onGlobalLayout() {
                    // Reposition only when the measured popup size changed
                    if (lastPopupSize != Pair(popUpView.width, popUpView.height)) {
                        lastPopupSize = updatePopupWindowPosition(
                            itemView,
                            xOffsetInDp,
                            popUpView,
                            windowPadding,
                            this@SkinStatusFragment,
                            arrowPadding,
                            popupWindow,
                            yOffsetInDPOneLine
                        )
                    }
                }
            }
        )

        // An outside touch dismisses the popup, and the interceptor below records where that touch
        // landed.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Returning false keeps the popup's own handling, so outside touches still dismiss it.
        // ACTION_OUTSIDE events are checked against the card's bounds to set preventShowTooltip.
        popupWindow.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                preventShowTooltip = isPointInsideView(event.rawX, event.rawY, itemView)
            }
            false
        }

        // The first show is anchored below the card at the unadjusted offsets; the layout listener
        // then moves it.
        popupWindow.showAsDropDown(
            itemView,
            xOffsetInDp,
            yOffsetInDPOneLine
        )
        // Only the latest popup is kept for dismissal in onDestroyView.
        this.popupWindow = popupWindow
    }

    companion object {
        private const val KIND_EXTRA = "kind"

        /**
         * Builds the fragment with the section kind stored as a serializable argument under
         * KIND_EXTRA.
         */
        fun newInstance(kind: Kind): SkinStatusFragment {
            return SkinStatusFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KIND_EXTRA, kind)
                }
            }
        }
    }
}
