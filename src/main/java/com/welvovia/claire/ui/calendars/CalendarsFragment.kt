/*
 * Shows a swipeable row of calendar tabs, each backed by its own list fragment, along with weekday
 * labels, a dismissible hint box and a notice for when calendars are unavailable, all driven by
 * the view model. onViewCreated builds a fixed list of tab descriptors whose availability flags
 * come from the view model. TabsBuilder filters that list, and the pager adapter, the tab labels
 * and the page-change callback all read from the same filtered list, so a pager position always
 * points at the same tab everywhere. Opening is logged on each view creation and closing on
 * fragment destruction.
 */
package com.welvovia.claire.ui.calendars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContextThemeWrapper
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.getCustomShortDayOfWeek
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.databinding.FragmentCalendarsBinding
import com.welvovia.claire.feature.calendars.CalendarsViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

@AndroidEntryPoint
class CalendarsFragment : Hilt_CalendarsFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    private val binding by viewBinding(FragmentCalendarsBinding::bind)
    private val viewModel: CalendarsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflater is cloned with a theme wrapper built from userPreferences.theme, so the
        // layout inflates under the user's chosen theme rather than the activity's own.
        return inflater
            .cloneInContext(userPreferences.theme.getContextThemeWrapper(requireActivity()))
            .inflate(R.layout.fragment_calendars, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logOpenedEvent()

        setDayIndicators()

        // Only an explicit true shows the hint box; false or null hides it.
        viewModel.shouldShowHint.observe(viewLifecycleOwner) { show ->
            binding.layoutHintbox.visibility = if (show == true) View.VISIBLE else View.GONE
        }

        viewModel.isCalendarsAvailable.observe(viewLifecycleOwner) { isCalendarsAvailable ->
            binding.layoutCalendarUnavailable.visibility = if (isCalendarsAvailable!!) View.GONE else View.VISIBLE
        }

        // This list sets the tab order. Unavailable entries stay in it but are dropped by
        // TabsBuilder, so later tabs shift down: with product tracking off, the cycle tab sits at
        // position 1 instead of 2.
        val calendarTabs = listOf(
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_measurements_tab),
                fragmentBuilder = { MeasurementCalendarListFragment() },
                available = true,
                calendarScreen = CalendarScreen.MEASUREMENTS,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_products_tab),
                fragmentBuilder = { ProductCalendarListFragment() },
                available = viewModel.isProductTrackingAvailable(),
                calendarScreen = CalendarScreen.PRODUCT_USAGE
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_cycle_tab),
                fragmentBuilder = { OvulationCalendarListFragment() },
                available = viewModel.isOvulationTrackingAvailable(),
                calendarScreen = CalendarScreen.FEMALE_HEALTH,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_daysy_tab),
                fragmentBuilder = { FertilityCalendarListFragment() },
                available = viewModel.isFertilityTrackingAvailable(),
                calendarScreen = CalendarScreen.FERTILITY,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_nutrition_tab),
                fragmentBuilder = { NutritionCalendarListFragment() },
                available = viewModel.isNutritionTrackingAvailable(),
                calendarScreen = CalendarScreen.NUTRITION,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_sleep_length_tab),
                fragmentBuilder = { SleepLengthCalendarListFragment() },
                available = viewModel.isSleepTrackingAvailable(),
                calendarScreen = CalendarScreen.SLEEP_LENGTH,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_sleep_quality_tab),
                fragmentBuilder = { SleepQualityCalendarListFragment() },
                available = viewModel.isSleepTrackingAvailable(),
                calendarScreen = CalendarScreen.SLEEP_QUALITY,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_allergy_tab),
                fragmentBuilder = { AllergyCalendarListFragment() },
                available = viewModel.isAllergyTrackingAvailable(),
                calendarScreen = CalendarScreen.ALLERGY,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_mood_tab),
                fragmentBuilder = { MoodCalendarListFragment() },
                available = viewModel.isMoodTrackingAvailable(),
                calendarScreen = CalendarScreen.MOOD,
            ),
            TabsBuilder.Tab(
                title = resources.getString(R.string.calendar_steps_tab),
                fragmentBuilder = { StepCalendarListFragment() },
                available = viewModel.isStepTrackingAvailable(),
                calendarScreen = CalendarScreen.STEPS,
            ),
        )

        // The availability flags were read once, while building the list, so the visible tab set
        // stays fixed for the life of this view.
        val tabsBuilder = TabsBuilder(calendarTabs)

        binding.viewPager.run {
            adapter = PageAdapter(this@CalendarsFragment, tabsBuilder).apply {
                notifyItemRangeChanged(0, calendarTabs.size)
            }
            // Keeps up to four pages on each side of the current one created, so nearby tabs do
            // not rebuild when swiped back to.
            offscreenPageLimit = 4
        }

        // Titles come from the same filtered list the adapter uses, so labels line up with pages.
        // attach() has to run after the adapter is set, because the mediator needs an adapter to
        // attach to.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabsBuilder.getTab(position).title
        }.attach()

        binding.buttonDismissHintbox.setOnClickListener {
            viewModel.dismissHintBox()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Passing the screen along with the position lets the view model know which calendar
            // is shown, even when hidden tabs shift the positions.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pager positions index the available tabs only
                viewModel.updatePagePosition(position, tabsBuilder.getTab(position).calendarScreen)
            }
        })
    }

    /**
     * Closing is logged in onDestroy, not onDestroyView, so it fires once per fragment instance.
     * logOpenedEvent, by contrast, runs each time a view is created.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.logClosedEvent()
    }

    // Labels the seven columns with the days of the current week, starting on Monday
    private fun setDayIndicators() {
        // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so n minus it is the offset to the
        // nth weekday. On a Wednesday (3), indicator1 uses -2, which gives Monday, and indicator7
        // uses +4, which gives Sunday. On a Sunday, indicator1 goes back six days.
        val localDate = LocalDate.now()
        binding.dayIndicator1.text = localDate.plusDays(1.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
        binding.dayIndicator2.text = localDate.plusDays(2.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
        binding.dayIndicator3.text = localDate.plusDays(3.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
        binding.dayIndicator4.text = localDate.plusDays(4.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
        binding.dayIndicator5.text = localDate.plusDays(5.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
        binding.dayIndicator6.text = localDate.plusDays(6.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
        binding.dayIndicator7.text = localDate.plusDays(7.minus(localDate.dayOfWeek.value).toLong()).getCustomShortDayOfWeek()
    }

    /**
     * Holds every declared tab and exposes only the available ones, so count and lookup by
     * position both work on the filtered list.
     */
    private class TabsBuilder(
        private val tabs: List<Tab>,
    ) {
        class Tab(
            val title: String,
            val fragmentBuilder: () -> Fragment,
            val available: Boolean,
            val calendarScreen: CalendarScreen,
        )

        /**
         * The filter is re-run on each access. Because the flags are fixed vals, the result never
         * changes.
         */
        val availableTabs
            get() = tabs.filter { it.available }

        val tabCount
            get() = availableTabs.size

        /**
         * A position outside the available tabs throws IndexOutOfBoundsException.
         */
        fun getTab(position: Int): Tab = availableTabs[position]
    }

    /**
     * Page count and content both come from TabsBuilder, so hidden tabs never become pages.
     */
    private class PageAdapter(
        f: Fragment,
        private val tabsBuilder: TabsBuilder,
    ) : FragmentStateAdapter(f) {

        override fun getItemCount(): Int = tabsBuilder.tabCount

        /**
         * Each call runs the tab's builder and gives a new fragment. FragmentStateAdapter may call
         * this again for a page whose fragment it dropped earlier.
         */
        override fun createFragment(position: Int): Fragment = tabsBuilder.getTab(position).fragmentBuilder()
    }
}
