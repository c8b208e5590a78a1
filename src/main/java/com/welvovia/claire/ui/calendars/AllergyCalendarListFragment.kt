/*
 * Shows a vertical list of month calendars in which each past day carries a smiley for the allergy
 * severity recorded on it. The fragment keeps one AllergyCalendarAdapter per month in dataSet,
 * starting with the current month, and hands that list, a creator for new months and a callback to
 * a shared scroll listener. Months are filled from the view model's allergyInfo map, which is
 * fetched for the current month on view creation and refetched when a month is added or a tracking
 * result comes back. Tapping an allowed day opens allergy tracking for that date.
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
import com.welvovia.claire.data.allergy.AllergyHistory
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.skinstatus.SkinStatusRepository
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class AllergyCalendarListFragment : Hilt_AllergyCalendarListFragment() {
    /**
     * The RecyclerView adapter reads dataSet through lambdas, so months added to dataSet show up
     * on the next notify without replacing the adapter.
     */
    private val viewModel: AllergyCalendarListViewModel by viewModels()
    private lateinit var binding: FragmentCalendarListBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var accountRegistrationDate: LocalDate
    /**
     * Kept across view recreation, so a returning view reuses the months already built; entries
     * are matched to fetched data by yearMonth.
     */
    private val dataSet: MutableList<AllergyCalendarAdapter> = mutableListOf()

    @Inject
    lateinit var skinStatusRepository: SkinStatusRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * The result carries the tracked date as an epoch day; only that date's month is refetched,
     * passing true as the third argument.
     */
    private val fragmentResultListener = { _: String, result: Bundle ->
        val dateEpochDay = result.getLong("allergy_datetime")
        val date = LocalDate.ofEpochDay(dateEpochDay)
        viewModel.fetchData(date.year, date.monthValue, true)
    }

    /**
     * Entries whose YearMonth has no adapter in dataSet are dropped, and the whole list is redrawn
     * after the copy.
     */
    private val allergyObserver = Observer<Map<YearMonth, List<AllergyHistory>>> {
        for (e in it) {
            dataSet.find { adapter -> adapter.yearMonth == e.key }?.allergyInfo = e.value
        }
        viewAdapter.notifyDataSetChanged()
    }

    /**
     * Runs for each month adapter the scroll listener reports as added; the skin report cache is
     * refreshed before that month's data is requested.
     */
    private val itemAddedCallback: (index: Int, adapter: AllergyCalendarAdapter) -> Unit =
        { _: Int, calendarAdapter: AllergyCalendarAdapter ->
            skinStatusRepository.forceRefreshSkinReportCache()
            viewModel.fetchData(
                calendarAdapter.yearMonth.year,
                calendarAdapter.yearMonth.monthValue
            )
        }

    /**
     * accountRegistrationDate and onDayClickCallback are read only when the lambda runs, so it is
     * safe to call only after onCreate has set the date.
     */
    private val adapterCreator = { yearMonth: YearMonth ->
        AllergyCalendarAdapter(yearMonth, accountRegistrationDate, this.onDayClickCallback)
    }

    /**
     * Month is 1-based here, as produced by YearMonth.monthValue in the adapter.
     */
    private val onDayClickCallback = { year: Int, month: Int, day: Int ->
        viewModel.logAnalyticsEvent(year = year, month = month, day = day)
        val bundle = bundleOf(
            "trackingOrigin" to TrackingOrigin.CALENDAR.ordinal,
            "allergy_datetime" to LocalDate.of(year, month, day).toEpochDay()
        )
        findNavController().navigateSafely(
            R.id.action_calendarsFragment_to_allergyTrackingFragment3,
            bundle
        )
    }

    /**
     * A null error means there is nothing to show, so no snackbar appears.
     */
    private val errorStateObserver = Observer<Throwable?> {
        if (it == null) return@Observer
        val contentView: View = requireActivity().getContentView()
        contentView.snackBar(it).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to be set here, before onViewCreated, because the first adapter and adapterCreator
        // both use it as the earliest enabled day.
        accountRegistrationDate = userPreferences.accountRegistrationDate.toLocalDate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCalendarListBinding.inflate(inflater, container, false).apply {
        binding = this
        // The unqualified recyclerView on the right is the binding's view, because the apply
        // receiver shadows the fragment field.
        this@AllergyCalendarListFragment.recyclerView = recyclerView
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the grandparent's fragment manager and is tied to the view
        // lifecycle, so it is removed when the view is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "set_allergy_intensity_result_key",
            viewLifecycleOwner,
            fragmentResultListener
        )
        if (dataSet.isEmpty()) {
            dataSet.add(
                AllergyCalendarAdapter(YearMonth.now(), accountRegistrationDate, onDayClickCallback)
            )
        }
        viewModel.allergyInfo.observe(viewLifecycleOwner, allergyObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val today = LocalDate.now()

        // Reverse layout is used only when registration falls before the first day of the current
        // month. For example, an account registered on the 10th of an earlier month gives true,
        // while one registered this month gives false, because only one month can be shown.
        val isReverse =
            accountRegistrationDate.isBefore(today.withDayOfMonth(1))

        viewManager = LinearLayoutManager(context).apply {
            reverseLayout = isReverse
        }

        viewAdapter =
            CalendarListFragment.CalendarListAdapter({ position ->
                dataSet[position]
            }, { dataSet.size })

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

        // Only the current month is requested here, and further months come through
        // itemAddedCallback.
        viewModel.fetchData(today.year, today.monthValue)
    }

    class AllergyCalendarAdapter(
        yearMonth: YearMonth, private val minDate: LocalDate,
        private val dayClickCallback: (year: Int, month: Int, day: Int) -> Unit
    ) : CalendarListItemView.Adapter(yearMonth) {

        /**
         * Replaced by allergyObserver, and only the day of month is compared, so the list is
         * expected to hold entries for this adapter's month.
         */
        var allergyInfo: List<AllergyHistory> = listOf()

        override fun getView(context: Context, day: Int): View {

            val layout = FrameLayout(context)
            val view = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                layout,
                false
            ).apply {
                textViewDay.text = day.toString()
            }
            val thisDate = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)

            allergyInfo.find { allergyHistory ->
                allergyHistory.date.dayOfMonth == day
            }.let {
                // Today never shows a smiley, even if it has an entry, so the today indicator
                // below stays readable.
                if (it != null && !thisDate.isToday()) {
                    when (it.allergyInfo?.severity) {
                        AllergySeverity.BAD -> R.drawable.smiley_very_bad_small
                        AllergySeverity.NOT_WELL -> R.drawable.smiley_fairly_bad_small
                        AllergySeverity.OKAY -> R.drawable.smiley_neutral_small
                        AllergySeverity.GOOD -> R.drawable.smiley_fairly_good_small
                        AllergySeverity.PERFECT -> R.drawable.smiley_very_good_small
                        else -> R.drawable.none
                    }.also { resource ->
                        view.imageViewBackground.setImageResource(resource)
                    }
                    // When a severity exists, the smiley replaces the day number, and without a
                    // severity the number stays visible over the empty drawable.
                    view.textViewDay.visibility =
                        if (it.allergyInfo?.severity == null) View.VISIBLE else View.INVISIBLE
                } else {
                    view.imageViewBackground.setImageResource(R.drawable.none)
                }
            }
            if (thisDate.isToday()) {
                view.viewActiveDayIndicator.visibility = View.VISIBLE
                view.viewDayCircle.visibility = View.VISIBLE
            } else {
                view.viewActiveDayIndicator.visibility = View.INVISIBLE
                view.viewDayCircle.visibility = View.INVISIBLE
            }
            /* Disable all dates before the date of creation of account, and from the current
               date on */
            if (thisDate.isAfter(LocalDate.now().minusDays(1)) ||
                thisDate.isBefore(minDate)
            ) {
                view.textViewDay.isEnabled = false
                view.imageViewBackground.visibility = View.INVISIBLE
            } else {
                // The click listener goes on the wrapping FrameLayout, and disabled days get no
                // listener at all.
                layout.setOnClickListener {
                    dayClickCallback(this.yearMonth.year, this.yearMonth.monthValue, day)
                }
                view.textViewDay.isEnabled = true
                view.imageViewBackground.visibility = View.VISIBLE
            }
            layout.addView(view.root)
            return layout
        }
    }
}
