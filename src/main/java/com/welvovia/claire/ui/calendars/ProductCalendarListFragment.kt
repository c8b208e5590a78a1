/*
 * Shows a scrolling list of month calendars that marks days with recorded product usage and opens
 * a day's usage screen when that day is tapped. The fragment keeps one adapter per month in
 * dataSet. When the scroll listener appends a month, itemAddedCallback asks the view model to
 * fetch it, and productsObserver copies the fetched days into the matching adapter and refreshes
 * the list. The registration date is read in onCreate before any adapter is built, because every
 * adapter uses it as the earliest tappable day.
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
import com.welvovia.claire.data.productusage.ProductUsageDay
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.ProductCalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class ProductCalendarListFragment : Hilt_ProductCalendarListFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Must be assigned in onCreate before onCreateView runs, because the adapters created there
     * and by adapterCreator capture it.
     */
    private lateinit var accountRegistrationDate: LocalDate
    private lateinit var binding: FragmentCalendarListBinding

    private val viewModel: ProductCalendarListViewModel by viewModels()
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * This is a fragment field rather than view state, so the months already loaded survive view
     * recreation; onCreateView only seeds it when it is empty.
     */
    private val dataSet = mutableListOf<ProductCalendarAdapter>()

    /**
     * The add-product flow returns the edited day as an epoch day, so the month holding that day
     * is fetched again with the extra true flag.
     */
    private val fragmentResultListener = { _: String, bundle: Bundle ->
        val longDate = bundle.getLong("product_usage_date")
        val date = LocalDate.ofEpochDay(longDate)

        viewModel.fetchData(date.year, date.monthValue, true)
    }

    /**
     * Each month in the map is matched to its adapter by YearMonth. Months without an adapter are
     * ignored, and adapters missing from the map keep their previous products.
     */
    private val productsObserver =
        Observer<Map<YearMonth, List<ProductUsageDay>>> { data ->
            for (item in data) {
                dataSet.firstOrNull {
                    it.yearMonth == item.key
                }?.let { calendarItem ->
                    calendarItem.products = item.value
                }
            }

            // The whole list is rebound because the loop does not track which positions changed.
            viewAdapter.notifyDataSetChanged()
        }

    /**
     * Called by the scroll listener after it appends a month, so every new page triggers a fetch
     * for its own year and month.
     */
    private val itemAddedCallback = { _: Int, calendarAdapter: ProductCalendarAdapter ->
        viewModel.fetchData(calendarAdapter.yearMonth.year, calendarAdapter.yearMonth.monthValue)
    }

    /**
     * onDayClickCallback is read each time the lambda runs, not when the property is initialised,
     * so declaring it further down still works.
     */
    private val adapterCreator: (YearMonth) -> ProductCalendarAdapter = {
        ProductCalendarAdapter(
            it,
            accountRegistrationDate,
            onDayClickCallback
        )
    }

    // Called when the user clicks on a day that has or does not have product usage
    private val onDayClickCallback = { year: Int, month: Int, day: Int ->
        viewModel.logAnalyticsEvent(year, month, day)

        findNavController().navigateSafely(
            R.id.action_calendarsFragment_to_productUsageFragment3,
            bundleOf(
                "trackingOrigin" to TrackingOrigin.CALENDAR.ordinal,
                "product_usage_date" to java.time.LocalDate.of(year, month, day).toEpochDay()
            )
        )
    }

    /**
     * A null value means there is no error to show and is skipped.
     */
    private val errorStateObserver = Observer<Throwable?> { throwable ->
        throwable ?: return@Observer
        requireActivity().getContentView().snackBar(throwable).show()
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

        // Seeds the list with the current month only on first creation, so recreating the view
        // does not add a duplicate month.
        if (dataSet.isEmpty()) {
            dataSet.add(
                ProductCalendarAdapter(
                    YearMonth.now(),
                    accountRegistrationDate,
                    onDayClickCallback
                )
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is delivered on the grandparent's fragment manager under this key, and the
        // listener is removed when this view's lifecycle ends.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "add_product_result_key",
            viewLifecycleOwner,
            fragmentResultListener
        )

        viewModel.products.observe(viewLifecycleOwner, productsObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val today = java.time.LocalDate.now()

        // True when registration falls in an earlier month, so older months can exist. Registering
        // on the 1st of the current month gives false, because isBefore excludes the same day.
        val startOnLastPage = accountRegistrationDate.isBefore(today.withDayOfMonth(1))

        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = startOnLastPage
        }
        // The adapter reads dataSet through lambdas on every call, so months added to the list
        // appear without passing it a new list.
        viewAdapter = CalendarListFragment.CalendarListAdapter({ dataSet[it] }, { dataSet.size })

        recyclerView.adapter = viewAdapter
        recyclerView.layoutManager = viewManager
        // The casts depend on the concrete types assigned just above. The listener shares dataSet
        // and creates new month adapters through adapterCreator, stopping at the registration
        // date.
        recyclerView.addOnScrollListener(
            CalendarListFragment.OnScrollListener(
                layoutManager = viewManager as LinearLayoutManager,
                adapter = viewAdapter as CalendarListFragment.CalendarListAdapter,
                dataList = dataSet,
                itemAddedCallback = itemAddedCallback,
                adapterCreator = adapterCreator,
                minDate = accountRegistrationDate
            )
        )

        // Fetch products for the current month
        viewModel.fetchData(today.year, today.monthValue)
    }

    /**
     * Builds the cell for each day of one month, colouring days that have usage and letting only
     * past days since registration be tapped.
     */
    class ProductCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate,
        private val dayClickCallback: (Int, Int, Int) -> Unit
    ) : CalendarListItemView.Adapter(yearMonth) {

        /**
         * Filled by productsObserver. It starts empty, so before a fetch arrives no day shows
         * usage.
         */
        var products = emptyList<ProductUsageDay>()

        override fun getView(context: Context, day: Int): View {
            val root = FrameLayout(context)

            val viewDayIndicatorBinding =
                ViewCalendarDayIndicatorBinding.inflate(
                    LayoutInflater.from(context),
                    root,
                    false
                )

            viewDayIndicatorBinding.textViewDay.text = day.toString()

            // The day must exist in this month, or LocalDate.of throws.
            val date = java.time.LocalDate.of(yearMonth.year, yearMonth.monthValue, day)

            // Matching uses only the day of month, so products are assumed to belong to this
            // adapter's month.
            products.firstOrNull { it.date.dayOfMonth == day }?.let {
                // A day with usage gets the filled background and white text unless it is today,
                // which keeps the plain background and is marked by the circle indicator instead.
                if (!date.isToday()) {
                    viewDayIndicatorBinding.imageViewBackground.setImageResource(R.drawable.complete_products)
                    viewDayIndicatorBinding.textViewDay.setTextColor(
                        context.resources.getColor(R.color.white, context.theme)
                    )
                } else {
                    viewDayIndicatorBinding.imageViewBackground.setImageResource(R.drawable.none)
                }
            } ?: run {
                viewDayIndicatorBinding.imageViewBackground.setImageResource(R.drawable.none)
            }

            if (date.isToday()) {
                viewDayIndicatorBinding.apply {
                    viewActiveDayIndicator.visibility = View.VISIBLE
                    viewDayCircle.visibility = View.VISIBLE
                }
            } else {
                viewDayIndicatorBinding.apply {
                    viewActiveDayIndicator.visibility = View.INVISIBLE
                    viewDayCircle.visibility = View.INVISIBLE
                }
            }

            fun isBeforeAccountRegistration(date: LocalDate) = date.isBefore(minDate)

            // now minus one day is yesterday, so today and every later day count as after it and
            // are disabled. The registration day itself is not before minDate and stays enabled.
            if (date.isAfter(java.time.LocalDate.now().minusDays(1)) ||
                isBeforeAccountRegistration(date)
            ) {
                viewDayIndicatorBinding.apply {
                    textViewDay.isEnabled = false
                    imageViewBackground.visibility = View.INVISIBLE
                }
            } else {
                // Only enabled days get a click listener, so disabled cells never navigate.
                root.setOnClickListener {
                    dayClickCallback(yearMonth.year, yearMonth.monthValue, day)
                }

                viewDayIndicatorBinding.apply {
                    textViewDay.isEnabled = true
                    imageViewBackground.visibility = View.VISIBLE
                }
            }

            root.addView(viewDayIndicatorBinding.root)

            return root
        }
    }
}
