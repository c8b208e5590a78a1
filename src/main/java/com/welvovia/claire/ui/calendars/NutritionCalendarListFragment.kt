/*
 * Shows a scrolling list of month calendars in which each past day is marked by whether nutrition
 * data exists for it, and tapping an eligible day navigates to the nutrition screen for that date.
 * The fragment seeds the list with the current month and hands the same dataSet, adapterCreator
 * and itemAddedCallback to a scroll listener, so months it adds are built here and trigger a
 * fetch. The view model's month-to-days map is copied into the matching adapters, then the list is
 * redrawn. A fragment result carrying an edited date refetches that month with removeOld.
 * accountRegistrationDate must be set in onCreate before any month adapter is built.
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
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.isToday
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.data.nutrition.NutritionDay
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel
import com.welvovia.claire.ui.calendars.CalendarListFragment.CalendarListAdapter
import com.welvovia.claire.ui.calendars.CalendarListFragment.OnScrollListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class NutritionCalendarListFragment : Hilt_NutritionCalendarListFragment() {
    private lateinit var binding: FragmentCalendarListBinding

    @Inject
    lateinit var userPreferences: UserPreferences

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private val viewModel: NutritionCalendarListViewModel by viewModels()

    /**
     * Held on the fragment rather than the view, so months built earlier survive view recreation;
     * the list adapter reads it through lambdas instead of keeping a copy.
     */
    private val dataSet = mutableListOf<NutritionCalendarAdapter>()

    private lateinit var accountRegistrationDate: LocalDate

    /**
     * The date arrives as an epoch-day long and is turned back into year and 1-based month, so
     * only the month of the edited day is refetched.
     */
    private val fragmentResultListener = { _: String, bundle: Bundle ->
        val date = bundle.getLong("nutrition_usage_date").let { LocalDate.ofEpochDay(it) }
        viewModel.fetchData(date.year, date.monthValue, removeOld = true)
    }

    /**
     * Only months that already have an adapter in dataSet receive data; map entries for any other
     * month are ignored.
     */
    private val nutritionObserver = Observer<Map<YearMonth, List<NutritionDay>>> { data ->
        data.forEach { entry ->
            dataSet.find { it.yearMonth == entry.key }?.nutrition = entry.value
        }
        // Redraws every month, since the loop does not track which entries changed.
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * The index is ignored; only the month of the newly added adapter decides what to fetch.
     */
    private val itemAddedCallback = { _: Int, item: NutritionCalendarAdapter ->
        viewModel.fetchData(item.yearMonth.year, item.yearMonth.monthValue)
    }

    /**
     * Reads accountRegistrationDate and onDayClickCallback when invoked, not when declared, so it
     * is only usable after onCreate has run.
     */
    private val adapterCreator = { yearMonth: YearMonth ->
        NutritionCalendarAdapter(
            yearMonth = yearMonth,
            minDate = accountRegistrationDate,
            dayClickCallback = onDayClickCallback
        )
    }

    /**
     * The month is the 1-based monthValue, so LocalDate.of rebuilds the exact tapped day;
     * forceEmpty is passed through unchanged.
     */
    private val onDayClickCallback: (Int, Int, Int, Boolean) -> Unit = { year, month, day, forceEmpty ->
        viewModel.logAnalyticsEvent(year, month, day)
        val bundle = bundleOf(
            "trackingOrigin" to TrackingOrigin.CALENDAR.ordinal,
            "nutrition_usage_date" to LocalDate.of(year, month, day).toEpochDay(),
            "nutrition_force_empty" to forceEmpty
        )
        findNavController().navigateSafely(R.id.action_calendarsFragment_to_nutritionFragment3, bundle)
    }

    /**
     * A null error means there is nothing to report, so no snackbar is shown.
     */
    private val errorStateObserver = Observer<Throwable?> { error ->
        if (error == null) return@Observer

        requireActivity().getContentView().snackBar(error).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, which is needed because the first month adapter is built there
        // with this date.
        accountRegistrationDate = userPreferences.accountRegistrationDate.toLocalDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarListBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView

        // Without this guard, returning to the fragment with a new view would add a second copy of
        // the current month.
        if (dataSet.isEmpty()) {
            val now = YearMonth.now()
            dataSet.add(NutritionCalendarAdapter(now, minDate = accountRegistrationDate, dayClickCallback = onDayClickCallback))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the parent's parent manager and tied to the view lifecycle, so it is
        // dropped when the view is destroyed; with no parent fragment, nothing is registered.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("add_nutrition_result_key", viewLifecycleOwner, fragmentResultListener)

        viewModel.nutrition.observe(viewLifecycleOwner, nutritionObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val today = LocalDate.now()
        // True only when registration falls in an earlier month; a user registered during the
        // current month gets false, with nothing older to show.
        val isPastOrientation = accountRegistrationDate.isBefore(today.withDayOfMonth(1))

        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = isPastOrientation
        }

        // Item lookup and count are passed as lambdas, so the adapter always sees the current
        // contents of dataSet.
        viewAdapter = CalendarListAdapter(
            { index -> dataSet[index] },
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
                    minDate = accountRegistrationDate
                )
            )
        }

        // Loads the current month, the only entry seeded into dataSet so far.
        viewModel.fetchData(today.year, today.monthValue)
    }

    /**
     * Supplies one month's day cells; each call to getView builds a new cell from scratch.
     */
    class NutritionCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate,
        private val dayClickCallback: (Int, Int, Int, Boolean) -> Unit,
    ) : CalendarListItemView.Adapter(yearMonth = yearMonth) {
        var nutrition: List<NutritionDay> = emptyList()

        override fun getView(context: Context, day: Int): View {
            val frameLayout = FrameLayout(context)
            val viewBinding = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                frameLayout,
                false
            )
            viewBinding.textViewDay.text = "$day"

            val date = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)

            // Matches on day of month alone, which relies on nutrition holding only days of this
            // adapter's month.
            val stepData = nutrition.firstOrNull { it.date.dayOfMonth == day }

            stepData?.also {
                viewBinding.imageViewBackground.apply {
                    setImageResource(R.drawable.complete_nutrition)
                }
                viewBinding.textViewDay.setTextColor(context.resources.getColor(R.color.white, context.theme))
            } ?: run {
                viewBinding.imageViewBackground.apply {
                    setImageResource(R.drawable.none)
                }
                viewBinding.textViewDay.setTextColor(context.resources.getColor(R.color.greyish_brown, context.theme))
            }

            if (date.isToday()) {
                viewBinding.viewActiveDayIndicator.visibility = View.VISIBLE
                viewBinding.viewDayCircle.visibility = View.VISIBLE
            } else {
                viewBinding.viewActiveDayIndicator.visibility = View.INVISIBLE
                viewBinding.viewDayCircle.visibility = View.INVISIBLE
            }

            // isAfter(yesterday) is true for today and any later day, so today is disabled as
            // well, as is any day before registration; only those cells get no click listener.
            if (date.isAfter(LocalDate.now().minusDays(1)) || date.isBeforeAccountRegistration()) {
                viewBinding.imageViewBackground.visibility = View.INVISIBLE
                viewBinding.textViewDay.setTextColor(context.resources.getColor(R.color.greyish_brown_30, context.theme))
                viewBinding.textViewDay.isEnabled = false
            } else {
                frameLayout.setOnClickListener {
                    dayClickCallback(yearMonth.year, yearMonth.monthValue, day, true)
                }
                viewBinding.textViewDay.isEnabled = true
                viewBinding.imageViewBackground.visibility = View.VISIBLE
            }

            frameLayout.addView(viewBinding.root)

            return frameLayout
        }

        /**
         * Strictly before, so the registration day itself stays enabled.
         */
        private fun LocalDate.isBeforeAccountRegistration(): Boolean = this.isBefore(minDate)
    }
}
