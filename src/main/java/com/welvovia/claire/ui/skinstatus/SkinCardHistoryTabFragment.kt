/*
 * Shows a set of skin parameter cards as swipeable pages, with one tab per card, and opens on the
 * card the caller chose. Navigation arguments supply the cards and the start position, and a
 * separate origin argument is passed to every page. A private FragmentStateAdapter builds the
 * pages, and TabLayoutMediator ties the tab strip to the pager. The adapter is set before the
 * mediator is attached, and each page selection is reported to analytics.
 */
package com.welvovia.claire.ui.skinstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getSerializableCompat
import com.welvovia.claire.core.android.extensions.getContextThemeWrapper
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.SkinCardOrigin
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.databinding.FragmentSkinCardHistoryTabBinding
import com.welvovia.claire.feature.skinstatus.SkinReport
import com.welvovia.claire.utilities.extensions.unparcel
import com.welvovia.claire.utilities.extensions.getServerTranslation
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SkinCardHistoryTabFragment : Hilt_SkinCardHistoryTabFragment() {

    @Inject
    lateinit var localizationRepository: LocalizationRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    companion object {
        const val CARD_POS_ARG = "cardPosition"
        const val CARDS_ARG = "cards"
        const val ORIGIN = "origin"
    }

    private val binding: FragmentSkinCardHistoryTabBinding by viewBinding(FragmentSkinCardHistoryTabBinding::bind)

    /**
     * Read from the arguments on every access rather than stored; a bundle without the origin key
     * throws.
     */
    private val origin: SkinCardOrigin
        get() = if (requireArguments().containsKey(ORIGIN)) {
            requireArguments().getSerializableCompat(ORIGIN, SkinCardOrigin::class.java)
        } else {
            throw IllegalStateException("Selected origin unknown")
        }

    /**
     * The page count follows the card list, and each page gets the shared origin plus that card's
     * id and section.
     */
    private class PageAdapter(
        f: Fragment,
        val origin: SkinCardOrigin,
        val cards: List<SkinSectionParameter>,
    ) : FragmentStateAdapter(f) {

        // Keeps the most recently created page for each position
        val cachedFragmentMap: MutableMap<Int, SkinCardHistoryFragment> = mutableMapOf()

        override fun getItemCount(): Int {
            return cards.size
        }

        override fun createFragment(position: Int): Fragment {
            // Every call builds a new fragment and records it in the map for its position.
            // A card with a null id throws here.
            val card = cards[position]
            return SkinCardHistoryFragment.newInstance(origin, card.id!!, card.section)
                .also { cachedFragmentMap[position] = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflating through a clone of the inflater wrapped in the user's selected theme makes
        // this layout use that theme instead of the activity's own.
        return inflater.cloneInContext(
            userPreferences.theme.getContextThemeWrapper(requireActivity())
        ).inflate(
            R.layout.fragment_skin_card_history_tab, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cards arrive as parcelable navigation arguments and are turned back into one list, which
        // the adapter, tab labels and analytics all share by index.
        val cards = SkinCardHistoryTabFragmentArgs.fromBundle(requireArguments())
            .cards
            .map { it.unparcel() }

        val cardPosition = SkinCardHistoryTabFragmentArgs.fromBundle(requireArguments()).cardPosition

        binding.viewPager.adapter = PageAdapter(this, origin, cards)
        // Keeps one built page on each side of the visible one.
        binding.viewPager.offscreenPageLimit = 1

        // Tab text is the card's name entry under "key", run through the server translation
        // lookup; a missing entry leaves the text null. The true argument makes the tabs refresh
        // when the adapter's data changes.
        TabLayoutMediator(binding.tabs, binding.viewPager, true) { tab, pos ->
            tab.text = cards[pos]
                .name["key"]
                ?.getServerTranslation(localizationRepository)
        }.attach()
        binding.toolbarBackButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Jumps to the requested card without animating; ViewPager2 clamps a position outside 0 to
        // cards.size - 1.
        binding.viewPager.setCurrentItem(cardPosition, false)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // As with page creation, a card with a null id throws here.
                analytics.trackEvent(SkinReport.ParameterViewed(cards[position].id!!))
            }
        })
    }
}
