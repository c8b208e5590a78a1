/*
 * Renders skin report cards in a RecyclerView from one shared SkinSectionData state, which update
 * replaces wholesale. Loading, NoReport and Unavailable each produce a single placeholder card,
 * while Sections produces one card per speedometer entry. The adapter passes both the whole state
 * and the current section, or null, into the view holder's bind. bind then sets visibility,
 * colours, label and value from that state and the section's kind. Only cards bound in the
 * Sections state forward clicks to the cardSelected callback.
 */
package com.welvovia.claire.ui.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary
import com.welvovia.claire.databinding.ItemviewSkinSectionBinding
import com.welvovia.claire.feature.home.SkinSectionData

class SkinSectionAdapter(
    private val cardSelected: (SkinReportSummary.Speedometer) -> Unit
) : RecyclerView.Adapter<SkinSectionAdapter.SkinSectionViewHolder>() {

    /**
     * Starts as Loading, so the first layout shows one spinner card before any update arrives.
     */
    private var skinSectionData: SkinSectionData = SkinSectionData.Loading

    fun update(skinSectionData: SkinSectionData) {
        this.skinSectionData = skinSectionData
        // A state switch can change both the item count and how every card looks, so all items are
        // redrawn rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkinSectionViewHolder.newInstance(parent)

    /**
     * Each placeholder state is exactly one card; Sections with an empty list yields zero items,
     * so nothing is shown.
     */
    override fun getItemCount() = when (val data = skinSectionData) {
        is SkinSectionData.Loading -> 1
        is SkinSectionData.NoReport -> 1
        is SkinSectionData.Unavailable -> 1
        is SkinSectionData.Sections -> data.sections.size
    }

    override fun onBindViewHolder(holder: SkinSectionViewHolder, position: Int) {
        // Every non-Sections state passes a null section, which bind treats as a placeholder card.
        holder.bind(
            skinSectionData,
            when (val data = skinSectionData) {
                is SkinSectionData.Sections -> data.sections[position]
                else -> null
            },
            cardSelected
        )
    }

    class SkinSectionViewHolder(
        private val binding: ItemviewSkinSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: SkinSectionData,
            section: SkinReportSummary.Speedometer?,
            selected: (SkinReportSummary.Speedometer) -> Unit
        ) {
            // The spinner and the speedometer are mutually exclusive, and only the Loading state
            // shows the spinner.
            binding.progressBar.isVisible = data is SkinSectionData.Loading
            binding.speedometer.isVisible = data !is SkinSectionData.Loading

            binding.messageTextView.isVisible =
                data is SkinSectionData.NoReport || data is SkinSectionData.Unavailable
            binding.circularProgressView.isVisible =
                data is SkinSectionData.NoReport || data is SkinSectionData.Unavailable

            // Holders are recycled across states, so clickability and enabled state are reset on
            // every bind instead of being left from an earlier card.
            itemView.isClickable = data is SkinSectionData.Sections
            itemView.isEnabled = data is SkinSectionData.Sections

            when (data) {
                is SkinSectionData.Unavailable -> {
                    binding.constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.card_disabled_background)
                    )
                    binding.cardTitleTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.warm_grey))
                    binding.messageTextView.text = itemView.context.getString(
                        R.string.home_feature_button_unlock_subtitle,
                        data.measurementsRemaining
                    )
                    binding.circularProgressView.setProgress(
                        ((data.measurementsRequired - data.measurementsRemaining.toDouble()) / data.measurementsRequired * 100).toInt()
                    )
                    // Dims the speedometer so the locked card reads as inactive.
                    binding.speedometer.alpha = 0.5f
                }
                is SkinSectionData.NoReport -> {
                    binding.constraintLayout.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.card_disabled_background)
                    )
                    binding.cardTitleTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.warm_grey))
                    // NoReport gets the same greyed styling as Unavailable, but its message text
                    // is not set here.
                    binding.speedometer.alpha = 0.5f
                }
                else -> {
                    // Both Loading and Sections fall into this branch, which gives them the
                    // gradient background, title colour and full opacity.
                    binding.constraintLayout.setBackgroundResource(
                        R.drawable.itemview_skin_section_gradient
                    )
                    binding.cardTitleTextView.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.skin_section_title)
                    )
                    binding.speedometer.alpha = 1f
                }
            }

            // A null kind only occurs for placeholder cards, and it borrows the AGING colours.
            binding.speedometer.selectedColor =
                when (section?.kind) {
                    null -> ContextCompat.getColor(itemView.context, R.color.speedometer_vitality_selected_value)
                    Kind.CARE -> ContextCompat.getColor(itemView.context, R.color.speedometer_care_selected_value)
                    Kind.AGING -> ContextCompat.getColor(itemView.context, R.color.speedometer_vitality_selected_value)
                    Kind.SENSITIVITY -> ContextCompat.getColor(itemView.context, R.color.speedometer_resilience_selected_value)
                }
            binding.speedometer.deviationColor =
                when (section?.kind) {
                    null -> ContextCompat.getColor(itemView.context, R.color.speedometer_vitality_deviation_value)
                    Kind.CARE -> ContextCompat.getColor(itemView.context, R.color.speedometer_care_deviation_value)
                    Kind.AGING -> ContextCompat.getColor(itemView.context, R.color.speedometer_vitality_deviation_value)
                    Kind.SENSITIVITY -> ContextCompat.getColor(itemView.context, R.color.speedometer_resilience_deviation_value)
                }
            // Placeholders fall back to the aging label, although bind hides labels for them
            // further down.
            binding.speedometer.label =
                when (section?.kind) {
                    null -> itemView.context.getString(R.string.skin_status_aging)
                    Kind.CARE -> itemView.context.getString(R.string.skin_status_care)
                    Kind.AGING -> itemView.context.getString(R.string.skin_status_aging)
                    Kind.SENSITIVITY -> itemView.context.getString(R.string.skin_status_sensitivity)
                }
            if (section != null) {
                // userValue can itself be null, which leaves a real section's speedometer without
                // a value.
                binding.speedometer.value = section.userValue?.toFloat()
                binding.speedometer.showLabels = true
            } else {
                // Placeholder cards show the speedometer without labels or a value.
                binding.speedometer.value = null
                binding.speedometer.showLabels = false
            }

            // Only clickable items forward the click to the callback
            val function = if (itemView.isClickable) selected else null
            // The listener is replaced on every bind, so a recycled holder never fires for an
            // earlier section. A null section or an unclickable card makes the click do nothing.
            itemView.setOnClickListener {
                if (section != null) function?.invoke(section)
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup) = ItemviewSkinSectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // Sets an explicit card width instead of relying on the layout's own width. The
                // inflated layoutParams are modified in place.
                root.layoutParams =
                    root.layoutParams.apply {
                        // The width is the whole display width from system metrics, not the
                        // parent's width, minus one margin on each side. For example, 1080 - 2 *
                        // 48 = 984 pixels.
                        width = Resources.getSystem().displayMetrics.widthPixels - (
                                2 * root.resources.getDimensionPixelSize(R.dimen.home_card_screen_margin))
                    }
            }.let { binding ->
                SkinSectionViewHolder(binding)
            }
        }
    }
}
