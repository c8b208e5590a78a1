/*
 * Shows a fixed list of achievements as cards in a RecyclerView. onCreateViewHolder inflates each
 * card through newInstance, and onBindViewHolder hands the row's achievement and both callbacks to
 * bind. bind fills in the image, the measurement counter, the localized title and an optional
 * completion date, and sets a click listener that passes the achievement back to the caller.
 * refreshAll rebinds every row without changing the list, so the texts are read again from their
 * current sources.
 */
package com.welvovia.claire.ui.achievements

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.getShortLocalDateTime
import com.welvovia.claire.data.achievements.Achievement
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.databinding.ItemviewAchievementBinding

class AchievementsAdapter(
    private val achievements: List<Achievement>,
    private val loadImage: (String, ImageView) -> Unit,
    private val achievementSelected: (Achievement) -> Unit,
    private val localizationRepository: LocalizationRepository,
) : RecyclerView.Adapter<AchievementsAdapter.AchievementViewHolder>() {

    /**
     * Marks positions 0 to size-1 as changed, so each bound row runs bind again and fetches its
     * title from localizationRepository again. The list itself stays the same, so the item count
     * does not change.
     */
    fun refreshAll() {
        notifyItemRangeChanged(0, achievements.size)
    }

    class AchievementViewHolder(
        private val binding: ItemviewAchievementBinding,
        private val localizationRepository: LocalizationRepository,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(achievement: Achievement, loadImage: (String, ImageView) -> Unit, achievementSelected: (Achievement) -> Unit) {

            val view = this.itemView

            // Properly load the achievement image
            binding.achievementImageView.apply {
                // Holders are recycled, so the old drawable is cleared first. Otherwise the card
                // could keep showing the previous achievement's image until loadImage sets a new
                // one.
                setImageDrawable(null)
                loadImage(achievement.imageUrl, this)
            }

            // Update the counter text based on how many measurements exist
            binding.counterTextView.text = view.resources.getString(R.string.achievements_measurements).format(
                achievement.measurements
            )

            // Update the texts that depend on the actual locale
            binding.titleTextView.text = localizationRepository.getString(achievement.titleKey)

            // Update the date if available
            if (achievement.dateAccomplished != null) {
                // The string resource is used as a format pattern, with the short local date and
                // time of dateAccomplished as its argument.
                binding.achievementDateTextView.text = view.resources.getString(R.string.achievements_date).format(
                    achievement.dateAccomplished?.getShortLocalDateTime()
                )
            }
            else {
                // The text is cleared on purpose, because a recycled holder would otherwise keep
                // an earlier achievement's date.
                binding.achievementDateTextView.text = ""
            }

            // Handle events
            binding.achievementCardView.setOnClickListener {
                // The listener is set again on every bind, so a click always reports the
                // achievement that is bound right now.
                achievementSelected(achievement)
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot set to false because RecyclerView attaches item views
             * itself.
             */
            fun newInstance(parent: ViewGroup, localizationRepository: LocalizationRepository): AchievementViewHolder {
                return AchievementViewHolder(
                    binding = ItemviewAchievementBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false),
                    localizationRepository = localizationRepository,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        return AchievementViewHolder.newInstance(parent, localizationRepository)
    }

    override fun getItemCount(): Int {
        return achievements.count()
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        holder.bind(achievements[position], loadImage, achievementSelected)
    }
}
