/*
 * Shows the favorite cards as rows with an icon, a translated label and a switch, and allows at
 * most three switches to be on at once. setData swaps in a whole new list and redraws every row.
 * Each bind counts the enabled cards again to decide whether the switches that are off may be
 * turned on. A switch change is only reported to onToggleParameter as a position and a new state;
 * the adapter never edits its own list, so the limit only updates when the caller sends fresh data
 * through setData.
 */
package com.welvovia.claire.ui.skinstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import com.welvovia.claire.databinding.ViewSkincardHighlightItemBinding
import com.welvovia.claire.utilities.extensions.getServerTranslation

class SkinCardFavoritesAdapter(
    private val onToggleParameter: (Int, Boolean) -> Unit,
    private val localizationRepository: LocalizationRepository,
) :
    RecyclerView.Adapter<SkinCardFavoritesAdapter.AbstractedParameterViewHolder>() {
    private var favoriteCards: List<SkinCardFavorites.FavoriteCard> = listOf()
    /**
     * The limit on checked switches, applied in onBindViewHolder.
     */
    private val maxEnabledParameters = 3

    fun setData(favoriteCards: List<SkinCardFavorites.FavoriteCard>) {
        this.favoriteCards = favoriteCards
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractedParameterViewHolder {
        return AbstractedParameterViewHolder.newInstance(parent, localizationRepository)
    }

    override fun getItemCount(): Int {
        return favoriteCards.size
    }

    override fun onBindViewHolder(
        holder: AbstractedParameterViewHolder,
        position: Int,
    ) {
        // The count is taken over the whole list at each bind. With 2 enabled, 2 < 3 is true and
        // every switch stays usable. With 3 enabled, 3 < 3 is false and the switches that are off
        // are disabled.
        holder.bind(
            position,
            favoriteCards[position],
            favoriteCards.filter { it.isEnabled }.size < maxEnabledParameters,
            onToggleParameter,
        )
    }

    class AbstractedParameterViewHolder(
        private val binding: ViewSkincardHighlightItemBinding,
        private val localizationRepository: LocalizationRepository
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            favoriteCard: SkinCardFavorites.FavoriteCard,
            enableUnselectedParams: Boolean,
            onToggleParameter: (Int, Boolean) -> Unit
        ) {
            with(itemView) {
                binding.iconImageView.setImageResource(SkinParameterResourceMapper.getIconResource(favoriteCard.iconId))
                binding.labelTextView.text =
                    favoriteCard.displayName.getServerTranslation(localizationRepository).replace("\n", " ")
                // The listener is removed before isChecked is set, so setting the state of a
                // recycled row does not fire onToggleParameter for the old item.
                binding.highlightSwitch.setOnCheckedChangeListener(null)
                binding.highlightSwitch.isChecked = favoriteCard.isEnabled
                // A checked switch always stays enabled, so it can still be turned off when the
                // limit is reached.
                binding.highlightSwitch.isEnabled = favoriteCard.isEnabled || enableUnselectedParams
                // Reports the position captured at this bind, not a position looked up when the
                // switch is flipped.
                binding.highlightSwitch.setOnCheckedChangeListener { _, isEnabled ->
                    onToggleParameter.invoke(position, isEnabled)
                }
            }

        }

        companion object {
            fun newInstance(
                parent: ViewGroup,
                localizationRepository: LocalizationRepository
            ): AbstractedParameterViewHolder {
                val binding = ViewSkincardHighlightItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return AbstractedParameterViewHolder(binding, localizationRepository)

            }
        }
    }
}
