/*
 * Shows a scrolling list of month calendars in which each day from account registration up to
 * yesterday shows its logged flow intensity and opens the flow-intensity screen when tapped. The
 * fragment keeps one month adapter per entry in dataSet and hands that list to CalendarListAdapter
 * through index and size lambdas. OnScrollListener appends further months, and each addition
 * triggers a fetch for that month. The view model's flowIntensities map is copied onto matching
 * month adapters before the whole list is redrawn, and a fragment result refetches the month it
 * names. accountRegistrationDate is read in onCreate and must be set before any month adapter is
 * built.
 */
package com.welvovia.claire.ui.calendars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.isToday
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.data.ovulation.FlowIntensityDay
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel
import com.welvovia.claire.ui.calendars.CalendarListFragment.CalendarListAdapter
import com.welvovia.claire.ui.calendars.CalendarListFragment.OnScrollListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class OvulationCalendarListFragment : Hilt_OvulationCalendarListFragment() {

    @Inject
    lateinit var skinStatusRepository: SkinStatusRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    private val viewModel: OvulationCalendarListViewModel by viewModels()

    private lateinit var binding: FragmentCalendarListBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var accountRegistrationDate: LocalDate

    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Holds one adapter per month and belongs to the fragment instance rather than its view, so
     * loaded months outlive view recreation.
     */
    private val dataSet = mutableListOf<OvulationCalendarAdapter>()

    /**
     * Decodes the epoch-day Long under "date" and refetches that date's month, passing true as the
     * third fetchData argument, which the scroll-driven fetch does not pass.
     */
    private val fragmentResultListener: (requestKey: String, result: Bundle) -> Unit =
        { _, result ->
            val date = LocalDate.ofEpochDay(result.getLong("date"))
            viewModel.fetchData(date.year, date.monthValue, true)
        }

    /**
     * Runs when the scroll listener adds a month. It forces the skin report cache to refresh
     * before fetching the new month's data. The position is ignored.
     */
    private val itemAddedCallback: (position: Int, item: OvulationCalendarAdapter) -> Unit =
        { _, item ->
            skinStatusRepository.forceRefreshSkinReportCache()
            viewModel.fetchData(item.yearMonth.year, item.yearMonth.monthValue)
        }

    /**
     * Reads accountRegistrationDate only when invoked, so it must not run before onCreate has
     * assigned it.
     */
    private val adapterCreator: (YearMonth) -> OvulationCalendarAdapter = {
        OvulationCalendarAdapter(it, onDayClickCallback, accountRegistrationDate)
    }

    /**
     * Logs the tap and then navigates with a bundle holding the tracking origin as an enum
     * ordinal, the day's current intensity value and the date.
     */
    private val onDayClickCallback: (
        year: Int,
        month: Int,
        day: Int,
        flowIntensity: FlowIntensity
    ) -> Unit = { year, month, day, flowIntensity ->
        viewModel.logAnalyticsEvent(year, month, day)

        val bundle = Bundle().apply {
            putInt(
                "trackingOrigin",
                TrackingOrigin.CALENDAR.ordinal
            )
            putString("flow_intensity", flowIntensity.value)
            // Encodes the date as an epoch day under "date", the same key and encoding that
            // fragmentResultListener decodes.
            putLong("date", LocalDate.of(year, month, day).toEpochDay())
        }
        findNavController().navigateSafely(
            R.id.action_calendarsFragment_to_flowIntensityFragment3,
            bundle
        )
    }

    /**
     * Assigns each month's list to the adapter whose yearMonth equals the map key. Months not yet
     * in dataSet are skipped. The full redraw covers several months changing at once.
     */
    private val flowIntensitiesObserver =
        Observer<Map<YearMonth, List<FlowIntensityDay>>> { flowIntensities ->
            flowIntensities.entries.forEach { entry ->
                dataSet.find {
                    it.yearMonth == entry.key
                }?.flowIntensities = entry.value
            }
            viewAdapter.notifyDataSetChanged()
        }

    /**
     * A null value means there is no error and is ignored. Otherwise the throwable is shown as a
     * snackbar on the activity's content view.
     */
    private val errorStateObserver = Observer<Throwable?> { throwable ->
        throwable ?: return@Observer

        val activity = requireActivity()
        activity.getContentView().snackBar(throwable).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountRegistrationDate = userPreferences.accountRegistrationDate.toLocalDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarListBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView

        // Seeds only the current month, and only on first creation. A recreated view keeps the
        // months already scrolled in.
        if (dataSet.isEmpty()) {
            val currentMonth = YearMonth.now()
            dataSet.add(OvulationCalendarAdapter(currentMonth, onDayClickCallback, accountRegistrationDate))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers on the parent's parent fragment manager and is tied to viewLifecycleOwner, so
        // it is dropped when this view is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "flow_intensity_result_key",
            viewLifecycleOwner,
            fragmentResultListener
        )

        viewModel.flowIntensities.observe(viewLifecycleOwner, flowIntensitiesObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val today = LocalDate.now()
        // Reverses only when registration precedes the first of this month, meaning earlier months
        // can exist. In that case item 0, the current month, sits at the bottom and appended older
        // months appear above it. If registration falls within this month, the list is not
        // reversed.
        val reverseLayout = accountRegistrationDate.isBefore(today.withDayOfMonth(1))
        viewManager = LinearLayoutManager(context).apply {
            this.reverseLayout = reverseLayout
        }
        // The lambdas read dataSet on every call, so months appended by the scroll listener are
        // seen once the adapter is notified.
        viewAdapter = CalendarListAdapter({ dataSet[it] }, { dataSet.size })

        recyclerView.adapter = viewAdapter
        recyclerView.layoutManager = viewManager
        // These casts hold because of the concrete types built just above. The listener mutates
        // dataSet and builds months through adapterCreator.
        recyclerView.addOnScrollListener(
            OnScrollListener(
                viewManager as LinearLayoutManager,
                viewAdapter as CalendarListAdapter,
                dataSet,
                itemAddedCallback,
                adapterCreator,
                accountRegistrationDate
            )
        )
        // The initial fetch covers only the current month. Other months are fetched as the scroll
        // listener adds them.
        viewModel.fetchData(today.year, today.monthValue)
    }

    /**
     * Builds one day cell at a time for its month. The flowIntensities field starts empty and is
     * replaced by the fragment's observer, so cells show no intensity until data arrives.
     */
    class OvulationCalendarAdapter(
        yearMonth: YearMonth,
        private val dayClickCallback: (
            year: Int,
            month: Int,
            day: Int,
            flowIntensity: FlowIntensity
        ) -> Unit,
        private val minDate: LocalDate
    ) : CalendarListItemView.Adapter(yearMonth) {

        var flowIntensities = listOf<FlowIntensityDay>()

        override fun getView(context: Context, day: Int): View {
            val view = FrameLayout(context)
            val dayBinding = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                view,
                false
            )
            dayBinding.textViewDay.text = day.toString()

            val date = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)
            // Matches on day of month alone, so the list is expected to hold only this month's
            // days. With duplicate days, the first entry wins.
            val flowIntensityDay = flowIntensities.firstOrNull { it.date.dayOfMonth == day }
            flowIntensityDay?.let {
                val flowIntensityDrawableRes = when (flowIntensityDay.bleedingType) {
                    FlowIntensity.NO_BLEEDING -> R.drawable.none
                    FlowIntensity.LIGHT -> R.drawable.flow_1_light_small
                    FlowIntensity.MEDIUM -> R.drawable.flow_2_med_small
                    FlowIntensity.HEAVY -> R.drawable.flow_3_heavy_small
                    FlowIntensity.SPOTTING -> R.drawable.flow_4_spot_small
                    FlowIntensity.PREGNANT -> R.drawable.flow_5_preg_small
                }
                dayBinding.imageViewBackground.setImageResource(flowIntensityDrawableRes)
            } ?: run {
                dayBinding.imageViewBackground.setImageResource(R.drawable.none)
            }

            if (date.isToday()) {
                dayBinding.viewActiveDayIndicator.visibility = View.VISIBLE
                dayBinding.viewDayCircle.visibility = View.VISIBLE
            } else {
                dayBinding.viewActiveDayIndicator.visibility = View.INVISIBLE
                dayBinding.viewDayCircle.visibility = View.INVISIBLE
            }

            // Today and future days fail the first test, and days before registration fail the
            // second. Either way the cell is disabled, its background is hidden and it gets no
            // click listener. For example, with registration on the 3rd of this month, days 1 and
            // 2 are disabled, as are today and the days after it.
            if (date.isAfter(LocalDate.now().minusDays(1)) || date.isBeforeAccountRegistration(this)) {
                dayBinding.textViewDay.isEnabled = false
                dayBinding.imageViewBackground.visibility = View.INVISIBLE
            } else {
                view.setOnClickListener {
                    dayClickCallback(
                        yearMonth.year,
                        yearMonth.monthValue,
                        day,
                        flowIntensityDay?.bleedingType ?: FlowIntensity.NO_BLEEDING
                    )
                }
                dayBinding.textViewDay.isEnabled = true
                dayBinding.imageViewBackground.visibility = View.VISIBLE
            }

            view.addView(dayBinding.root)

            return view
        }

        /**
         * Compares against the given adapter's minDate, which is the account registration date
         * passed in by the fragment.
         */
        private fun LocalDate.isBeforeAccountRegistration(adapter: OvulationCalendarAdapter) =
            this.isBefore(adapter.minDate)
    }
}
