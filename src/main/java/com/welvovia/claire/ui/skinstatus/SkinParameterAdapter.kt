/*
 * Shows a list of skin parameters as cards in a RecyclerView. The adapter holds the current list
 * and two display flags, and passes all of them to each holder on every bind. The holder then
 * fills one card from one parameter: translated text, icon, value, trend arrow, section colour and
 * an optional history chart. Call setData to replace the list, because it also redraws every row.
 * The flags are only read during binding, so changing one shows up on the next rebind. Tapping a
 * card sends its position, its view and its parameter to the callback.
 */
package com.welvovia.claire.ui.skinstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.applySimpleStyling
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.data.skinstatus.models.Trend
import com.welvovia.claire.databinding.ViewSkinParamCardBinding
import com.welvovia.claire.utilities.extensions.getServerTranslation
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

class SkinParameterAdapter(
    private val skinParameterSelected: (position: Int, view: View, skinParameter: SkinSectionParameter) -> Unit,
    private val localizationRepository: LocalizationRepository,
    private val userPreferences: UserPreferences
) : RecyclerView.Adapter<SkinParameterAdapter.SkinParameterViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; assigning this directly does not redraw the list,
     * whereas setData does.
     */
    var skinSectionParameters: List<SkinSectionParameter> = emptyList()
    /**
     * Both flags are passed into every bind call, so cards already on screen keep their old look
     * until they are rebound.
     */
    var parameterTrendEnabled: Boolean = false
    var parameterClassificationEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinParameterViewHolder {
        return SkinParameterViewHolder.newInstance(
            parent,
            localizationRepository,
            userPreferences
        )
    }

    override fun getItemCount(): Int = skinSectionParameters.size

    override fun onBindViewHolder(holder: SkinParameterViewHolder, position: Int) {
        holder.bind(
            position = position,
            skinParameter = skinSectionParameters[position],
            parameterTrendEnabled = parameterTrendEnabled,
            parameterClassificationEnabled = parameterClassificationEnabled,
            skinParameterSelected = skinParameterSelected
        )
    }

    fun setData(skinSectionParameters: List<SkinSectionParameter>) {
        this.skinSectionParameters = skinSectionParameters
        // Rebinds all visible rows without any diffing, so the current flag values are also
        // applied to every card.
        notifyDataSetChanged()
    }

    class SkinParameterViewHolder(
        private val binding: ViewSkinParamCardBinding,
        private val localizationRepository: LocalizationRepository,
        private val userPreferences: UserPreferences
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            skinParameter: SkinSectionParameter,
            parameterTrendEnabled: Boolean,
            parameterClassificationEnabled: Boolean,
            skinParameterSelected: (position: Int, view: View, skinParameter: SkinSectionParameter) -> Unit
        ) {
            // Inside this block, context, setOnClickListener and this all refer to the card's root
            // view.
            with(itemView) {
                // Only the "key" entry of the name map is translated; if that entry is missing,
                // the text is set to null and the label shows nothing.
                binding.labelTextView.text =
                    skinParameter.name["key"]?.let { it.getServerTranslation(localizationRepository) }

                binding.iconImageView.setImageResource(SkinParameterResourceMapper.getIconResource(skinParameter.iconId))

                // When classification is off, the text is empty, but its colour is still set
                // further down.
                binding.classificationTextView.text = if (parameterClassificationEnabled) {
                    skinParameter.classification["key"]?.let {
                        it.getServerTranslation(
                            localizationRepository
                        )
                    }
                } else ""
                binding.newIndicator.isVisible = skinParameter.isNew
                // A value of 0 covers both NEUTRAL and the disabled case; setImageResource(0)
                // leaves the arrow view without an image.
                val rawTrendResource = if (parameterTrendEnabled) {
                    when (skinParameter.trend) {
                        Trend.POSITIVE -> R.drawable.ic_trend_positive
                        Trend.NEGATIVE -> R.drawable.ic_trend_negative
                        Trend.NEUTRAL -> 0
                    }
                } else 0
                // New parameters never show an arrow, even when a trend exists: with isNew true
                // and a POSITIVE trend, the new indicator shows and the arrow is hidden.
                binding.trendImage.isVisible = parameterTrendEnabled && !skinParameter.isNew
                binding.trendImage.setImageResource(rawTrendResource)
                binding.numberValueTextView.text = skinParameter.numberValue?.toString()
                // This one section colour is used for the value, the unit, the classification and
                // the chart line.
                val rawColor = when (skinParameter.section) {
                    Kind.CARE -> R.color.section_care
                    Kind.AGING -> R.color.section_aging
                    Kind.SENSITIVITY -> R.color.section_sensitivity
                }
                // isHistoryAvailable is nullable, so null counts as false; the label needs both
                // the parameter flag and the user preference.
                binding.moreLabel.isVisible =
                    skinParameter.isHistoryAvailable == true && userPreferences.isCardHistoryAvailable
                binding.numberValueTextView.setTextColor(ContextCompat.getColor(context, rawColor))
                // INVISIBLE keeps the view's space, so the card layout stays the same when the
                // value is missing.
                binding.numberValueTextView.isInvisible = skinParameter.numberValue == null
                binding.unitTextView.setTextColor(ContextCompat.getColor(context, rawColor))
                // The unit is hidden only when the whole unit map is null; a map without "key"
                // leaves the view visible but with empty text.
                binding.unitTextView.isInvisible = skinParameter.unit == null
                binding.unitTextView.text = skinParameter.unit?.let {
                    it["key"]?.let { key ->
                        key.getServerTranslation(
                            localizationRepository
                        )
                    }
                }
                binding.classificationTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        rawColor
                    )
                )
                // Chart data
                skinParameter.graphValue?.run {
                    // This block runs only when graphValue is non-null; otherwise the trailing run
                    // hides the chart. An empty list still shows the chart, just with no points.
                    // Timestamps become epoch milliseconds on the x axis and are sorted ascending,
                    // as the line chart expects.
                    val entries = map {
                        Entry(
                            it.timestamp.toInstant().toEpochMilli()
                                .toFloat(),
                            it.value
                        )
                    }
                        .sortedBy { it.x }
                    // The empty label gives the single data set no legend name.
                    val dataSet = LineDataSet(entries, "").apply {
                        color = ContextCompat.getColor(context, rawColor)
                    }

                    val chartData = LineData(dataSet)
                    binding.sectionGraph.data = chartData

                    binding.sectionGraph.applySimpleStyling()
                    // No side padding lets the line span the full width; the top and bottom
                    // padding come from getPixelValue(8f).
                    binding.sectionGraph.setViewPortOffsets(
                        0f,
                        context.getPixelValue(8f).toFloat(),
                        0f,
                        context.getPixelValue(8f).toFloat()
                    )
                    binding.sectionGraph.isVisible = true
                    // Posting the redraw delays it until after the current layout pass, so the
                    // chart draws with its final size.
                    binding.sectionGraph.post {
                        binding.sectionGraph.invalidate()
                    }

                } ?: run { binding.sectionGraph.isVisible = false }
                // The listener is replaced on each bind, so a recycled card reports the item it
                // shows now.
                setOnClickListener {
                    skinParameterSelected.invoke(position, this, skinParameter)
                }
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot false because the RecyclerView attaches the row view
             * itself.
             */
            fun newInstance(
                parent: ViewGroup,
                localizationRepository: LocalizationRepository,
                userPreferences: UserPreferences
            ): SkinParameterViewHolder {
                return SkinParameterViewHolder(
                    ViewSkinParamCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    localizationRepository,
                    userPreferences
                )
            }
        }
    }
}
