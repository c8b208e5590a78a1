/*
 * Shows a titled product section as a vertical LinearLayout holding a wrapping Flexbox list, a
 * separator and an Edit/Done button. The button's visibility is recomputed whenever the adapter,
 * studyGroup or the product list changes. It is shown only when at least one product is custom and
 * neither forceDisableEditing nor studyGroup is set. Edit mode itself lives in the adapter's
 * showDeleteButton flag, which the button toggles and which also sets the button's label.
 * forceDisableEditing is only read during those recomputations, so it must be set before them to
 * take effect.
 */
package com.welvovia.claire.ui.productusage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welvovia.claire.R
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.databinding.ViewSelectableItemsSectionBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ProductUsageSection(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {
    private val binding: ViewSelectableItemsSectionBinding
    // Hides the "Edit" button regardless of the products shown
    var forceDisableEditing = false

    init {
        binding = ViewSelectableItemsSectionBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        with(binding.recyclerView) {
            layoutManager = FlexboxLayoutManager(context).apply {
                alignItems = AlignItems.FLEX_START
                flexWrap = FlexWrap.WRAP
            }
            // Keeps the list out of any parent's nested scrolling.
            isNestedScrollingEnabled = false
        }

        binding.sectionContainerView.setBackgroundResource(R.drawable.bg_section_product)

        binding.editButton.setOnClickListener {
            // Reads the current state from the adapter and writes the opposite back through the
            // setter below.
            editModeActive = !editModeActive
        }
    }

    var separatorVisible: Boolean = true
        set(value) {
            binding.separatorView.visibility = if (value) VISIBLE else GONE
            field = value
        }

    private var editModeActive: Boolean
        // the edit mode is active while the adapter shows its delete buttons
        get() = adapter?.showDeleteButton ?: false
        set(isActive) {
            binding.editButton.setText(
                if (isActive) {
                    R.string.product_usage_done_editing
                } else {
                    R.string.product_usage_edit_products
                }
            )
            // With no adapter attached, only the label changes.
            adapter?.launchUpdate(isActive)
        }

    // Setting this flag to true will simply hide "Edit" button
    var studyGroup: Boolean = false
        set(value) {
            // Uses the products the adapter already holds and tests the incoming value directly,
            // because field is only assigned afterwards.
            val isAdapterEditable = adapter?.products?.any { product -> product.first.isCustom } ?: false
            binding.editButton.visibility = if (forceDisableEditing || !isAdapterEditable || value) GONE else VISIBLE
            field = value
        }

    var adapter: ProductUsageAdapter?
        get() {
            return binding.recyclerView.adapter as ProductUsageAdapter?
        }
        set(value) {
            binding.recyclerView.adapter = value

            // For example, an adapter whose products are all non-custom hides the button.
            val isAdapterEditable = value?.products?.any { product -> product.first.isCustom } ?: false
            binding.editButton.visibility = if (forceDisableEditing || !isAdapterEditable || studyGroup) GONE else VISIBLE
        }

    var title: String? = null
        set(value) {
            binding.titleTextView.text = value
            field = value
        }

    suspend fun updateProducts(products: List<Pair<ProductItemInfo, Boolean>>) {
        val isAdapterEditable = products.any { product -> product.first.isCustom }
        binding.editButton.visibility = if (forceDisableEditing || !isAdapterEditable || studyGroup) GONE else VISIBLE

        // Null means leave edit mode as it is. If the adapter is showing delete buttons but the
        // new list has no custom product, edit mode is switched off first and false is passed on.
        // For example, this happens after the last custom product is removed.
        val disableEditMode = adapter?.let {
            if (it.showDeleteButton && !isAdapterEditable) {
                editModeActive = false
                false
            } else null
        }
        adapter?.update(disableEditMode, products)
    }
}
