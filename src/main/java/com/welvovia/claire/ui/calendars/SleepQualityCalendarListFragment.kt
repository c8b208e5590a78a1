/*
 * Shows a scrolling list of month calendars in which each past day can show a smiley for its
 * recorded sleep quality. On view creation it seeds one month adapter for the current month and
 * wires a shared list adapter and a scroll listener that can add more months through
 * adapterCreator and itemAddedCallback. It then asks the view model for the current month's data.
 * Each SleepCalendarInfo emission is copied into the matching month adapters and the list is
 * redrawn. Tapping an eligible day opens sleep tracking with the date, and a fragment result
 * carrying that date refetches its month.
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
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.data.sleep.SleepHistory
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.SleepCalendarInfo
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class SleepQualityCalendarListFragment : Hilt_SleepQualityCalendarListFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var skinStatusRepository: SkinStatusRepository

    private val viewModel: SleepCalendarListViewModel by viewModels()

    /**
     * One adapter per displayed month, held by the fragment rather than the view, so it outlives
     * view recreation; the scroll listener receives this same list and may add to it.
     */
    private val dataSet = mutableListOf<SleepQualityCalendarAdapter>()
    private var _binding: FragmentCalendarListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var accountRegistrationDate: LocalDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here because onViewCreated and adapterCreator both use this lateinit value.
        accountRegistrationDate =
            userPreferences.accountRegistrationDate.toLocalDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCalendarListBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        recyclerView.recycledViewPool.clear()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter and layout manager from the view; onViewCreated builds new ones
        // each time.
        recyclerView.adapter = null
        recyclerView.layoutManager = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the grandparent's fragment manager and tied to viewLifecycleOwner, so the
        // listener is removed when this view is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "set_sleep_quality_result_key",
            viewLifecycleOwner) { requestKey, result ->
            fragmentResultListener(requestKey, result)
        }

        // Seeds only when empty, so after view recreation the months loaded earlier keep their
        // sleepInfo.
        if (dataSet.isEmpty()) {
            val currentYearMonth = YearMonth.now()
            dataSet.add(
                SleepQualityCalendarAdapter(
                    currentYearMonth,
                    accountRegistrationDate,
                    onDayClickCallback
                )
            )
        }
        viewModel.sleepCalendarInfo.observe(viewLifecycleOwner, sleepCalendarInfoObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val today = LocalDate.now()

        // If accountRegistrationDate is before the currently displayed month,
        // We're allowed to scroll backwards.
        val isPastAccountRegistration = accountRegistrationDate.isBefore(today.withDayOfMonth(1))
        // Example: registration on 2024-03-10 with today 2024-05-20 gives true, because it falls
        // before 2024-05-01, so position 0 (the current month) is laid out at the bottom;
        // registration on 2024-05-03 gives false.
        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = isPastAccountRegistration
        }
        // Reads dataSet through lambdas at bind time, so months added later by the scroll listener
        // are visible without passing a copy.
        viewAdapter = CalendarListFragment.CalendarListAdapter({ dataSet[it] }, { dataSet.size })

        recyclerView.adapter = viewAdapter
        recyclerView.layoutManager = viewManager
        recyclerView.addOnScrollListener(
            CalendarListFragment.OnScrollListener(
                viewManager as LinearLayoutManager,
                viewAdapter as CalendarListFragment.CalendarListAdapter,
                dataSet,
                itemAddedCallback,
                adapterCreator,
                accountRegistrationDate
            )
        )
        viewModel.initializeCalendarScreen(CalendarScreen.SLEEP_QUALITY)
        // Only the current month is fetched here; other months are fetched when itemAddedCallback
        // runs for them.
        viewModel.fetchData(today.year, today.monthValue)
    }

    class SleepQualityCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate,
        private val dayClickCallback: (year: Int, month: Int, day: Int) -> Unit,
    ) :
        CalendarListItemView.Adapter(yearMonth) {

        /**
         * Replaced wholesale by sleepCalendarInfoObserver; getView reads it only while binding, so
         * a change shows only after the list adapter is notified.
         */
        var sleepInfo = listOf<SleepHistory>()

        override fun getView(context: Context, day: Int): View {
            fun isBeforeAccountRegistration(date: LocalDate) =
                date.isBefore(minDate)

            return FrameLayout(context).also { frameLayout ->
                val itemBinding = ViewCalendarDayIndicatorBinding.inflate(
                    LayoutInflater.from(context), frameLayout, false
                )
                itemBinding.textViewDay.text = day.toString()
                val currentDate = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)
                // Matches on day of month alone, which relies on the observer assigning only this
                // month's history here.
                val dailyHistory = sleepInfo.find { it.date.dayOfMonth == day }

                // Today never shows a smiley, even when history for it exists.
                if (dailyHistory != null && !currentDate.isToday()) {
                    val sleepQuality = dailyHistory.sleepInfo?.quality
                    itemBinding.imageViewBackground.setImageResource(
                        when (sleepQuality) {
                            SleepQuality.EXCELLENT -> R.drawable.smiley_very_good_small
                            SleepQuality.GOOD -> R.drawable.smiley_fairly_good_small
                            SleepQuality.AVERAGE -> R.drawable.smiley_fairly_bad_small
                            SleepQuality.BAD -> R.drawable.smiley_very_bad_small
                            else -> R.drawable.none
                        }
                    )
                    itemBinding.textViewDay.visibility =
                        if (sleepQuality == null) View.VISIBLE else View.INVISIBLE
                } else {
                    itemBinding.imageViewBackground.setImageResource(R.drawable.none)
                }

                if (currentDate.isToday()) {
                    itemBinding.viewActiveDayIndicator.visibility = View.VISIBLE
                    itemBinding.viewDayCircle.visibility = View.VISIBLE
                } else {
                    itemBinding.viewActiveDayIndicator.visibility = View.INVISIBLE
                    itemBinding.viewDayCircle.visibility = View.INVISIBLE
                }

                // The check isAfter(now minus one day) covers today and every later date; with
                // today as the 20th the cutoff is the 19th, so the 20th is disabled and the 19th
                // is clickable. Dates before registration are disabled too, and disabled days get
                // no click listener.
                if (currentDate.isAfter(LocalDate.now().minusDays(1)) || isBeforeAccountRegistration(
                        currentDate
                    )
                ) {
                    itemBinding.textViewDay.isEnabled = false
                    itemBinding.imageViewBackground.visibility = View.INVISIBLE
                } else {
                    frameLayout.setOnClickListener {
                        dayClickCallback(yearMonth.year, yearMonth.monthValue, day)
                    }
                    itemBinding.textViewDay.isEnabled = true
                    itemBinding.imageViewBackground.visibility = View.VISIBLE
                }
                frameLayout.addView(itemBinding.root)
            }
        }
    }

    /**
     * Handed to the scroll listener; for the month adapter it receives, it refreshes the skin
     * report cache and then fetches that month's data.
     */
    private val itemAddedCallback: (position: Int, item: SleepQualityCalendarAdapter) -> Unit = {
            _, item ->
        skinStatusRepository.forceRefreshSkinReportCache()
        viewModel.fetchData(item.yearMonth.year, item.yearMonth.monthValue)
    }

    /**
     * Builds later months with the same registration date and click callback as the seeded month.
     */
    private val adapterCreator : (YearMonth) -> SleepQualityCalendarAdapter = {
            yearMonth ->
        SleepQualityCalendarAdapter(yearMonth, accountRegistrationDate, onDayClickCallback)
    }

    /**
     * The date travels as an epoch day under "sleep_datetime", the same key and encoding that
     * fragmentResultListener decodes; the tracking origin is passed as an enum ordinal.
     */
    private val onDayClickCallback: (year: Int, month: Int, day: Int) -> Unit =
        { year, month, day ->
            viewModel.logAnalyticsEvent(year, month, day)
            val bundle = Bundle()
            bundle.putInt("trackingOrigin", TrackingOrigin.CALENDAR.ordinal)
            bundle.putLong("sleep_datetime", LocalDate.of(year, month, day).toEpochDay())
            findNavController().navigateSafely(
                R.id.action_calendarsFragment_to_sleepTrackingFragment3, bundle
            )
        }


    /**
     * If the key is absent, getLong returns 0, which ofEpochDay turns into 1970-01-01, and that
     * month is fetched.
     */
    private val fragmentResultListener: (requestKey: String, result: Bundle) -> Unit = { requestKey, result ->
            val dateLong = result.getLong("sleep_datetime")
            val date = LocalDate.ofEpochDay(dateLong)
            viewModel.fetchData(date.year, date.monthValue, true)
    }

    /**
     * Each calendarData key is compared with a month adapter's yearMonth; entries whose month is
     * not in dataSet are ignored.
     */
    private val sleepCalendarInfoObserver = Observer<SleepCalendarInfo> { sleepCalendarInfo ->
        sleepCalendarInfo.calendarData.forEach { (day, sleepHistory) ->
            dataSet.find { it.yearMonth == day }?.sleepInfo = sleepHistory
        }
        // Redraws every month, because the list adapter cannot tell which months changed.
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * A null emission shows nothing; otherwise a snackbar for the error appears on the activity's
     * content view.
     */
    private val errorStateObserver = Observer<Throwable> { throwable ->
        throwable?.let { requireActivity().getContentView().snackBar(it) }?.show()
    }
}
