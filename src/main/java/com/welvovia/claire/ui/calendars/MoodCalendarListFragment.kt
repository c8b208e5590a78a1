/*
 * Shows a vertical list of monthly mood calendars in which each past day since account
 * registration can be tapped to open mood tracking for that date. The fragment keeps dataSet, one
 * MoodCalendarAdapter per month. It hands dataSet, adapterCreator and itemAddedCallback to
 * CalendarListFragment.OnScrollListener, and itemAddedCallback asks the view model for a month's
 * data. moodInfoObserver copies the view model's per-month history into the matching adapters and
 * redraws the list. accountRegistrationDate must be set in onCreate before any adapter is built.
 */
package com.welvovia.claire.ui.calendars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.utils.isToday
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.data.mood.MoodHistory
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.MoodCalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class MoodCalendarListFragment : Hilt_MoodCalendarListFragment() {

    /**
     * Read as minDate by every month adapter and by onViewCreated to choose the layout direction.
     */
    private lateinit var accountRegistrationDate: LocalDate
    private val viewModel: MoodCalendarListViewModel by viewModels()
    @Inject
    lateinit var userPreferences: UserPreferences
    @Inject
    lateinit var skinStatusRepository: SkinStatusRepository

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private lateinit var binding: FragmentCalendarListBinding

    /**
     * Reads the epoch day stored under the same key that onDayClickCallback writes, then refetches
     * that day's month with the third argument set to true. If the key is missing, getLong returns
     * 0, which is the epoch day.
     */
    private val fragmentResultListener = { _: String, bundle: Bundle ->
        val selectedDate = bundle.getLong("mood_datetime").let { LocalDate.ofEpochDay(it) }
        viewModel.fetchData(selectedDate.year, selectedDate.monthValue, true)
    }

    /**
     * Months in the map that have no adapter in dataSet are dropped. The full redraw rebuilds
     * every month, even when only one changed.
     */
    private val moodInfoObserver = Observer<Map<YearMonth, List<MoodHistory>>> {
        it.forEach { item ->
            dataSet.firstOrNull { it.yearMonth == item.key }?.moodInfo = item.value
        }
        viewAdapter.notifyDataSetChanged()
    }
    /**
     * Reads accountRegistrationDate when it is invoked, not when it is created, so it must not run
     * before onCreate.
     */
    private val adapterCreator = { yearMonth: YearMonth ->
        MoodCalendarAdapter(
            yearMonth = yearMonth,
            minDate = accountRegistrationDate,
            dayClickCallback = onDayClickCallback
        )
    }
    /**
     * The position argument is ignored. The skin report cache is refreshed before the new month's
     * data is requested.
     */
    private val itemAddedCallback = { _: Int, calendar: MoodCalendarAdapter ->
        skinStatusRepository.forceRefreshSkinReportCache()
        viewModel.fetchData(
            year = calendar.yearMonth.year,
            month = calendar.yearMonth.monthValue
        )
    }

    /**
     * TrackingOrigin is passed as its ordinal, so the receiving screen must decode it by enum
     * position.
     */
    private val onDayClickCallback = { year: Int, month: Int, day: Int ->
        // Log Analytics
        viewModel.logAnalyticsEvent(
            year = year,
            month = month,
            day = day
        )

        val bundle = bundleOf(
            "trackingOrigin" to TrackingOrigin.CALENDAR.ordinal,
            "mood_datetime" to LocalDate.of(year, month, day).toEpochDay()
        )
        findNavController().navigateSafely(
            actionResId = R.id.action_calendarsFragment_to_moodTrackingFragment3,
            bundle = bundle
        )
    }

    /**
     * Belongs to the fragment instance rather than the view, so it survives view recreation. The
     * list adapter reads positions from it, and the scroll listener is given it directly.
     */
    private val dataSet = mutableListOf<MoodCalendarAdapter>()

    /**
     * Builds the day cells for one month and keeps that month's mood history for drawing them.
     */
    class MoodCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate,
        private val dayClickCallback: (year: Int, month: Int, day: Int) -> Unit
    ) : CalendarListItemView.Adapter(yearMonth) {

        // Starts empty, so no smileys appear until moodInfoObserver fills it.
        var moodInfo = listOf<MoodHistory>()

        // Creates a new cell on every call. The outer FrameLayout, not the inflated layout,
        // receives clicks.
        override fun getView(context: Context, day: Int): View {
            val root = FrameLayout(context)
            val viewCalendarDayViewBinding = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )

            viewCalendarDayViewBinding.textViewDay.text = day.toString()
            val itemDate = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)
            // Only the day of month is compared, so this assumes moodInfo holds entries for this
            // month only. If several entries share a day, the first one wins.
            moodInfo.firstOrNull {
                it.date.dayOfMonth == day
            }?.let {
                // A record for today never shows a smiley; today is marked by the indicators below
                // instead.
                if (!itemDate.isToday()) {
                    viewCalendarDayViewBinding.imageViewBackground.apply {
                        setImageResource(
                            when (it.moodInfo?.quality) {
                                MoodQuality.EXCITED -> R.drawable.smiley_very_good_small
                                MoodQuality.HAPPY -> R.drawable.smiley_fairly_good_small
                                MoodQuality.OKAY -> R.drawable.smiley_neutral_small
                                MoodQuality.STRESSED -> R.drawable.smiley_fairly_bad_small
                                MoodQuality.SAD -> R.drawable.smiley_very_bad_small
                                else -> R.drawable.none
                            }
                        )
                    }
                    // The day number is hidden behind a smiley and stays visible when a record has
                    // no quality.
                    viewCalendarDayViewBinding.textViewDay.visibility = if (it.moodInfo?.quality == null) View.VISIBLE else View.INVISIBLE
                } else {
                    viewCalendarDayViewBinding.imageViewBackground.setImageResource(R.drawable.none)
                }
            } ?: viewCalendarDayViewBinding.imageViewBackground.setImageResource(R.drawable.none)


            // Today's date gets both the active indicator and the circle; every other day hides
            // them.
            if (itemDate.isToday()) {
                viewCalendarDayViewBinding.viewActiveDayIndicator.visibility = View.VISIBLE
                viewCalendarDayViewBinding.viewDayCircle.visibility = View.VISIBLE
            } else {
                viewCalendarDayViewBinding.viewActiveDayIndicator.visibility = View.INVISIBLE
                viewCalendarDayViewBinding.viewDayCircle.visibility = View.INVISIBLE
            }

            // Only days up to yesterday and not before registration can be selected
            if (itemDate.isAfter(LocalDate.now().minusDays(1)) || isBeforeAccountRegistration(itemDate, this)) {
                // Hiding the background here also hides any smiley set above. Because the check is
                // after now minus one day, today and every future day fall into this branch.
                viewCalendarDayViewBinding.textViewDay.isEnabled = false
                viewCalendarDayViewBinding.imageViewBackground.visibility = View.INVISIBLE
            } else {
                // A click listener is attached only to selectable days.
                root.setOnClickListener {
                    dayClickCallback(yearMonth.year, yearMonth.monthValue, day)
                }
                viewCalendarDayViewBinding.textViewDay.isEnabled = true
                viewCalendarDayViewBinding.imageViewBackground.visibility = View.VISIBLE
            }
            root.addView(viewCalendarDayViewBinding.root)
            return root
        }

        // The comparison is strict, so the registration day itself stays selectable. The item
        // argument is always the adapter itself here.
        private fun isBeforeAccountRegistration(itemDate: LocalDate, item: MoodCalendarAdapter) = itemDate.isBefore(item.minDate)
    }

    /**
     * Null errors are ignored. Otherwise the error is shown as a snackbar on the activity's
     * content view.
     */
    private val errorStateObserver =
        Observer<Throwable> { error: Throwable? ->
            if (error == null) return@Observer
            requireActivity().getContentView().snackBar(error).show()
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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the parent fragment's manager and tied to the view
        // lifecycle. If there is no parent fragment, no listener is set.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "set_mood_quality_result_key",
            viewLifecycleOwner,
            fragmentResultListener
        )
        // The check prevents the current month from being added a second time when the view is
        // recreated.
        if (dataSet.isEmpty()) dataSet.add(element = MoodCalendarAdapter(YearMonth.now(), accountRegistrationDate, onDayClickCallback))

        viewModel.moodInfo.observe(
            viewLifecycleOwner, moodInfoObserver
        )

        viewModel.errorState.observe(
            viewLifecycleOwner, errorStateObserver
        )

        val today = LocalDate.now()
        // True when registration falls before the first day of this month, meaning earlier months
        // can exist. In that case the list is reversed.
        val scrollDown =
            accountRegistrationDate.isBefore(today.withDayOfMonth(1))
        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = scrollDown
        }
        // The adapter reads dataSet through lambdas, so months added to the list later are seen
        // without replacing the adapter.
        viewAdapter = CalendarListFragment.CalendarListAdapter(
            { dataSet[it] },
            { dataSet.size }
        )

        recyclerView.adapter = viewAdapter
        recyclerView.layoutManager = viewManager
        // These casts match the concrete types assigned just above.
        recyclerView.addOnScrollListener(
            CalendarListFragment.OnScrollListener(
                viewManager as LinearLayoutManager,
                viewAdapter as CalendarListFragment.CalendarListAdapter,
                dataSet, itemAddedCallback, adapterCreator, accountRegistrationDate
            )
        )
        // The first fetch loads only the current month and omits the third argument.
        viewModel.fetchData(
            year = today.year,
            month = today.monthValue
        )
    }
}
