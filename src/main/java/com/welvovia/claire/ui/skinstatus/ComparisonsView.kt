/*
 * Hosts ComparisonsAdapter inside a horizontal RecyclerView and exposes the adapter's list and
 * selection as plain properties. Taps travel from the adapter through the lambda created in init
 * to onComparisonTypeChanged. That lambda reads the property on every tap, so a listener set after
 * construction still receives them.
 */
package com.welvovia.claire.ui.skinstatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison
import com.welvovia.claire.databinding.ViewComparisonsBinding

/**
 * Comparisons view.
 * Contains a list of comparisons which a user can select.
 *
 */
class ComparisonsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewComparisonsBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var comparisonAdapter: ComparisonsAdapter

    /**
     * Assigning this pushes the value to the adapter; taps inside the list change the adapter's
     * selection without writing this field.
     */
    var selectedComparison: Comparison.Type? = null
        set(value) {
            field = value
            comparisonAdapter.selected = value
        }

    /**
     * List of Comparison.Type to render in this view
     */
    var comparisonTypes: List<Comparison.Type> = emptyList()
        set(value) {
            field = value
            // An empty list sets the RecyclerView to GONE, so it takes no space in the layout.
            binding.comparisonRecyclerView.visibility = if (value.isNotEmpty()) VISIBLE else GONE
            comparisonAdapter.comparisonTypes = value
        }

    init {
        binding.comparisonRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        comparisonAdapter = ComparisonsAdapter { comparison ->
            onComparisonTypeChanged?.invoke(comparison)
        }
        binding.comparisonRecyclerView.adapter = comparisonAdapter
    }

    /**
     * Function to call when the comparison type changes
     */
    var onComparisonTypeChanged: ((Comparison.Type?) -> Unit)? = null
}
