/*
 * Shows each Comparison.Type in comparisonTypes as a row with an icon and a label, and keeps at
 * most one type selected. onBindViewHolder passes each holder a flag saying whether its type is
 * the selected one, plus a callback. When a row is tapped, the holder reports either its own type
 * or null if that row was already selected. The adapter stores the result in selected, which
 * redraws every row, and then passes it on to onComparisonChanged. Setting either property from
 * outside also redraws all rows.
 */
package com.welvovia.claire.ui.skinstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison
import com.welvovia.claire.databinding.ViewSkinStatusComparisonBinding

/**
 * The callback gets null when the user taps the row that is already selected, which clears the
 * selection.
 */
class ComparisonsAdapter(
    private val onComparisonChanged: (comparison: Comparison.Type?) -> Unit
) : RecyclerView.Adapter<ComparisonsAdapter.ComparisonViewHolder>() {

    /**
     * Assigning redraws every row, so the previous and the new selected rows both refresh their
     * activated state; null, or a type missing from the list, leaves no row highlighted.
     */
    var selected: Comparison.Type? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Replacing the list rebinds all rows but leaves selected unchanged, so a selection that is
     * not in the new list highlights nothing.
     */
    var comparisonTypes: List<Comparison.Type> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComparisonViewHolder {
        return ComparisonViewHolder.newInstance(parent)
    }

    override fun getItemCount(): Int {
        return comparisonTypes.size
    }

    override fun onBindViewHolder(holder: ComparisonViewHolder, position: Int) {
        val comparisonType = comparisonTypes[position]

        // The selection is matched by identity, and the flag computed here is the one the holder's
        // click listener captures.
        holder.bind(comparisonType, comparisonType === selected) { changedComparison ->
            selected = changedComparison
            // By the time the listener runs, selected already holds the new value and the rows
            // have been asked to redraw.
            onComparisonChanged(changedComparison)
        }
    }


    class ComparisonViewHolder(private val binding: ViewSkinStatusComparisonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches item views itself; the parent is
             * still passed so the root's layout params are resolved.
             */
            fun newInstance(parent: ViewGroup): ComparisonViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding =
                    ViewSkinStatusComparisonBinding.inflate(layoutInflater, parent, false)

                return ComparisonViewHolder(binding)
            }
        }


        /**
         * Both when expressions list every type without an else branch, so a new Comparison.Type
         * member will not compile here until it has an icon and a label.
         */
        fun bind(type: Comparison.Type, isSelected: Boolean, onComparisonChanged: (comparison: Comparison.Type?) -> Unit) {
            val imageId: Int = when (type) {
                Comparison.Type.AVERAGE -> R.drawable.ic_compare_benchmark_selector
                Comparison.Type.TOP10 -> R.drawable.ic_compare_topusers_selector
                Comparison.Type.SLEEP -> R.drawable.ic_compare_sleep_selector
                Comparison.Type.SLEEP_QUALITY -> R.drawable.ic_compare_sleep_quality_selector
                Comparison.Type.CYCLE -> R.drawable.ic_compare_ovulation_selector
                Comparison.Type.TANNING -> R.drawable.ic_compare_tanning_selector
                Comparison.Type.ALLERGY_SEVERITY -> R.drawable.ic_compare_allergy_selector
                Comparison.Type.PRODUCT -> R.drawable.ic_compare_product_selector
                Comparison.Type.MOOD -> R.drawable.ic_compare_mood_selector
                Comparison.Type.UV -> R.drawable.ic_compare_uv_selector
                Comparison.Type.STEPS -> R.drawable.ic_compare_steps_selector
                Comparison.Type.AIR_QUALITY -> R.drawable.ic_compare_air_quality_selector
            }
            binding.comparisonImageView.setImageResource(imageId)

            val textId: Int = when (type) {
                Comparison.Type.AVERAGE -> R.string.skinreport_compare_average
                Comparison.Type.TOP10 -> R.string.skinreport_compare_top_users
                Comparison.Type.SLEEP -> R.string.skinreport_compare_sleep_length
                Comparison.Type.SLEEP_QUALITY -> R.string.skinreport_compare_sleep_quality
                Comparison.Type.CYCLE -> R.string.skinreport_compare_cycle
                Comparison.Type.TANNING -> R.string.skinreport_compare_tanning
                Comparison.Type.ALLERGY_SEVERITY -> R.string.skinreport_compare_allergy
                Comparison.Type.PRODUCT -> R.string.skinreport_compare_product
                Comparison.Type.MOOD -> R.string.skinreport_compare_mood
                Comparison.Type.UV -> R.string.skinreport_compare_uv
                Comparison.Type.STEPS -> R.string.skinreport_compare_daily_steps
                Comparison.Type.AIR_QUALITY -> R.string.skinreport_compare_air_quality
            }
            binding.comparisonTextView.setText(textId)

            // Activating the row's layout also activates its child views, and the selector
            // drawables and text can react to that state.
            binding.constraintLayout.isActivated = isSelected
            // Each bind replaces the listener and captures the current isSelected, so after every
            // redraw a tap sends null for the selected row and the row's own type for any other.
            itemView.setOnClickListener {
                onComparisonChanged(if (isSelected) null else type)
            }
        }
    }
}
