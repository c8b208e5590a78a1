/*
 * Shows a scrolling list of month calendars in which each past day is tinted by its stored
 * fertility LED reading. When the view is created, the fragment puts the current month in the list
 * if it is empty, observes the view model's per-month data and errors, and fetches the current
 * month. The scroll listener gets dataSet, adapterCreator and itemAddedCallback, which build more
 * month adapters and fetch their data. Tapping an eligible day logs an analytics event and
 * navigates with the date as an epoch day, and a fragment result under the same key reloads that
 * month. accountRegistrationDate must be set in onCreate before any adapter is built.
 */
package com.welvovia.claire.ui.calendars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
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
import com.welvovia.claire.data.daysy.DaysyHistory
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class FertilityCalendarListFragment : Hilt_FertilityCalendarListFragment() {

    private val viewModel: FertilityCalendarListViewModel by viewModels()

    /**
     * Set in onCreate and read by the seeding code, adapterCreator and the scroll listener;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var accountRegistrationDate: LocalDate

    private lateinit var binding: FragmentCalendarListBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    @Inject
    lateinit var skinStatusRepository: SkinStatusRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Holds one adapter per month and lives on the fragment instance, so it survives view
     * recreation; that is why onViewCreated seeds it only when empty.
     */
    private val dataSet = arrayListOf<FertilityCalendarAdapter>()

    private val fragmentResultListener = { _: String, args: Bundle -> // Reloads fertility data for the month of the returned date
        args.getLong("daysy_datetime").let {
            // The value is an epoch day, so 1 gives the second day of 1970; getLong returns 0 for
            // a missing key, which would reload January 1970.
            LocalDate.ofEpochDay(it).let { date ->
                viewModel.fetchData(
                    year = date.year,
                    month = date.monthValue,
                    removeOld = true
                )
            }
        }
    }

    private val fertilityInfoObserver = Observer<Map<YearMonth, List<DaysyHistory>>> {
        // Only months already in dataSet are updated; map entries for months with no adapter in
        // the list are dropped.
        it.forEach { (month, fertilityInfo) ->
            dataSet.firstOrNull { item -> item.yearMonth == month }?.apply {
                this.fertilityInfo = fertilityInfo
            }
        }
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * Refreshes the skin report cache and then fetches the new item's month, without the removeOld
     * flag the result listener passes.
     */
    private val itemAddedCallback = { _: Int, item: FertilityCalendarAdapter ->
        skinStatusRepository.forceRefreshSkinReportCache()
        viewModel.fetchData(
            year = item.yearMonth.year,
            month = item.yearMonth.monthValue
        )
    }

    /**
     * Reads accountRegistrationDate and onDayClickCallback only when invoked, so the later
     * declaration of onDayClickCallback is already initialized by then.
     */
    private val adapterCreator = { yearMonth: YearMonth ->
        FertilityCalendarAdapter(
            yearMonth = yearMonth,
            minDate = accountRegistrationDate,
            dayClickCallback = onDayClickCallback
        )
    }

    private val onDayClickCallback: (Int, Int, Int) -> Unit = { year: Int, month: Int, day: Int ->
        viewModel.logAnalyticsEvent(year, month, day)
        Bundle().apply {
            // Uses the same key and epoch-day encoding that fragmentResultListener decodes; month
            // is 1-based because callers pass monthValue.
            putLong("daysy_datetime", LocalDate.of(year, month, day).toEpochDay())
        }.also {
            findNavController().navigateSafely(
                actionResId = R.id.action_calendarsFragment_to_daysyTrackingFragment3,
                bundle = it
            )
        }
    }

    private val errorStateObserver = Observer<Throwable?> {
        // A null error is ignored, so clearing the error state shows no snackbar.
        it ?: return@Observer
        requireActivity().getContentView().snackBar(it).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before onViewCreated, which builds adapters from this date.
        accountRegistrationDate = userPreferences.accountRegistrationDate.toLocalDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarListBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.apply {
            // Registers on the parent fragment's manager, tied to this view's lifecycle so the
            // listener is dropped when the view is destroyed.
            parentFragmentManager.setFragmentResultListener(
                "set_fertility_result_key",
                this@FertilityCalendarListFragment.viewLifecycleOwner,
                fragmentResultListener
            )
        }
        if (dataSet.isEmpty()) {
            dataSet.add(
                FertilityCalendarAdapter(
                    yearMonth = YearMonth.now(),
                    minDate = accountRegistrationDate,
                    dayClickCallback = onDayClickCallback
                )
            )
        }
        viewModel.fertilityInfo.observe(viewLifecycleOwner, fertilityInfoObserver)

        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        // get current date
        val currentDate = LocalDate.now()
        // set if view should be scrolled to the top or bottom
        val shouldScrollToBottom =
            accountRegistrationDate.isBefore(currentDate.withDayOfMonth(1))

        viewManager =
            LinearLayoutManager(context).also {
                it.reverseLayout = shouldScrollToBottom // this sets current month at the bottom
            }
        // The lambdas read dataSet on every call, so months appended to it show up without handing
        // the adapter a new list.
        viewAdapter = CalendarListFragment.CalendarListAdapter(
            { dataSet[it] },
            { dataSet.size }
        )

        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = viewManager
            // The casts hold because viewManager and viewAdapter were created just above as these
            // concrete types.
            addOnScrollListener(
                CalendarListFragment.OnScrollListener(
                    layoutManager = viewManager as LinearLayoutManager,
                    adapter = viewAdapter as CalendarListFragment.CalendarListAdapter,
                    dataList = dataSet,
                    itemAddedCallback = itemAddedCallback,
                    adapterCreator = adapterCreator,
                    minDate = accountRegistrationDate
                )
            )
        }

        viewModel.fetchData(year = currentDate.year, month = currentDate.monthValue)
    }

    class FertilityCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate,
        private val dayClickCallback: (Int, Int, Int) -> Unit
    ) : CalendarListItemView.Adapter(yearMonth) {

        var fertilityInfo: List<DaysyHistory> = listOf()

        /**
         * Builds a fresh cell per day, adding the LED background from fertilityInfo, today's
         * markers, and a click listener only on days after registration and before today. For
         * example, today's cell gets the active indicators and no background image, and it stays
         * unclickable.
         */
        override fun getView(context: Context, day: Int): View {

            val layout = FrameLayout(context)
            val viewDayBinding = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                layout,
                false
            )

            viewDayBinding.textViewDay.text = day.toString()
            // LocalDate.of throws if day lies outside this month's length.
            val localDate = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)

            // Matches on day-of-month alone, which relies on fertilityInfo holding only this
            // adapter's month.
            fertilityInfo.firstOrNull { it.date.dayOfMonth == day }?.let {
                // Today never shows an LED image, so the active-day circle is drawn on an empty
                // background.
                if (!localDate.isToday()) {
                    viewDayBinding.imageViewBackground.setImageResource(
                        it.daysyInfo?.daysyLed?.let {
                            when (it) {
                                DaysyLed.GREEN -> R.drawable.daysy_green
                                DaysyLed.RED -> R.drawable.daysy_red
                                DaysyLed.YELLOW -> R.drawable.daysy_yellow
                                DaysyLed.ALL -> R.drawable.daysy_all
                                else -> R.drawable.none
                            }
                        } ?: R.drawable.none
                    )

                    // The day number is hidden whenever an LED image stands in for it.
                    viewDayBinding.textViewDay.visibility =
                        if (it.daysyInfo?.daysyLed == null) View.VISIBLE else View.INVISIBLE
                } else {
                    viewDayBinding.imageViewBackground.setImageResource(R.drawable.none)
                }
            } ?: run {
                viewDayBinding.imageViewBackground.setImageResource(R.drawable.none)
            }

            if (localDate.isToday()) {
                viewDayBinding.viewActiveDayIndicator.visibility = View.VISIBLE
                viewDayBinding.viewDayCircle.visibility = View.VISIBLE
            } else {
                viewDayBinding.viewActiveDayIndicator.visibility = View.INVISIBLE
                viewDayBinding.viewDayCircle.visibility = View.INVISIBLE
            }

            // isAfter(yesterday) is true for today and every later day, so both are disabled
            // together with days before registration; these cells get no click listener.
            if (localDate.isAfter(LocalDate.now().minusDays(1)) || localDate.isBeforeAccountRegistration()) {
                viewDayBinding.textViewDay.isEnabled = false
                viewDayBinding.imageViewBackground.visibility = View.INVISIBLE
            } else {
                layout.setOnClickListener {
                    dayClickCallback.invoke(
                        yearMonth.year, yearMonth.monthValue, day
                    )
                }
                viewDayBinding.textViewDay.isEnabled = true
                viewDayBinding.imageViewBackground.visibility = View.VISIBLE
            }

            layout.addView(viewDayBinding.root)
            return layout
        }

        /**
         * Strictly before, so the registration day itself stays clickable.
         */
        private fun LocalDate.isBeforeAccountRegistration(): Boolean =
            this.isBefore(minDate)
    }
}
