package com.welvovia.claire.ui.calendars

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.isToday
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.study.MeasuringType
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.data.study.measuringType
import com.welvovia.claire.databinding.FragmentCalendarListBinding
import com.welvovia.claire.databinding.ViewCalendarDayIndicatorBinding
import com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel
import com.welvovia.claire.utilities.extensions.isCompletedAccordingToStudyConfiguration
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject

@AndroidEntryPoint
class MeasurementCalendarListFragment : Hilt_MeasurementCalendarListFragment() {

    private val viewModel: MeasurementCalendarListViewModel by viewModels()

    private lateinit var binding: FragmentCalendarListBinding
    private lateinit var accountRegistrationDate: LocalDate
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: CalendarListFragment.CalendarListAdapter
    private lateinit var recyclerView: RecyclerView

    private val dataSet = ArrayList<MeasurementsCalendarAdapter>()
    private var studyConfiguration: StudyConfiguration? = null

    @Inject
    lateinit var userPreferences: UserPreferences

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

        if (dataSet.isEmpty()) {
            dataSet.add(MeasurementsCalendarAdapter(YearMonth.now(), accountRegistrationDate))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.measurements.observe(viewLifecycleOwner, measurementsObserver)
        viewModel.studyConfiguration.observe(viewLifecycleOwner, studyConfigurationObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        val currentDate = LocalDate.now()

        // Reverse layout depending on set date
        val reverseLayout = accountRegistrationDate.isBefore(
            currentDate.withDayOfMonth(
                1
            )
        )

        viewManager = LinearLayoutManager(context).apply {
            this.reverseLayout = reverseLayout
        }

        viewAdapter =
            CalendarListFragment.CalendarListAdapter({ position -> dataSet[position] }, { dataSet.size })

        recyclerView.apply {
            adapter = viewAdapter

            layoutManager = viewManager
        }
        recyclerView.addOnScrollListener(
            CalendarListFragment.OnScrollListener(
                viewManager as LinearLayoutManager,
                viewAdapter,
                dataSet,
                itemAddedCallback,
                adapterCreator,
                accountRegistrationDate
            )
        )

        // Fetch data for the current month
        viewModel.fetchData(currentDate.year, currentDate.monthValue)
    }

    private val itemAddedCallback: (Int, MeasurementsCalendarAdapter) -> Unit =
        { _, adapter ->
            viewModel.fetchData(adapter.yearMonth.year, adapter.yearMonth.monthValue)
        }

    private val adapterCreator: (YearMonth) -> MeasurementsCalendarAdapter =
        { month -> MeasurementsCalendarAdapter(month, accountRegistrationDate) }

    private val measurementsObserver = Observer<Map<YearMonth, List<MeasurementsDay>>> {
        for ((month, data) in it.entries) {
            val adapter = dataSet.firstOrNull { adapter ->
                adapter.yearMonth == month
            }

            adapter?.measurements = data
            adapter?.studyConfiguration = studyConfiguration
        }

        viewAdapter.notifyDataSetChanged()
    }

    private val studyConfigurationObserver = Observer<StudyConfiguration> {
        studyConfiguration = it

        for (adapter in dataSet) {
            adapter.studyConfiguration = studyConfiguration
        }

        viewAdapter.notifyDataSetChanged()
    }

    private val errorStateObserver = Observer<Throwable?> {
        if (it == null) return@Observer

        requireActivity().getContentView().snackBar(it).show()
    }

    class MeasurementsCalendarAdapter(
        yearMonth: YearMonth,
        private val minDate: LocalDate
    ) : CalendarListItemView.Adapter(yearMonth) {

        var measurements = listOf<MeasurementsDay>()
        var studyConfiguration: StudyConfiguration? = null

        override fun getView(context: Context, day: Int): View {
            val rootView = FrameLayout(context)

            val dayIndicatorBinding = ViewCalendarDayIndicatorBinding.inflate(
                LayoutInflater.from(context),
                rootView,
                false
            )
            dayIndicatorBinding.textViewDay.text = day.toString()

            val currentDate = LocalDate.of(yearMonth.year, yearMonth.monthValue, day)

            val measurements = measurements.firstOrNull {
                it.date.dayOfMonth == day
            }

            if (measurements != null && studyConfiguration != null) {
                dayIndicatorBinding.imageViewBackground.setImageResource(
                    if (measurements.isCompletedAccordingToStudyConfiguration(
                            studyConfiguration!!
                        )
                    ) {
                        R.drawable.complete_measure
                    } else if (studyConfiguration?.measuringType == MeasuringType.MORNING_AND_EVENING && measurements.hasMorningMeasurement) {
                        R.drawable.measure_morning
                    } else if (studyConfiguration?.measuringType == MeasuringType.MORNING_AND_EVENING && measurements.hasNightMeasurement) {
                        R.drawable.measure_evening
                    } else {
                        R.color.transparent
                    }
                )

                if (measurements.isCompletedAccordingToStudyConfiguration(studyConfiguration!!)) {
                    dayIndicatorBinding.textViewDay.setTextColor(
                        context.resources
                            .getColor(R.color.white, context.theme)
                    )
                }
            } else {
                dayIndicatorBinding.imageViewBackground.setImageResource(R.drawable.none)
            }

            if (currentDate.isToday()) {
                dayIndicatorBinding.viewActiveDayIndicator.visibility = View.VISIBLE

                dayIndicatorBinding.viewDayCircle.visibility = View.VISIBLE
            } else {
                dayIndicatorBinding.viewActiveDayIndicator.visibility = View.INVISIBLE

                dayIndicatorBinding.viewDayCircle.visibility = View.INVISIBLE
            }

            if (measurements == null || measurements.isEmpty() || currentDate.isAfter(
                    LocalDate.now()
                ) || isBeforeAccountRegistration(currentDate, this) || (studyConfiguration?.measuringType == MeasuringType.MORNING_ONLY && !measurements.hasMorningMeasurement) || (studyConfiguration?.measuringType == MeasuringType.EVENING_ONLY && !measurements.hasNightMeasurement)
            ) {
                dayIndicatorBinding.textViewDay.isEnabled = false

                dayIndicatorBinding.imageViewBackground.visibility = View.INVISIBLE
            } else {
                dayIndicatorBinding.textViewDay.isEnabled = true

                dayIndicatorBinding.imageViewBackground.visibility = View.VISIBLE
            }

            rootView.addView(dayIndicatorBinding.root)

            return rootView
        }

        private fun isBeforeAccountRegistration(
            currentDate: LocalDate,
            adapter: MeasurementsCalendarAdapter
        ): Boolean {
            return currentDate.isBefore(adapter.minDate)
        }
    }
}
