/*
 * Shows the history of one skin card as a chart of its values over a chosen period, with optional
 * comparison data drawn as extra lines, as a separate bar chart or as a strip of day markers
 * below, plus date labels along the bottom. newInstance packs the origin, kind and card id into
 * the arguments, which the getters read back on each access. onResume asks the view model to load
 * the card and wires the period buttons; the LiveData observers then redraw through showGraph,
 * which calls updateBottomGraphComparisonView, updateBarChartComparisonView and updateGraphLabels.
 * The chosen product comes back through the activity-scoped shared view model and a fragment
 * result listener that is registered on resume and cleared on pause.
 */
package com.welvovia.claire.ui.skinstatus

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.applySimpleStyling
import com.welvovia.claire.core.android.extensions.applyStyling
import com.welvovia.claire.core.android.extensions.getContextThemeWrapper
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.android.extensions.getSerializableCompat
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.utilities.FragmentResultRequestKey
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.labelCount
import com.welvovia.claire.core.utils.mergeInterval
import com.welvovia.claire.core.utils.startFirstVisibleSection
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.utils.stepSizeInDays
import com.welvovia.claire.core.utils.getLabelText
import com.welvovia.claire.core.utils.withCalendar
import com.welvovia.claire.core.utils.getYearMonth
import com.welvovia.claire.core.utils.models.SkinCardOrigin
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinCardHistory
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Trend
import com.welvovia.claire.databinding.FragmentSkincardHistoryBinding
import com.welvovia.claire.feature.skinstatus.LoadingState
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel
import com.welvovia.claire.utilities.extensions.getServerTranslation
import com.welvovia.claire.utilities.extensions.hoursToSeconds
import com.welvovia.claire.utilities.extensions.secondsToDigitalClock
import com.welvovia.claire.utilities.extensions.markdown
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import java.io.InvalidObjectException
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Period
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Fragment for one skin card's history screen, built with newInstance and injected by Hilt before
 * its view is created.
 */
@AndroidEntryPoint
class SkinCardHistoryFragment : Hilt_SkinCardHistoryFragment() {

    /**
     * Supplies translated strings for the product button title by key.
     */
    @Inject
    lateinit var localizationRepository: LocalizationRepository

