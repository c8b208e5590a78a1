/*
 * Shows a themed skin report screen that is either an unavailable or locked panel or a three-tab
 * pager of skin status pages. The layout is inflated through the user's saved theme. After that,
 * the view model's report state is observed and the two panels are toggled on each change. One
 * ordered tab list pairs titles with a Kind and feeds the pager adapter, the tab mediator's labels
 * and the analytics events for selected pages.
 */
package com.welvovia.claire.ui.skinstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getContextThemeWrapper
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.databinding.FragmentSkinReportBinding
import com.welvovia.claire.feature.skinstatus.SkinReport
import com.welvovia.claire.feature.skinstatus.SkinReportViewModel
import com.welvovia.claire.feature.skinstatus.SkinReportViewState
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SkinReportFragment : Hilt_SkinReportFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    private val viewModel by viewModels<SkinReportViewModel>()

    private val binding: FragmentSkinReportBinding by viewBinding(FragmentSkinReportBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val theme = userPreferences.theme
        // Cloning the inflater with a theme-wrapped context makes every view in this layout
        // resolve its attributes from the user's chosen theme rather than the activity's.
        val themedInflater = inflater.cloneInContext(theme.getContextThemeWrapper(requireActivity()))
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return themedInflater.inflate(R.layout.fragment_skin_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleViewState does not touch a binding for a view that is gone.
        viewModel.skinReportViewState.observe(viewLifecycleOwner) { handleViewState(it!!) }

        // List index equals pager position and tab position, so titles, page Kind and the
        // analytics Kind stay aligned only while this order is shared.
        val skinReportTabs = listOf(
            TabsBuilder.Tab(resources.getString(R.string.skin_status_aging), Kind.AGING),
            TabsBuilder.Tab(resources.getString(R.string.skin_status_care), Kind.CARE),
            TabsBuilder.Tab(resources.getString(R.string.skin_status_sensitivity), Kind.SENSITIVITY)
        )
        val tabsBuilder = TabsBuilder(skinReportTabs)
        val pageAdapter = PageAdapter(this, tabsBuilder)
        pageAdapter.notifyItemRangeChanged(0, skinReportTabs.size)

        binding.viewPager.adapter = pageAdapter
        // A limit of 1 keeps the neighbouring pages of the current one created as well.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            true
        ) { tab, i -> tab.text = tabsBuilder.getTab(i).title }.attach()
        // Passing false jumps to the first tab without a scroll animation.
        binding.viewPager.setCurrentItem(0, false)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position indexes skinReportTabs directly, which holds because the adapter's
                // item count is this same list's size.
                analytics.trackEvent(SkinReport.SectionViewed(skinReportTabs[position].kind))
            }
        })
    }

    private fun handleViewState(viewState: SkinReportViewState) {
        // The two panels are complements. For example, ended false and unlocked true shows only
        // the available panel, while ended true shows the unavailable one whatever unlocked is.
        binding.layoutSkinReportUnavailable.isVisible = !(!viewState.isInactiveDueToEndOfStudy && viewState.isSkinReportUnlocked)
        binding.layoutSkinReportAvailable.isVisible = !viewState.isInactiveDueToEndOfStudy && viewState.isSkinReportUnlocked
        // End of study takes priority over the lock state. When the report is locked, the subtitle
        // changes only if a countdown is present and otherwise keeps its earlier text.
        if (viewState.isInactiveDueToEndOfStudy) {
            binding.skinReportUnavailableTitle.text = getString(R.string.skinreport_unavailable)
            binding.skinReportUnavailableSubtitle.text = ""
        } else if (!viewState.isSkinReportUnlocked) {
            binding.skinReportUnavailableTitle.text = getString(R.string.skinreport_locked_title)
            viewState.unlockCountdown?.let { countdown ->
                binding.skinReportUnavailableSubtitle.text = requireContext()
                    .getString(R.string.home_feature_button_unlock_subtitle)
                    .format(countdown)
            }
        }
    }

    /**
     * Gives the adapter and the mediator positional access to each tab's title and Kind.
     */
    private class TabsBuilder(private val tabs: List<Tab>) {

        class Tab(val title: String, val kind: Kind)

        val tabCount: Int
            get() = tabs.size

        fun getTab(position: Int): Tab = tabs[position]
    }

    private class PageAdapter(
        f: Fragment,
        private val tabsBuilder: TabsBuilder
    ) : FragmentStateAdapter(f) {

        // Holds the page fragment most recently created for a position
        val cachedFragmentMap = mutableMapOf<Int, SkinStatusFragment>()

        override fun createFragment(position: Int): Fragment {
            // Builds a new instance for this position each time the adapter asks for one.
            val fragment = SkinStatusFragment.newInstance(tabsBuilder.getTab(position).kind)
            cachedFragmentMap[position] = fragment
            return fragment
        }

        /**
         * The page count follows the tab list, which is three here.
         */
        override fun getItemCount(): Int = tabsBuilder.tabCount
    }
}
