/*
 * Shows a scrollable list of month calendars in which each past day is shaded by how long the user
 * slept against a goal, and tapping a day opens sleep tracking for it. The fragment keeps one
 * SleepLengthCalendarAdapter per month in dataSet, which the list adapter and the scroll listener
 * both read and grow. The view model emits SleepCalendarInfo, whose per-month sleep lists are
 * copied into the matching adapters before the whole list is redrawn. A result posted under
 * "set_sleep_result_key" refetches that month, and each day cell is built in
 * SleepLengthCalendarAdapter.getView.
 */
package com.welvovia.claire.ui.calendars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.isToday
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.sleep.SleepHistory
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.SleepCalendarInfo
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class SleepLengthCalendarListFragment : Hilt_SleepLengthCalendarListFragment() {

    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var skinStatusRepository: SkinStatusRepository

    private val viewModel: SleepCalendarListViewModel by viewModels()

    /**
     * One adapter per month, shared by reference with the list adapter's lambdas and the scroll
     * listener. As a fragment field it outlives view recreation, so onViewCreated only seeds it
     * when it is empty.
     */
    private val dataSet: ArrayList<SleepLengthCalendarAdapter> = arrayListOf()
    private lateinit var binding: FragmentCalendarListBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var accountRegistrationDate: LocalDate

    /**
     * "sleep_datetime" holds an epoch-day count, the same encoding onDayClickCallback sends.
     * ofEpochDay turns it back into a date, and only its year and month go to fetchData.
     */
    private val fragmentResultListener : (String, Bundle) -> Unit = { _, result ->
        val sleepTimestamp = result.getLong("sleep_datetime")
        val localDate = LocalDate.ofEpochDay(sleepTimestamp)
        viewModel.fetchData(
            year = localDate.year,
            month = localDate.monthValue,
            removeOld = true)
    }

    /**
     * Only months that already have an adapter in dataSet are updated, and emitted months with no
     * adapter are dropped. The single goal is copied to every matched adapter, and
     * notifyDataSetChanged redraws all months because no item position is tracked.
     */
    private val sleepCalendarInfoObserver = Observer<SleepCalendarInfo> { sleepCalendarInfo ->
        sleepCalendarInfo.calendarData.forEach { (yearMonth, sleepList) ->
            dataSet.find { item ->
                item.yearMonth == yearMonth }?.apply {
                    this.sleepGoal = sleepCalendarInfo.sleepGoal
                    this.sleepInfo = sleepList
                }
        }
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * The position is ignored, and only the added item's year and month are fetched, after the
     * skin report cache is cleared.
     */
    private val itemAddedCallback = { _: Int, item: SleepLengthCalendarAdapter ->
        skinStatusRepository.forceRefreshSkinReportCache()
        viewModel.fetchData(
            year = item.yearMonth.year,
            month = item.yearMonth.monthValue)
    }

    /**
     * onDayClickCallback and accountRegistrationDate are read when this lambda runs, not when it
     * is declared. It therefore works even though the callback field comes later, but it must not
     * run before onCreate.
     */
    private val adapterCreator = { yearMonth: YearMonth ->
        SleepLengthCalendarAdapter(
            yearMonth = yearMonth,
            minDate = accountRegistrationDate,
            dayClickCallback = onDayClickCallback
        )
    }

    /**
     * The date is sent as an epoch day under "sleep_datetime", the key fragmentResultListener
     * reads back. The origin is passed as the TrackingOrigin ordinal.
     */
    private val onDayClickCallback = { year: Int, month: Int, day: Int ->
        viewModel.logAnalyticsEvent(year, month, day)
        val bundle = bundleOf("trackingOrigin" to TrackingOrigin.CALENDAR.ordinal)
        bundle.putLong("sleep_datetime", LocalDate.of(year, month, day).toEpochDay())
        findNavController().navigateSafely(R.id.action_calendarsFragment_to_sleepTrackingFragment3, bundle)
    }

    /**
     * A null emission means there is no error, so no snackbar is shown.
     */
    private val errorStateObserver = Observer<Throwable> { throwable ->
        if (throwable == null) return@Observer
        requireActivity().getContentView().snackBar(throwable).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before onViewCreated builds adapters, otherwise reading the lateinit
        // field throws.
        accountRegistrationDate = userPreferences.accountRegistrationDate.toLocalDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCalendarListBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.apply {
            // The listener is registered on the parent's fragment manager but bound to this
            // fragment's view lifecycle, so it stops when this view is destroyed.
            parentFragmentManager.setFragmentResultListener(
                "set_sleep_result_key",
                this@SleepLengthCalendarListFragment.viewLifecycleOwner, fragmentResultListener
            )
        }

        // The current month is seeded as position 0.
        if(dataSet.isEmpty()) { dataSet.add(SleepLengthCalendarAdapter(
            yearMonth = YearMonth.now(),
            minDate = accountRegistrationDate,
            dayClickCallback = onDayClickCallback)) }

        viewModel.sleepCalendarInfo.observe(viewLifecycleOwner, sleepCalendarInfoObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val today = LocalDate.now()
        // Reverse the list when the account was registered before the current month
        val shouldReverseLayout = accountRegistrationDate.isBefore(today.withDayOfMonth(1))

        // With reverseLayout, position 0, the current month, is drawn at the bottom of the list.
        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = shouldReverseLayout
        }
        // The adapter reads dataSet through lambdas, so it always sees the live list, including
        // months added by the scroll listener.
        viewAdapter = CalendarListFragment.CalendarListAdapter( { position ->
        dataSet[position]
        }, {
            dataSet.size
        })

        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = viewManager
            addOnScrollListener(CalendarListFragment.OnScrollListener(
                layoutManager = viewManager as LinearLayoutManager,
                adapter = viewAdapter as CalendarListFragment.CalendarListAdapter,
                dataList = dataSet,
                itemAddedCallback = itemAddedCallback,
                adapterCreator = adapterCreator,
                minDate = accountRegistrationDate))
        }

        viewModel.initializeCalendarScreen(CalendarScreen.SLEEP_LENGTH)
        // Only the current month is fetched here; other months are fetched through
        // itemAddedCallback.
        viewModel.fetchData(
            year = today.year,
            month = today.monthValue)
    }

    /**
     * Builds the day cells for one month and holds the goal and sleep entries that the fragment's
     * observer sets.
     */
    class SleepLengthCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate,
        private val dayClickCallback: (year: Int, month: Int, day: Int) -> Unit) : CalendarListItemView.Adapter(yearMonth) {
        var sleepInfo: List<SleepHistory> = listOf()
        /**
         * While the goal is -1 its minute value is -60, so any non-negative duration falls through
         * to 100 and draws quality_1.
         */
        var sleepGoal: Int = -1
        override fun getView(context: Context, day: Int): View {
            val frameLayout = FrameLayout(context)
            val binding = ViewCalendarDayIndicatorBinding.inflate(LayoutInflater.from(context), frameLayout, false)

            binding.textViewDay.text = day.toString()
            val localDate = LocalDate.of(this.yearMonth.year, this.yearMonth.monthValue, day)
            // Entries are matched by day of month only, so sleepInfo is expected to hold a single
            // month. Today's entry is skipped, which leaves today with the none background.
            sleepInfo.find { it.date.dayOfMonth == day && !localDate.isToday()}?.apply {
                binding.imageViewBackground.setImageResource(
                    when (getSleepGoalPercentage(this, sleepGoal)) {
                        0 -> R.drawable.none
                        25 -> R.drawable.length_25_level
                        50 -> R.drawable.length_50_level
                        75 -> R.drawable.length_75_level
                        else -> R.drawable.quality_1
                    }
                )
            } ?: binding.imageViewBackground.setImageResource(R.drawable.none)

            if (localDate.isToday()) {
                binding.viewActiveDayIndicator.visibility = View.VISIBLE
                binding.viewDayCircle.visibility = View.VISIBLE
            } else {
                binding.viewActiveDayIndicator.visibility = View.INVISIBLE
                binding.viewDayCircle.visibility = View.INVISIBLE
            }

            // Anything after yesterday, meaning today and later, is disabled, as is anything
            // before registration. These cells get no click listener.
            if (localDate.isAfter(LocalDate.now().minusDays(1)) || localDate.isBeforeAccountRegistration(
                    minDate)) {
                binding.textViewDay.isEnabled = false
                binding.imageViewBackground.visibility = View.INVISIBLE
            } else {
                frameLayout.setOnClickListener { dayClickCallback.invoke(yearMonth.year, yearMonth.monthValue, day) }
                binding.textViewDay.isEnabled = true
                binding.imageViewBackground.visibility = View.VISIBLE
            }
            frameLayout.apply { addView(binding.root) }
            return frameLayout
        }

        private fun LocalDate.isBeforeAccountRegistration(minDate: LocalDate): Boolean {
            return this.isBefore(minDate)
        }

        // Maps the sleep duration against the goal (in hours) to 25/50/75/100 steps; 0 when no duration is known
        private fun getSleepGoalPercentage(sleepHistory : SleepHistory, sleepGoal: Int) : Int {
            var percentage = 0
            try {
                // A missing start or end returns 0, which draws the none background.
                val startTimestamp = sleepHistory.sleepInfo?.startDate ?: return percentage
                val endTimestamp = sleepHistory.sleepInfo?.endDate ?: return percentage
                // For example, with a goal of 8 the goal is 480 minutes, and 390 minutes of sleep
                // is at least 360 but under 420, so the result is 50.
                val sleepMinutes = Duration.between(startTimestamp, endTimestamp).toMinutes()
                val sleepGoalMinutes = sleepGoal * 60
                percentage = when {
                    sleepMinutes < (sleepGoalMinutes - 120) -> 25
                    sleepMinutes < (sleepGoalMinutes - 60) && sleepMinutes >= (sleepGoalMinutes - 120) -> 50
                    sleepMinutes < sleepGoalMinutes && sleepMinutes >= (sleepGoalMinutes - 60) -> 75
                    else -> 100
                }
            } catch (exception: Exception){}
            return percentage
        }
    }
}
