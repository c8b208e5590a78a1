/*
 * Shows a scrolling list of month calendars in which each past day is shaded by its step count
 * relative to the view model's step goal. onCreate reads the account registration date, and
 * onViewCreated seeds the list with the current month, builds the layout manager and adapter, and
 * hands dataSet to the shared scroll listener. That listener adds further months through
 * adapterCreator, and itemAddedCallback then asks the view model to fetch each new month. Fetched
 * results are matched to month adapters by YearMonth before the list is redrawn, and errors appear
 * as a snackbar. Tapping an eligible day logs an event and shows a popup above it comparing that
 * day's steps with the goal.
 */
package com.welvovia.claire.ui.calendars

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.isToday
import com.welvovia.claire.data.steps.StepsHistory
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.StepMarkerBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.StepCalendarListViewModel
import com.welvovia.claire.ui.calendars.CalendarListFragment.CalendarListAdapter
import com.welvovia.claire.ui.calendars.CalendarListFragment.OnScrollListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class StepCalendarListFragment: Hilt_StepCalendarListFragment() {
    private lateinit var binding: FragmentCalendarListBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    private val viewModel: StepCalendarListViewModel by viewModels()

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Set in onCreate and read by every StepCalendarAdapter and by the scroll listener, so it must
     * be initialised before onViewCreated runs.
     */
    private lateinit var accountRegistrationDate: LocalDate

    /**
     * Belongs to the fragment rather than the view, so it outlives view recreation; the scroll
     * listener also mutates it, appending months as the user scrolls.
     */
    private val dataSet: MutableList<StepCalendarAdapter> = mutableListOf()

    /**
     * Runs for each month the scroll listener adds, so every new calendar requests its own step
     * data.
     */
    private val itemAddedCallback: (Int, StepCalendarAdapter) -> Unit = { _, item ->
        viewModel.fetchData(item.yearMonth.year, item.yearMonth.monthValue)
    }

    /**
     * Builds month adapters for the scroll listener with the same goal, lower date bound and click
     * handler as the seeded current month.
     */
    private val adapterCreator: (YearMonth) -> StepCalendarAdapter = {
        StepCalendarAdapter(
            it,
            viewModel.stepGoal,
            accountRegistrationDate,
            onDayClickCallback,
        )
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
        // Because dataSet survives view recreation, this check keeps the current month from being
        // added a second time.
        if (dataSet.isEmpty()) {
            dataSet.add(
                StepCalendarAdapter(
                    YearMonth.now(),
                    viewModel.stepGoal,
                    accountRegistrationDate,
                    onDayClickCallback,
                )
            )
        }

        val today = LocalDate.now()
        // For example, registration on 2023-01-15 with today 2024-05-10 compares against
        // 2024-05-01, which gives true and reverses the layout so item 0 sits at the bottom.
        val accountRegistrationDateBeforeCurrentMonth = accountRegistrationDate
            .isBefore(today.withDayOfMonth(1))
        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = accountRegistrationDateBeforeCurrentMonth
        }
        // The lambdas read dataSet on each call, so months appended later are visible without
        // creating a new adapter.
        viewAdapter = CalendarListAdapter(
            { dataSet[it] },
            { dataSet.size }
        )

        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = viewManager

            addOnScrollListener(
                OnScrollListener(
                    viewManager as LinearLayoutManager,
                    viewAdapter as CalendarListAdapter,
                    dataSet,
                    itemAddedCallback,
                    adapterCreator,
                    accountRegistrationDate,
                )
            )
        }

        viewModel.stepsPerMonth.observe(viewLifecycleOwner, stepsPerMonthObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        // The seeded month is not added through itemAddedCallback, so its data is requested here
        // directly.
        viewModel.fetchData(today.year, today.monthValue)
    }

    private fun showPopupWindow(
        anchorView: View,
        markerContent: String
    ) {
        val popupWindow = PopupWindow(anchorView.context).also { window ->
            window.isOutsideTouchable = true
        }
        val popupBinding = StepMarkerBinding.inflate(
            LayoutInflater.from(anchorView.context),
            null,
            false
        ).also {
            it.markerContent.text = markerContent
        }

        val view = popupBinding.root
        // Measuring with UNSPECIFIED specs gives the content its natural size, which is needed to
        // position the popup before it is shown.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        popupWindow.contentView = view

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val size = Size(
            popupWindow.contentView.measuredWidth,
            popupWindow.contentView.measuredHeight
        )

        // Uses a transparent background together with isOutsideTouchable so the popup is drawn
        // only by its content.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        // Centres the popup horizontally over the anchor and places its bottom edge at the
        // anchor's top. For example, an anchor at x=100 with width 40 and a popup 120 wide gives x
        // = 100 − (120 − 40) / 2 = 60.
        popupWindow.showAtLocation(
            anchorView,
            Gravity.TOP or Gravity.START,
            location[0] - (size.width - anchorView.width) / 2,
            location[1] - size.height
        )
    }

    /**
     * Receives the tapped view, year, month, day and that day's step count, and formats the count
     * and the goal into the marker text.
     */
    private val onDayClickCallback: (View, Int, Int, Int, Int) -> Unit = { view, year, month, day, stepsPerDay ->
        viewModel.logAnalyticsEvent(year, month, day)
        val popupMessage = String.format(
            view.context.getString(R.string.calendar_marker_steps_goals),
            stepsPerDay,
            viewModel.stepGoal
        )
        showPopupWindow(view, popupMessage)
    }

    private val stepsPerMonthObserver = Observer<Map<YearMonth, List<StepsHistory>>> {
        // Months that have no adapter in dataSet are skipped, and every visible calendar is then
        // redrawn.
        it.forEach { (yearMonth, stepHistory) ->
            dataSet.firstOrNull { x ->
                x.yearMonth == yearMonth
            }?.stepsHistory = stepHistory
        }
        viewAdapter.notifyDataSetChanged()
    }

    private val errorStateObserver = Observer<Throwable?> {
        // A null error value is ignored, so no snackbar is shown for it.
        val throwable = it ?: return@Observer
        val contentView = requireActivity().getContentView()
        contentView.snackBar(throwable).show()
    }

    class StepCalendarAdapter(
        yearMonth: YearMonth,
        private val stepGoal: Int,
        private val minDate: LocalDate,
        private val dayClickCallback: (View, Int, Int, Int, Int) -> Unit
    ) : CalendarListItemView.Adapter(yearMonth) {
        /**
         * Replaced by the stepsPerMonth observer; until that happens every day reads as zero
         * steps.
         */
        var stepsHistory: List<StepsHistory> = emptyList()

        override fun getView(context: Context, day: Int): View {
            val frameLayout = FrameLayout(context)
            val dayBinding = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                frameLayout,
                false
            )
            dayBinding.textViewDay.text = "$day"
            val dayOfMonth = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)
            // Matches on day of month only, so the entries are expected to belong to this
            // adapter's month. A missing entry counts as 0 steps.
            val stepHistory = stepsHistory.firstOrNull { it.date.dayOfMonth == day }
            val stepsPerDay = stepHistory?.numberOfSteps ?: 0

            // Today and days with no steps get no fill, whatever the goal.
            if (dayOfMonth.isToday() || stepsPerDay <= 0) {
                dayBinding.imageViewBackground.setImageResource(R.drawable.none)
            } else {
                // With a goal of 10000, 6000 steps gives 60% and length_50_level, 2500 gives
                // exactly 25% and no fill, and 10000 or more gives quality_1.
                val percent = (stepsPerDay.toDouble() / stepGoal.toDouble() * 100.0)
                val backgroundRes = when {
                    percent <= 25.0 -> R.drawable.none
                    percent <= 50.0 -> R.drawable.length_25_level
                    percent <= 75.0 -> R.drawable.length_50_level
                    percent < 100.0 -> R.drawable.length_75_level
                    else -> R.drawable.quality_1
                }
                dayBinding.imageViewBackground.setImageResource(backgroundRes)
            }

            if (dayOfMonth.isToday()) {
                dayBinding.viewActiveDayIndicator.setVisibility(View.VISIBLE)
                dayBinding.viewDayCircle.setVisibility(View.VISIBLE)
            } else {
                dayBinding.viewActiveDayIndicator.setVisibility(View.INVISIBLE)
                dayBinding.viewDayCircle.setVisibility(View.INVISIBLE)
            }

            // A date after yesterday means today or a future day. Those days and any day before
            // registration are shown disabled, with a hidden background and no click listener.
            if (dayOfMonth.isAfter(LocalDate.now().minusDays(1)) || isBeforeAccountRegistration(dayOfMonth)) {
                dayBinding.textViewDay.isEnabled = false
                dayBinding.imageViewBackground.visibility = View.INVISIBLE
            } else {
                // The step count captured here is the value at the time the view was built, and it
                // is passed to the popup when the day is tapped.
                frameLayout.setOnClickListener(OnClickListener { v: View? ->
                    dayClickCallback(
                        v!!,
                        yearMonth.year,
                        yearMonth.monthValue,
                        day,
                        stepsPerDay
                    )
                })
                dayBinding.textViewDay.isEnabled = true
                dayBinding.imageViewBackground.visibility = View.VISIBLE
            }

            frameLayout.addView(dayBinding.root)
            return frameLayout
        }

        /**
         * Uses a strict comparison, so the registration day itself stays enabled.
         */
        private fun isBeforeAccountRegistration(day: LocalDate): Boolean {
            return day.isBefore(minDate)
        }
    }
}