    /**
     * Supplies the theme, date of birth, registration date and the multi-year graph switch that
     * this screen reads.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Argument keys for the bundle that newInstance writes and the getters below read.
     */
    companion object {
        const val ORIGIN = "origin"
        const val KIND_ARG = "kind"
        const val CARD_ID_ARG = "cardId"

        /**
         * Serializes origin and kind and stores the card id as an int, so the getters can rebuild
         * them after the fragment is recreated.
         */
        fun newInstance(origin: SkinCardOrigin, cardId: Int, kind: Kind): SkinCardHistoryFragment {
            return SkinCardHistoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ORIGIN, origin)
                    putSerializable(KIND_ARG, kind)
                    putInt(CARD_ID_ARG, cardId)
                }
            }
        }
    }

    /**
     * Read from the arguments bundle on every access rather than cached; if its key check fails it
     * throws IllegalStateException instead of returning a default.
     */
    private val origin: SkinCardOrigin
        get() = if (requireArguments().containsKey(KIND_ARG)) requireArguments().getSerializableCompat(ORIGIN, SkinCardOrigin::class.java)
            else throw IllegalStateException("Selected origin unknown")

    /**
     * Scoped to this fragment, so it holds this card's loading state, history, period and
     * comparison selection.
     */
    private val viewModel: SkinCardHistoryViewModel by viewModels()
    /**
     * Scoped to the activity, so the product chosen on the selection screen is still there when
     * this fragment resumes.
     */
    private val sharedViewModel: SharedSkinStatusViewModel by activityViewModels()
    /**
     * Binding is only valid while the view exists; observers and listeners that touch it are tied
     * to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentSkincardHistoryBinding::bind)

    /**
     * Same pattern as origin: read from the arguments each time, with IllegalStateException when
     * the kind key is absent.
     */
    private val selectedKind: Kind
        get() = if (requireArguments().containsKey(KIND_ARG)) requireArguments().getSerializableCompat(KIND_ARG, Kind::class.java)
            else throw IllegalStateException("Selected Kind unknown")

    /**
     * getInt is only reached after containsKey, so a missing id throws instead of silently
     * becoming 0.
     */
    private val cardId: Int
        get() = if (requireArguments().containsKey(CARD_ID_ARG)) requireArguments().getInt(CARD_ID_ARG) else throw IllegalStateException("CardId unknown")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater's result from super is discarded; the view comes from the themed inflater
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Cloning the inflater with a theme wrapper makes every view in this layout use the user's
        // chosen theme, not the activity's.
        val themedInflater = inflater.cloneInContext(userPreferences.theme.getContextThemeWrapper(requireActivity()))
        return themedInflater.inflate(R.layout.fragment_skincard_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both comparison pickers start hidden; showGraph shows them once it knows whether section
        // average mode is off.
        binding.cardComparisonsGeneral.visibility = View.GONE
        binding.cardComparisonsPersonal.visibility = View.GONE

        // Each observer redraws part of the screen; skinCardHistory and selectedComparisonType
        // both end in showGraph.
        viewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        viewModel.skinCardHistory.observe(viewLifecycleOwner, skinCardHistoryObserver)
        viewModel.comparisonTypes.observe(viewLifecycleOwner, comparisonTypesObserver)
        viewModel.selectedComparisonType.observe(viewLifecycleOwner, selectedComparisonTypeObserver)

        // Restores the button text when the view is recreated while a product is still selected.
        viewModel.selectedProductItemInfo?.name?.let { binding.selectProductButton.setText(localizationRepository.getString(it)) }
        binding.selectProductButton.setOnClickListener {
            // Hands the current product to the shared view model before navigating, so the
            // selection screen can start from it.
            sharedViewModel.onProductSelected(viewModel.selectedProductItemInfo, true)
            // The two origins reach this screen through different navigation graphs, so each needs
            // its own action id.
            val actionId = if (origin == SkinCardOrigin.HOME) {
                R.id.action_skinCardHistoryTabFragment_to_productComparisonSelection
            } else {
                R.id.action_skinCardHistoryTabFragment2_to_productComparisonSelection2
            }
            findNavController().navigateSafely(actionId)
        }

        // An empty no-data text keeps MPAndroidChart from drawing its default message while data
        // is loading or missing.
        binding.parameterGraph.setNoDataText("")
        binding.barChart.setNoDataText("")

        // Falls back to 0 when the fragment has no context, which sets all offsets to zero.
        val pixel = context?.getPixelValue(1f) ?: 0
        // Left, top, right and bottom offsets in pixels; the 60 units on the right leave room for
        // the right-axis labels.
        binding.parameterGraph.setViewPortOffsets(
            0f,
            pixel * 16f,
            pixel * 60f,
            pixel * 6f,
        )
        // Posting the redraw lets it run after the chart has been laid out with these offsets.
        binding.parameterGraph.post {
            binding.parameterGraph.invalidate()
        }

        // Back and forward move the year window; showGraph enables these buttons only in YEAR
        // mode.
        binding.timeInPeriodBackButton.setOnClickListener {
            viewModel.onTimePeriodBack(cardId)
        }
        binding.timeInPeriodForwardButton.setOnClickListener {
            viewModel.onTimePeriodForward(cardId)
        }

        // Both pickers forward a new choice to the view model with this card's id; the result
        // comes back through selectedComparisonTypeObserver.
        binding.cardComparisonsGeneral.onComparisonTypeChanged = { this@SkinCardHistoryFragment.viewModel.onComparisonTypeChanged(this.cardId, it) }
        binding.cardComparisonsPersonal.onComparisonTypeChanged = { this@SkinCardHistoryFragment.viewModel.onComparisonTypeChanged(this.cardId, it) }
        // The footer text is set once but stays invisible until AIR_QUALITY is selected.
        binding.footerLabel.markdown = requireContext().getString(R.string.skinreport_footer_air_quality)
        binding.footerLabel.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener added in onResume so a result that arrives while paused is not
        // handled twice after the next resume.
        activity?.supportFragmentManager?.clearFragmentResultListener(FragmentResultRequestKey.SKIN_REPORT_PRODUCT_SELECTED.value)
        // Detaching the listener here means the check() call in skinCardHistoryObserver cannot
        // trigger a period change while paused.
        binding.periodControl.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        // Loading starts on every resume, before the listeners below are attached.
        viewModel.loadData(cardId)
        super.onResume()

        // Runs when the product selection screen posts a result; it reads the choice from the
        // shared view model, not from the result bundle.
        activity?.supportFragmentManager?.setFragmentResultListener(FragmentResultRequestKey.SKIN_REPORT_PRODUCT_SELECTED.value, viewLifecycleOwner) { _, _ ->
            sharedViewModel.selectedProductItemInfo?.let {
                binding.selectProductButton.setText(localizationRepository.getString(it.name))
                viewModel.setSelectedProduct(it)
            }
        }

        // Maps each radio button to a graph period; an id outside these four throws
        // InvalidObjectException.
        binding.periodControl.setOnCheckedChangeListener { _, checkedId ->
            val graphPeriod = when (checkedId) {
                R.id.weekButton -> HistoryGraphPeriod.WEEK
                R.id.monthButton -> HistoryGraphPeriod.MONTH
                R.id.seasonButton -> HistoryGraphPeriod.SEASON
                R.id.yearButton -> HistoryGraphPeriod.YEAR
                else -> throw InvalidObjectException("CheckedId is not a valid button ref.")
            }

            viewModel.onHistoryGraphPeriodChanged(graphPeriod, cardId)
        }


    }

    /**
     * Toggles the spinner against the charts and comparison area; the LoadingState must carry
     * forSectionAverageGraph once loading ends, or the !! throws.
     */
    private val isLoadingObserver = Observer<LoadingState> {
        binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
        binding.parameterGraph.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
        binding.barChart.visibility = if (!it.isLoading) View.VISIBLE else View.GONE


        // Visible only while loading is finished; the bottom strip may still be hidden again by
        // updateBottomGraphComparisonView.
        binding.bottomGraphComparisonLayout.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
        binding.comparisonGroup.visibility = if (!it.isLoading) View.VISIBLE else View.GONE

        if (!it.isLoading) {
            // Overrides the value just set: in section average mode the comparison group stays
            // hidden even after loading.
            binding.comparisonGroup.visibility = if (it.forSectionAverageGraph!!) View.GONE else View.VISIBLE
        }
    }

    /**
     * Splits the available types between the two pickers by category; a type in neither category
     * appears in none.
     */
    private val comparisonTypesObserver = Observer<List<SkinReportData.Comparison.Type>> { comparisonTypes ->
        binding.cardComparisonsGeneral.comparisonTypes = comparisonTypes.filter { it.getComparisonCategory() == SkinReportData.Comparison.ComparisonCategory.GENERAL }
        binding.cardComparisonsPersonal.comparisonTypes = comparisonTypes.filter { it.getComparisonCategory() == SkinReportData.Comparison.ComparisonCategory.PERSONAL }
    }

    private val selectedComparisonTypeObserver = Observer<SkinReportData.Comparison.Type?> {
        // toggle comparison option selection
        it?.let {
            // Only one picker shows a selection at a time; a null type leaves both pickers as they
            // were.
            when (it.getComparisonCategory()) {
                SkinReportData.Comparison.ComparisonCategory.GENERAL -> {
                    binding.cardComparisonsGeneral.selectedComparison = it
                    binding.cardComparisonsPersonal.selectedComparison = null
                }
                SkinReportData.Comparison.ComparisonCategory.PERSONAL -> {
                    binding.cardComparisonsGeneral.selectedComparison = null
                    binding.cardComparisonsPersonal.selectedComparison = it
                }
                else -> { }
            }
        }

        // The footer stays laid out but invisible for other types, so the layout does not jump
        // when it appears.
        binding.footerLabel.visibility = if (it == SkinReportData.Comparison.Type.AIR_QUALITY) View.VISIBLE else View.INVISIBLE

        // Redraws only when both the history and the period metadata are already loaded; otherwise
        // skinCardHistoryObserver draws later.
        viewModel.skinCardHistory.value?.let { skinCard ->
            viewModel.selectedPeriodMetadata.value?.let { metaData ->
                showGraph(
                    selectedPeriodMetaData = metaData,
                    selectedComparisonType = viewModel.selectedComparisonType.value,
                    skinCard = skinCard.second
                )
            }
        }
    }

    /**
     * Runs on each new history: syncs the period buttons, fills the header and texts, then draws
     * the graph.
     */
    private val skinCardHistoryObserver = Observer<Pair<SkinReportPeriodMetadata, SkinCardHistory>> {
        val (metaData, skinCard) = it

        // The exhaustive when yields the button id for the period the data was loaded with.
        when (metaData.historyGraphPeriod) {
            HistoryGraphPeriod.WEEK -> R.id.weekButton
            HistoryGraphPeriod.MONTH -> R.id.monthButton
            HistoryGraphPeriod.SEASON -> R.id.seasonButton
            HistoryGraphPeriod.YEAR -> R.id.yearButton
        }.also { checkedId ->
            if (binding.periodControl.checkedRadioButtonId != checkedId) {
                binding.periodControl.check(checkedId)
            }
        }

        // Titles and texts are picked from the server maps by the "key" entry; a missing entry
        // leaves the text null.
        binding.parameterName.text = skinCard.name["key"]?.getServerTranslation(localizationRepository)

        // NEUTRAL clears the icon instead of showing a third drawable.
        when (skinCard.trend) {
            Trend.POSITIVE -> binding.trendIcon.setImageResource(R.drawable.ic_trend_positive)
            Trend.NEUTRAL -> binding.trendIcon.setImageDrawable(null)
            Trend.NEGATIVE -> binding.trendIcon.setImageResource(R.drawable.ic_trend_negative)
        }

        // In section average mode the number is shown with the skin-age suffix, for example "34 "
        // plus the suffix; otherwise as a score out of 100, for example "72/100".
        binding.valueText.text = if (skinCard.featureFlags.sectionAverageEnabled == true) {
            "${skinCard.numberValue} ${getString(R.string.skin_card_history_skin_age_suffix)}"
        } else {
            String.format("%d/100", skinCard.numberValue)
        }

        binding.statusTextView.text = skinCard.classification["key"]?.getServerTranslation(localizationRepository)

        // Status colour follows the section of the card; any other kind keeps its current colour.
        when (selectedKind) {
            Kind.CARE -> binding.statusTextView.setTextColor(resources.getColor(R.color.section_care, null))
            Kind.AGING -> binding.statusTextView.setTextColor(resources.getColor(R.color.section_aging, null))
            Kind.SENSITIVITY -> binding.statusTextView.setTextColor(resources.getColor(R.color.section_sensitivity, null))
            else -> {
                // Do nothing
            }
        }

        binding.parameterTitle.text = skinCard.name["key"]?.getServerTranslation(localizationRepository)
        binding.parameterDescription.markdown = skinCard.description["key"]?.getServerTranslation(localizationRepository)

        // Uses the selection already held by the view model, so a comparison chosen earlier
        // survives a reload.
        showGraph(
            selectedPeriodMetaData = metaData,
            selectedComparisonType = viewModel.selectedComparisonType.value,
            skinCard = skinCard
        )
    }

    /**
     * Rebuilds the main chart from scratch: it sets the title per comparison, draws the side
     * views, builds the line and bar data, sizes the axes, sets the year navigation and labels,
     * then assigns the data.
     */
    private fun showGraph(
        selectedPeriodMetaData: SkinReportPeriodMetadata,
        selectedComparisonType: SkinReportData.Comparison.Type?,
        skinCard: SkinCardHistory
    ) {
        // Clearing first removes the previous data sets so nothing from the last period or
        // comparison is left drawn.
        binding.parameterGraph.clear()
        // The title colour is reset every time; only TANNING below, or
        // updateBarChartComparisonView, changes it again.
        binding.titleLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.peacock_blue))

        when (selectedComparisonType) {
            SkinReportData.Comparison.Type.TANNING -> {
                binding.titleLabel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.skin_tanning_graph))
                binding.titleLabel.setText(R.string.skinreport_description_tanning)
                binding.subtitleLabel.text = ""
                binding.selectProductButton.visibility = View.GONE
            }
            SkinReportData.Comparison.Type.PRODUCT -> {
                binding.titleLabel.text = ""
                binding.subtitleLabel.text = ""
                binding.selectProductButton.visibility = View.VISIBLE
            }
            SkinReportData.Comparison.Type.UV -> {
                binding.titleLabel.setText(R.string.skinreport_description_steps)
                binding.subtitleLabel.text = ""
                binding.selectProductButton.visibility = View.GONE
            }
            else -> {
                binding.titleLabel.text = ""
                binding.subtitleLabel.text = ""
                binding.selectProductButton.visibility = View.GONE
            }
        }

        // The extra null check means no comparison is found when nothing is selected, even if a
        // comparison's type is null.
        val selectedComparison = skinCard.comparisons?.find { it.type == selectedComparisonType && selectedComparisonType != null }

        // Both side views are updated before the early returns below, so they follow the selection
        // even when the main graph is hidden.
        updateBottomGraphComparisonView(selectedPeriodMetaData, selectedComparison)
        updateBarChartComparisonView(selectedPeriodMetaData, selectedComparisonType, skinCard)

        // configure left-hand axis: is reserved for comparison data
        binding.parameterGraph.axisLeft.isEnabled = false
        // configure right-hand axis: is reserved for skin report data
        binding.parameterGraph.axisRight.isEnabled = true
        // Only the value labels on the right axis are drawn; axis line, zero line and grid are
        // hidden.
        binding.parameterGraph.axisRight.setDrawAxisLine(false)
        binding.parameterGraph.axisRight.setDrawZeroLine(false)
        binding.parameterGraph.axisRight.setDrawGridLines(false)
        binding.parameterGraph.axisRight.typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenirnext_demibold)
        binding.parameterGraph.axisRight.textColor = ContextCompat.getColor(requireActivity(), R.color.warm_grey)
        binding.parameterGraph.axisRight.textSize = 11f
        // Disable functionality below
        binding.parameterGraph.xAxis.isEnabled = false
        binding.parameterGraph.legend.isEnabled = false
        binding.parameterGraph.description.isEnabled = false
        // Lines are drawn first and bars after, so the thin bars appear on top of the lines.
        binding.parameterGraph.drawOrder = arrayOf(
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.BAR
        )
        binding.parameterGraph.setTouchEnabled(false)

        // Stops before touching resources if the fragment is detached; the settings above are
        // still applied.
        val context = context ?: return

        val graphData = skinCard.historyGraph

        // With no values list nothing is drawn, and the view keeps whatever visibility it had.
        val graphValues = skinCard.historyGraphValues ?: return

        // This is the user's age at the date of the newest element, whatever the order received.
        // It is 0 when section average is off or there are no values. The same number
        // later shifts the right axis and is passed to the formatter and compare data sets.
        val comparisonAge: Int = if (skinCard.featureFlags.sectionAverageEnabled == true && graphValues.isNotEmpty()) {
            // Example: if the newest point falls when the user is 40, comparisonAge is 40.
            getAge(graphValues.maxBy { it.timestamp }.timestamp.toLocalDate())
        } else 0

        val sectionAverageEnabled = skinCard.featureFlags.sectionAverageEnabled == true

        // In section average mode the comparison pickers are hidden, so only the card and average
        // lines are shown.
        binding.cardComparisonsGeneral.visibility = if (sectionAverageEnabled) View.GONE else View.VISIBLE
        binding.cardComparisonsPersonal.visibility = if (sectionAverageEnabled) View.GONE else View.VISIBLE

        // Sorted oldest first, so both derived lists below come out in time order.
        val sectionAverageAgesList = graphValues.sortedBy { startDate -> startDate.timestamp }.toMutableList()

        val reportSectionGraphValues = mutableListOf<GraphValue>()
        val reportSectionAverageGraphValues = mutableListOf<GraphValue>()

        // Example with section average on: comparisonAge 40, a point whose date gives age 39 and
        // value 45 becomes 45 - 39 = 6 on the card line and 39 - 40 = -1 on the average line; with
        // it off, values stay unchanged and the average line is all zeros.
        sectionAverageAgesList.forEach { item ->
            val sectionAverageAge = if (sectionAverageEnabled) getAge(item.timestamp.toLocalDate()) else 0
            reportSectionGraphValues.add(GraphValue(item.timestamp, item.value - sectionAverageAge))
            reportSectionAverageGraphValues.add(GraphValue(item.timestamp, (sectionAverageAge - comparisonAge).toFloat()))
        }

        // tanning comparison uses a lower alpha
        val alpha = if (selectedComparison?.type == SkinReportData.Comparison.Type.TANNING) 0.4f else 1f
        // The null checks below allow getSectionDataSet to return null, for example when it has
        // nothing to draw.
        val reportSectionDataSet = getSectionDataSet(context, selectedKind, reportSectionGraphValues, selectedPeriodMetaData.historyGraphPeriod, false, alpha)
        reportSectionDataSet?.fillAlpha = 20
        reportSectionDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
        val reportSectionAverageDataSet = getSectionDataSet(context, selectedKind, reportSectionAverageGraphValues, selectedPeriodMetaData.historyGraphPeriod, false, alpha, R.color.warm_grey, true)
        reportSectionAverageDataSet?.fillAlpha = 20
        reportSectionAverageDataSet?.axisDependency = YAxis.AxisDependency.RIGHT

        // A mutable list so comparison data sets can be added in the when below; the average line
        // is only included in section average mode.
        val dataSets = if (skinCard.featureFlags.sectionAverageEnabled == true) {
            mutableListOf<LineDataSet?>(reportSectionDataSet, reportSectionAverageDataSet)
        } else {
            mutableListOf<LineDataSet?>(reportSectionDataSet)
        }

        // Bars reuse the same shifted card values as the line.
        val reportBarDataSet = getSectionBarDataSet(context, selectedPeriodMetaData.historyGraphPeriod, reportSectionGraphValues, true)
        reportBarDataSet?.axisDependency = YAxis.AxisDependency.RIGHT

        val barData: BarData? = reportBarDataSet?.let {
            BarData(it).apply {
                // A bar width of 0.01 x-axis units keeps the bars as thin marks under the line.
                barWidth = 0.01f
            }
        }

        selectedComparison?.let {
            when (it.type) {
                // tanning comparison is charted on the left axis
                SkinReportData.Comparison.Type.TANNING -> {
                    val compareDataSet = getCompareDataSet(
                        context,
                        it,
                        selectedPeriodMetaData.historyGraphPeriod,
                        false,
                        R.color.skin_tanning_graph,
                        comparisonAge.toFloat()
                    )
                    compareDataSet?.axisDependency = YAxis.AxisDependency.LEFT
                    dataSets.add(compareDataSet)
                    // The right axis labels take the tanning colour while tanning is shown.
                    binding.parameterGraph.axisRight.textColor = context.getColor(R.color.skin_tanning_graph)
                }
                SkinReportData.Comparison.Type.SLEEP, SkinReportData.Comparison.Type.SLEEP_QUALITY, SkinReportData.Comparison.Type.MOOD, SkinReportData.Comparison.Type.ALLERGY_SEVERITY, SkinReportData.Comparison.Type.UV, SkinReportData.Comparison.Type.STEPS, SkinReportData.Comparison.Type.AIR_QUALITY -> {
                    // These types add no data set to this chart; their right-axis labels are
                    // switched off here.
                    binding.parameterGraph.axisRight.isEnabled = false
                }
                // Reference lines share the right axis with the card, offset by the same
                // comparisonAge.
                SkinReportData.Comparison.Type.TOP10, SkinReportData.Comparison.Type.AVERAGE -> {
                    val compareDataSet = getCompareDataSet(
                        context,
                        it,
                        selectedPeriodMetaData.historyGraphPeriod,
                        false,
                        offset = comparisonAge.toFloat()
                    )
                    compareDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
                    dataSets.add(compareDataSet)
                }
                else -> {
                    // Any other comparison type keeps the right axis on and adds nothing.
                    binding.parameterGraph.axisRight.isEnabled = true
                }
            }
        }

        // If all values are null, hide graph completely
        if (dataSets.filterNotNull().isEmpty()) {
            setGraphControlsVisibility(false)
            return
        }

        // Both line data sets get the same fill formatter; null data sets are skipped by the safe
        // calls.
        reportSectionDataSet?.fillFormatter = CustomFillFormatter()
        reportSectionAverageDataSet?.fillFormatter = CustomFillFormatter()

        val leftAxisMinValueSkincare = graphData.scale?.minValue
        val leftAxisMinValueCalifornia = selectedComparison?.historyGraph?.scale?.minValue

        // For these types the axis follows only the card's own scale; otherwise it spans both
        // scales when both are known. Example: card min 20 and comparison min 10 give 10; a
        // missing card min gives 0.
        val leftAxisMinValue = if (
            selectedComparisonType == SkinReportData.Comparison.Type.TANNING ||
            selectedComparisonType == SkinReportData.Comparison.Type.SLEEP ||
            selectedComparisonType == SkinReportData.Comparison.Type.SLEEP_QUALITY ||
            selectedComparisonType == SkinReportData.Comparison.Type.ALLERGY_SEVERITY ||
            selectedComparisonType == SkinReportData.Comparison.Type.MOOD ||
            selectedComparisonType == SkinReportData.Comparison.Type.UV ||
            selectedComparisonType == SkinReportData.Comparison.Type.STEPS ||
            selectedComparisonType == SkinReportData.Comparison.Type.AIR_QUALITY
        ) {
            leftAxisMinValueSkincare ?: 0f
        } else {
            if (leftAxisMinValueSkincare != null && leftAxisMinValueCalifornia != null) {
                minOf(leftAxisMinValueSkincare, leftAxisMinValueCalifornia)
            } else {
                leftAxisMinValueSkincare ?: 0f
            }
        }

        val leftAxisMaxValueSkincare = graphData.scale?.maxValue
        val leftAxisMaxValueCalifornia = selectedComparison?.historyGraph?.scale?.maxValue

        // Same rule for the top: card max 80 and comparison max 90 give 90; a missing card max
        // gives 100.
        val leftAxisMaxValue = if (
            selectedComparisonType == SkinReportData.Comparison.Type.TANNING ||
            selectedComparisonType == SkinReportData.Comparison.Type.SLEEP ||
            selectedComparisonType == SkinReportData.Comparison.Type.SLEEP_QUALITY ||
            selectedComparisonType == SkinReportData.Comparison.Type.ALLERGY_SEVERITY ||
            selectedComparisonType == SkinReportData.Comparison.Type.MOOD ||
            selectedComparisonType == SkinReportData.Comparison.Type.UV ||
            selectedComparisonType == SkinReportData.Comparison.Type.STEPS ||
            selectedComparisonType == SkinReportData.Comparison.Type.AIR_QUALITY
        ) {
            leftAxisMaxValueSkincare ?: 100f
        } else {
            if (leftAxisMaxValueSkincare != null && leftAxisMaxValueCalifornia != null) {
                maxOf(leftAxisMaxValueSkincare, leftAxisMaxValueCalifornia)
            } else {
                leftAxisMaxValueSkincare ?: 100f
            }
        }

        // pad the axis range by one pixel expressed in value units
        val pixelHelper = context.getPixelValue(1f)
        val labelHeightHelper = context.resources.getDimension(R.dimen.history_graph_height)
        val heightInValueUnits = (leftAxisMaxValue - leftAxisMinValue)
        // Example: a factor of 3, a graph height of 450 and a range of 0 to 100 give 3 / 450 *
        // 100, about 0.67 value units of padding at each end.
        val pixelValueHelper = pixelHelper / labelHeightHelper * heightInValueUnits

        binding.parameterGraph.axisRight.axisMinimum = leftAxisMinValue - pixelValueHelper

        binding.parameterGraph.axisRight.axisMaximum = leftAxisMaxValue + pixelValueHelper
        if (selectedComparisonType == SkinReportData.Comparison.Type.TANNING) {
            // Tanning runs on the left axis with its own scale, defaulting to 0 to 100.
            binding.parameterGraph.axisLeft.axisMinimum = selectedComparison?.historyGraph?.scale?.minValue ?: 0f
            binding.parameterGraph.axisLeft.axisMaximum = selectedComparison?.historyGraph?.scale?.maxValue ?: 100f
        }

        // Shifts the right axis by comparisonAge to match the shifted values. Example: 20 to 80
        // with comparisonAge 40 becomes -20 to 40; the formatter below receives the same 40.
        binding.parameterGraph.axisRight.axisMinimum = binding.parameterGraph.axisRight.axisMinimum - comparisonAge.toFloat()
        binding.parameterGraph.axisRight.axisMaximum = binding.parameterGraph.axisRight.axisMaximum - comparisonAge.toFloat()

        binding.parameterGraph.axisRight.valueFormatter = CustomValueFormatter(requireActivity(),
            0f,
            comparisonAge.toFloat(),
            skinCard.featureFlags.sectionAverageEnabled == false,
            selectedComparisonType)

        // Define start and end date to be shown
        val endDate = graphValues.maxByOrNull { startDate -> startDate.timestamp }?.timestamp
            ?: OffsetDateTime.now().minusDays(1).plusYears(selectedPeriodMetaData.periodOffset.toLong())

        // The start is derived from the end, so the window always ends at the newest value.
        val startDate = selectedPeriodMetaData.historyGraphPeriod.startOfGraph(endDate)

        binding.parameterGraph.xAxis.axisMinimum = startDate.xAsValue()

        if (selectedPeriodMetaData.historyGraphPeriod == HistoryGraphPeriod.YEAR) {
            val startDateLabel = selectedPeriodMetaData.historyGraphPeriod.startOfGraph(endDate)
            val endDateLabel = endDate
            // In YEAR mode the label shows the first and last year-month of the window.
            binding.timeInPeriodLabel.text = String.format("%s - %s", startDateLabel.getYearMonth(), endDateLabel.getYearMonth())

            val accountRegistrationDate = userPreferences.accountRegistrationDate
            // Back works only while the window still starts after registration; forward only while
            // looking at an earlier year, that is while periodOffset is negative.
            binding.timeInPeriodBackButton.isEnabled = startDateLabel > accountRegistrationDate
            binding.timeInPeriodForwardButton.isEnabled = selectedPeriodMetaData.periodOffset < 0
        } else {
            binding.timeInPeriodLabel.text = ""
            binding.timeInPeriodBackButton.isEnabled = false
            binding.timeInPeriodForwardButton.isEnabled = false
        }

        val combinedData = CombinedData()

        // The combined data holds the non-null line data sets and the thin bar data, which may be
        // null.
        combinedData.setData(LineData(dataSets.filterNotNull()))
        combinedData.setData(barData)

        // Labels are rebuilt for every draw, so they follow the current period and newest value.
        updateGraphLabels(selectedPeriodMetaData.historyGraphPeriod, graphValues)

        // A missing feature flag counts as false and disables that period button; the week button
        // is not touched.
        binding.monthButton.isEnabled = skinCard.featureFlags.sectionGraph4WeeksEnabled ?: false
        binding.seasonButton.isEnabled = skinCard.featureFlags.sectionGraph3MonthEnabled ?: false
        binding.yearButton.isEnabled = skinCard.featureFlags.sectionGraph1YearEnabled ?: false

        // The year navigation appears only in YEAR mode and only when multi-year history is
        // enabled for this user.
        if ((selectedPeriodMetaData.historyGraphPeriod == HistoryGraphPeriod.YEAR) && (userPreferences.isMultiYearHistoryGraphEnabled)) {
            binding.timeInPeriodSelector.visibility = View.VISIBLE
        } else {
            binding.timeInPeriodSelector.visibility = View.GONE
        }

        setGraphControlsVisibility(true)

        // Forces exactly seven evenly spaced right-axis labels, at least 0.1 apart.
        binding.parameterGraph.axisRight.setLabelCount(7, true)
        binding.parameterGraph.axisRight.granularity = 0.1f
        // With an empty list the controls stay shown but no data is assigned to the chart.
        if (sectionAverageAgesList.size == 0) return

        // The offsets repeat those from onViewCreated, and the posted invalidate redraws after
        // layout with the new data.
        binding.parameterGraph.data = combinedData
        val pixel = context.getPixelValue(1f)
        binding.parameterGraph.setViewPortOffsets(
            0f,
            pixel * 16f,
            pixel * 60f,
            pixel * 6f,
        )
        binding.parameterGraph.post {
            binding.parameterGraph.invalidate()
        }
    }

    /**
     * Shows or hides the chart, its labels and the period buttons together.
     */
    private fun setGraphControlsVisibility(show: Boolean) {
        binding.graphContainer.visibility = if (show) View.VISIBLE else View.GONE
        binding.graphLabels.visibility = if (show) View.VISIBLE else View.GONE
        binding.periodControl.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getAge(date: LocalDate = LocalDate.now()): Int {
        // Counts whole years from the date that withCalendar builds from the stored date of birth
        // up to the given date; a day short of the next full year still counts the lower number.
        return Period.between(LocalDate.now().withCalendar(userPreferences.dateOfBirth), date).years
    }

    /**
     * Draws one marker per day with a positive comparison value in a strip below the graph, placed
     * by day offset within the period window.
     */
    private fun updateBottomGraphComparisonView(
        selectedPeriodMetadata: SkinReportPeriodMetadata,
        selectedComparison: SkinReportData.Comparison?
    ) {
        // The removal is posted, so it runs before the posted additions below and clears the old
        // markers even when this method returns early.
        binding.graphLabels.post { binding.bottomGraphComparisonLayout.removeAllViews() }
        if (selectedComparison == null || !selectedComparison.showsBottomGraphOnly) {
            binding.bottomGraphComparisonLayout.visibility = View.GONE
            return
        }
        binding.bottomGraphComparisonLayout.visibility = View.VISIBLE
        // Zero and negative values are dropped and the rest sorted oldest first; a null list stops
        // here with the strip visible but empty.
        val comparisonList = selectedComparison.historyGraphValues?.filter { it.value > 0f }?.sortedBy { it.timestamp } ?: return

        if (comparisonList.isEmpty()) {
            return
        }

        // The window ends at the comparison's newest value, including values dropped above.
        val endDate = selectedComparison.historyGraphValues?.maxByOrNull { startDate -> startDate.timestamp }?.timestamp ?: return
        val startDate = selectedPeriodMetadata.historyGraphPeriod.startOfGraph(endDate)

        val totalDays = DateHelper.numberOfDaysBetween(startDate, endDate).toFloat()
        val context = context ?: return
        val resources = context.resources ?: return
        // Used as the marker height and as its minimum width.
        val comparisonHeight = resources.getDimensionPixelSize(R.dimen.comparison_cycle_period_height)

        var previousDayHasData = false
        comparisonList.forEachIndexed { index, graphValue ->
            val graphPreviousDate = graphValue.timestamp.minusDays(1)
            // The offset is measured to the day before the value, so a value on the first day
            // after the start gets offset 0.
            val startOffset = DateHelper.numberOfDaysBetween(startDate, graphPreviousDate)
            // True only when the next kept value is exactly one day later.
            val hasNextDaysData = comparisonList.getOrNull(index + 1)?.timestamp
                ?.let { nextDate -> DateHelper.numberOfDaysBetween(graphValue.timestamp, nextDate).toInt() }
                ?.let { diff -> diff == 1 } == true

            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.FIT_XY
            // In YEAR mode every marker uses the single drawable; otherwise neighbours choose a
            // start, middle, end or lone shape.
            if (selectedPeriodMetadata.historyGraphPeriod == HistoryGraphPeriod.YEAR) {
                view.setImageResource(R.drawable.comparison_cycle_period_bg)
            } else {
                if (previousDayHasData && hasNextDaysData) {
                    view.setBackgroundResource(R.color.peacock_blue)
                } else if (previousDayHasData) {
                    view.setImageResource(R.drawable.comparison_cycle_period_end_bg)
                } else if (hasNextDaysData) {
                    view.setImageResource(R.drawable.comparison_cycle_period_start_bg)
                } else {
                    view.setImageResource(R.drawable.comparison_cycle_period_bg)
                }
            }
            // The flag carries forward. Example: values on days 3, 4 and 5 give a start shape,
            // then a solid middle, then an end shape.
            previousDayHasData = hasNextDaysData

            // Sizing is posted so the strip's width is known. Example: 700 px over 28 days gives
            // 25 px per day, and a marker never gets narrower than its height.
            binding.graphLabels.post {
                val pixelPerDay = binding.graphLabels.width / totalDays
                val pixelWidth = maxOf(pixelPerDay.roundToInt(), comparisonHeight)
                val params = RelativeLayout.LayoutParams(pixelWidth, comparisonHeight)
                params.setMargins((startOffset * pixelPerDay).roundToInt(), 0, 0, 1)
                view.layoutParams = params
                binding.bottomGraphComparisonLayout.addView(view)
            }
        }
    }

    /**
     * Fills the separate bar chart when the selected comparison is a bar-chart type: it sets title
     * and subtitle, picks the renderer and marker, then hands off to updateBarChart.
     */
    private fun updateBarChartComparisonView(
        selectedPeriodMetadata: SkinReportPeriodMetadata,
        selectedComparisonType: SkinReportData.Comparison.Type?,
        skinCard: SkinCardHistory
    ) {
        val context = context ?: return

        // The chart is cleared before the type check, so switching to a non-bar type empties it.
        binding.barChart.clear()

        if (selectedComparisonType == null || !selectedComparisonType.isBarChartType) {
            return
        }

        // Stops without drawing if the card has no comparison of that type or it has no values.
        val barChartComparison = skinCard.comparisons?.find { it.type == selectedComparisonType } ?: return
        val comparisonList = barChartComparison.historyGraphValues ?: return

        binding.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.peacock_blue))

        when (selectedComparisonType) {
            SkinReportData.Comparison.Type.SLEEP -> {
                binding.titleLabel.setText(R.string.skinreport_description_sleep)
                // The comparison value is hours; it is turned into seconds and then into a
                // clock-style string for the subtitle.
                val sleepDuration = barChartComparison.value.hoursToSeconds().secondsToDigitalClock()
                binding.subtitleLabel.text = this.resources.getString(R.string.skinreport_subtitle_sleep, sleepDuration)
            }
            // Sleep quality
            SkinReportData.Comparison.Type.SLEEP_QUALITY -> {
                binding.titleLabel.setText(R.string.skinreport_description_sleep_quality)
            }
            // Allergy
            SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> {
                binding.titleLabel.setText(R.string.skinreport_description_allergy)
            }
            // Mood
            SkinReportData.Comparison.Type.MOOD -> {
                binding.titleLabel.setText(R.string.skinreport_description_mood)
            }
            SkinReportData.Comparison.Type.STEPS -> {
                binding.titleLabel.setText(R.string.skinreport_description_steps)
                // The step count is rounded to a whole number for the subtitle.
                val stepCount = barChartComparison.value.roundToInt()
                binding.subtitleLabel.text = this.resources.getString(R.string.skinreport_subtitle_steps, stepCount.toString())
            }
            SkinReportData.Comparison.Type.AIR_QUALITY -> {
                binding.titleLabel.setText(R.string.skinreport_description_air_quality)
            }
            SkinReportData.Comparison.Type.UV -> {
                binding.titleLabel.setText(R.string.skinreport_description_uv)
            }
            else -> {
                binding.titleLabel.text = ""
            }
        }

        // Shift added to the bar values; steps are not shifted
        val yOffset = when (barChartComparison.type) {
            SkinReportData.Comparison.Type.STEPS -> {
                0f
            }
            else -> {
                (barChartComparison.historyGraph?.scale?.maxValue ?: 0f) - 2 * (barChartComparison.historyGraph?.scale?.minValue ?: 0f)
            }
        }

        // Sleep and steps use the rounded bar renderer; the other rating types use the
        // multi-colour renderer, which gets the same shift; any other type gets null.
        val barChartRenderer = when (selectedComparisonType) {
            SkinReportData.Comparison.Type.SLEEP, SkinReportData.Comparison.Type.STEPS -> {
                RoundedBarChart(binding.barChart, binding.barChart.animator, binding.barChart.viewPortHandler)
            }
            SkinReportData.Comparison.Type.SLEEP_QUALITY, SkinReportData.Comparison.Type.UV, SkinReportData.Comparison.Type.AIR_QUALITY, SkinReportData.Comparison.Type.ALLERGY_SEVERITY, SkinReportData.Comparison.Type.MOOD -> {
                MultiColorBarChartRenderer(requireContext(), binding.barChart, binding.barChart.animator, binding.barChart.viewPortHandler).apply {
                    setShift(yOffset)
                    setComparisonType(selectedComparisonType)
                }
            }
            else -> null
        }

        binding.barChart.renderer = barChartRenderer
        // The marker receives yOffset together with the type.
        binding.barChart.marker = MarkerView(yOffset, requireActivity(), R.layout.sleep_marker, selectedComparisonType)
        updateBarChart(selectedPeriodMetadata, comparisonList, barChartComparison, skinCard, yOffset)
    }

    /**
     * Builds the bar data from the comparison's values over the card's period window and sizes the
     * axes to fit.
     */
    private fun updateBarChart(selectedPeriodMetadata: SkinReportPeriodMetadata, graphValues: List<GraphValue>, selectedComparison: SkinReportData.Comparison, skinCard: SkinCardHistory, yOffset: Float) {
        val context = context ?: return

        // The window follows the card's values, not the comparison's, so bars and line share the
        // same dates; without card values it ends now.
        val endDate = skinCard.historyGraphValues?.maxByOrNull { startDate -> startDate.timestamp }?.timestamp ?: OffsetDateTime.now()
        val startDate = selectedPeriodMetadata.historyGraphPeriod.startOfGraph(endDate)
        val totalDays = DateHelper.numberOfDaysBetween(startDate, endDate).toFloat()

        // Width per merged group in x units: with a 28-day window and a mergeInterval of 7, each
        // bar is a quarter of the x span.
        val barWidth = (endDate.xAsValue() - startDate.xAsValue()) / (totalDays / selectedPeriodMetadata.historyGraphPeriod.mergeInterval())

        val entries = graphValues
            .map {
                // Bars are centred on their x value, so outside YEAR mode each is moved left by
                // half its width to start at its timestamp; every value is raised by yOffset.
                BarEntry(if (selectedPeriodMetadata.historyGraphPeriod == HistoryGraphPeriod.YEAR) it.timestamp.xAsValue() else (it.timestamp.xAsValue() - (barWidth / 2)), (it.value) + yOffset)
            }

        val dataSet = BarDataSet(entries.sortedBy { barEntry -> barEntry.x }, "")
        dataSet.applyStyling()
        dataSet.color = Color.argb(51, 0, 90, 145) // Set the background color to Peacock Blue with 20% opacity

        // The axis runs from 0 to the comparison's scale maximum plus the shift, so the raised
        // bars fit.
        binding.barChart.axisRight.axisMinimum = 0f

        val maxYValueSleepComparison = (selectedComparison.historyGraph?.scale?.maxValue) ?: 0f

        binding.barChart.axisRight.axisMaximum = maxYValueSleepComparison + yOffset

        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        val barData = BarData(dataSet)
        barData.barWidth = barWidth

        binding.barChart.xAxis.axisMinimum = startDate.xAsValue()
        binding.barChart.xAxis.axisMaximum = endDate.xAsValue()

        binding.barChart.applySimpleStyling()
        binding.barChart.axisRight.isEnabled = true
        binding.barChart.axisRight.setDrawGridLines(false)
        binding.barChart.axisRight.setDrawAxisLine(false)
        // The formatter receives the scale minimum and the shift.
        binding.barChart.axisRight.valueFormatter = CustomValueFormatter(requireActivity(), selectedComparison.historyGraph?.scale?.minValue ?: 0f, yOffset, true, selectedComparison.type)
        // Unlike the main chart, seven labels are requested but not forced onto even steps.
        binding.barChart.axisRight.setLabelCount(7, false)
        binding.barChart.axisRight.granularity = 0.1f

        binding.barChart.axisRight.typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenirnext_demibold)
        binding.barChart.axisRight.textColor = ContextCompat.getColor(requireActivity(), R.color.warm_grey)
        binding.barChart.axisRight.textSize = 11f

        binding.barChart.data = barData

        val pixel = context.getPixelValue(1f)

        binding.barChart.setViewPortOffsets(
            0f,
            pixel * 16f,
            pixel * 60f,
            pixel * 6f,
        )
        binding.barChart.post {
            binding.barChart.invalidate()
        }
    }

    /**
     * Rebuilds the row of date labels under the chart: a spacer up to the first visible section,
     * then one label per section sized by its number of days.
     */
    private fun updateGraphLabels(period: HistoryGraphPeriod, graphData: List<GraphValue>) {
        val labelCount = period.labelCount()
        val inflater = LayoutInflater.from(context)

        // Old labels are removed before the empty check, so an empty list leaves the row empty.
        binding.graphLabels.removeAllViews()
        if (graphData.isEmpty()) {
            return
        }

        // The window ends at the newest value, matching showGraph.
        val endDate = graphData.sortedBy { startDate -> startDate.timestamp }.last().timestamp
        val startDate = period.startOfGraph(endDate)
        val totalWeight = DateHelper.numberOfDaysBetween(startDate, endDate).toFloat()
        // Before layout the row's width is 0, so pixelsPerDay is 0 and the weight-based branches
        // below are used instead.
        val pixelsPerDay = binding.graphLabels.width / totalWeight

        val spacerDate = period.startFirstVisibleSection(startDate)

        // The weight sum equals the window length in days, so each day's weight is one part of the
        // row.
        binding.graphLabels.weightSum = totalWeight

        val spacerDays = DateHelper.numberOfDaysBetween(startDate, spacerDate)
        // The spacer pushes the first label to the start of the first visible section.
        if (spacerDays > 0) {
            val weight = spacerDays.toFloat()
            val width = (weight * pixelsPerDay)
            if (width > 0f) {
                val left = Space(context)
                left.layoutParams = LinearLayout.LayoutParams(width.roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                binding.graphLabels.addView(left)
            } else {
                val space = Space(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        weight
                    )
                }
                binding.graphLabels.addView(space)
            }
        }

        var labelStartDate: OffsetDateTime = spacerDate

        (0 until labelCount).forEach { labelNumber ->
            inflater.inflate(R.layout.view_graph_label, binding.graphLabels)

            // Inflating with the row as root attaches the view and returns the row, so the new
            // label is taken as its last child.
            val label = binding.graphLabels.getChildAt(binding.graphLabels.childCount - 1) as TextView
            label.text = period.getLabelText(labelNumber.toLong(), startDate)

            // Steps forward until the first date that begins a section, so each label spans one
            // whole section.
            var labelEndDate: OffsetDateTime = labelStartDate.plusDays(period.stepSizeInDays().toLong())
            while (!labelEndDate.isFirstOfSection(period)) {
                labelEndDate = labelEndDate.plusDays(period.stepSizeInDays().toLong())
            }
            val labelWeight = DateHelper.numberOfDaysBetween(labelStartDate, labelEndDate).toFloat()
            val labelWidth: Float = labelWeight * pixelsPerDay
            // The next label starts where this one ended.
            labelStartDate = labelEndDate

            if (labelWidth > 0f) {
                // A fixed pixel width when the row is measured, otherwise a weight equal to the
                // number of days.
                label.layoutParams = LinearLayout.LayoutParams(labelWidth.roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            } else {
                label.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    labelWeight
                )
            }

            // Month labels are aligned left with padding from getPixelValue(10f), or none without
            // a context.
            if (period == HistoryGraphPeriod.MONTH) {
                label.gravity = Gravity.START
                val paddingPx = context?.getPixelValue(10f) ?: 0
                label.setPadding(paddingPx, 0, 0, 0)
            }
        }
    }
}
