/*
 * Shows one group's products as selectable pills in a RecyclerView, with an add pill at position 0
 * only when custom products are enabled and delete mode is off. The adapter keeps a snapshot of
 * (product, selected) pairs and a delete-mode flag, and launchUpdate and update replace them. When
 * delete mode flips, update redraws everything; otherwise it dispatches a DiffUtil result.
 * Toggling a pill builds a new list with that pair's flag changed, sends it back through
 * launchUpdate, then reports it through itemSelected. Add and delete clicks go to the optional
 * callbacks with the group id and name, or with the product.
 */
package com.welvovia.claire.ui.productusage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.databinding.ViewAddItemPillBinding
import com.welvovia.claire.databinding.ViewSelectablePillBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The product list must not be empty, because groupName and groupId are both read from its first
 * entry with first(), which throws on an empty list.
 */
class ProductUsageAdapter(
    private val coroutineScope: CoroutineScope,
    products: List<Pair<ProductItemInfo, Boolean>>,
    private val hasCustomProductsFeature: Boolean,
    private val itemSelected: (ProductItemInfo, Boolean) -> Unit,
    private val addProductClicked: ((groupId: Int, groupSysName: String) -> Unit)?,
    private val deleteProductClicked: ((ProductItemInfo) -> Unit)?,
    private val localizationRepository: LocalizationRepository
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Int codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    enum class ViewTypes(val value: Int) {
        PRODUCT_VIEW(0),
        ADD_PRODUCT_VIEW(1)
    }

    /**
     * Changed only through update; while it is true the add pill is hidden and pills are disabled.
     */
    var showDeleteButton: Boolean = false
        private set

    /**
     * Makes dispatchUpdatesTo calls from separately launched updates run one at a time.
     */
    private val updateDataMutex: Mutex = Mutex()

    /**
     * Fixed at construction, while groupId is re-read from the first entry of the current list on
     * every access.
     */
    private val groupName: String
    private val groupId: Int
        get() = products.first().first.groupId

    /**
     * Copied, so later changes to the caller's list do not alter the adapter's snapshot.
     */
    var products = products.toList()
        private set

    init {
        groupName = products.first().first.groupName
    }

    /**
     * Runs update on the main dispatcher because it changes adapter state and notifies the
     * RecyclerView; a null argument keeps the current value.
     */
    fun launchUpdate(
        showDelete: Boolean? = null,
        updateProducts: List<Pair<ProductItemInfo, Boolean>>? = null
    ) = coroutineScope.launch(Dispatchers.Main) {
        update(showDelete, updateProducts)
    }

    suspend fun update(
        showDelete: Boolean? = null,
        updateProducts: List<Pair<ProductItemInfo, Boolean>>? = null
    ) {
        // Without new products the diff compares the current list with itself, so only a change in
        // delete mode can matter.
        val newList = updateProducts ?: this.products
        val oldShowsDeleteButton = this.showDeleteButton
        val newShowsDeleteButton = showDelete ?: this.showDeleteButton

        // Toggling delete mode changes every item, so redraw everything
        if (oldShowsDeleteButton != newShowsDeleteButton) {
            this.products = updateProducts?.toList() ?: this.products
            this.showDeleteButton = newShowsDeleteButton

            notifyDataSetChanged()
            return
        }

        // The callback captures the old list and flags before they are replaced below; computing
        // the diff after the assignments would compare the new list with itself.
        val result = DiffUtil.calculateDiff(
            DiffCallback(
                this.products,
                newList,
                oldShowsDeleteButton,
                newShowsDeleteButton,
                hasCustomProductsFeature
            )
        )

        // State is swapped before dispatching because the RecyclerView may call getItemCount and
        // rebind items while applying the notifications.
        if (updateProducts != null) this.products = updateProducts.toList()
        if (showDelete != null) this.showDeleteButton = showDelete

        updateDataMutex.withLock {
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With the add pill shown, only position 0 is ADD_PRODUCT_VIEW and every other position is
        // a product.
        return (if (position == 0 && hasAddButton) ViewTypes.ADD_PRODUCT_VIEW else ViewTypes.PRODUCT_VIEW).value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code other than the two ViewTypes values throws IllegalArgumentException.
        return when (viewType) {
            ViewTypes.PRODUCT_VIEW.value -> ProductViewHolder(
                ViewSelectablePillBinding.inflate(LayoutInflater.from(parent.context)),
                localizationRepository
            )
            ViewTypes.ADD_PRODUCT_VIEW.value -> AddProductViewHolder(
                ViewAddItemPillBinding.inflate(LayoutInflater.from(parent.context))
            )
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * Evaluated on each read, so getItemCount, getItemViewType and onBindViewHolder all follow the
     * current delete mode.
     */
    private val hasAddButton get() = !showDeleteButton && hasCustomProductsFeature

    override fun getItemCount(): Int {
        // Example: with the feature on, delete mode off and three products, there are four items,
        // and position 2 binds products[1].
        return if (hasAddButton) {
            products.size + 1
        } else {
            products.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // The add button occupies position 0 when shown
                val productItem = products[if (hasAddButton) position - 1 else position]

                holder.bind(
                    productItem.second,
                    showDeleteButton,
                    productItem.first,
                    deleteProductClicked
                ) { item, selected ->
                    val newList = this.products.map { if (it == productItem) productItem.copy(second = selected) else it }
                    launchUpdate(updateProducts = newList)

                    // The caller hears of the change right after the update is launched, not after
                    // the adapter has applied it.
                    itemSelected.invoke(item, selected)
                }
            }
            is AddProductViewHolder -> {
                // The group name is passed as the callback's groupSysName argument.
                holder.bind(groupId, groupName, addProductClicked)
            }
        }
    }

    class AddProductViewHolder(
        private val binding: ViewAddItemPillBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            groupId: Int,
            groupName: String,
            addProductClicked: ((
                groupId: Int,
                groupSysName: String
            ) -> Unit)?
        ) {
            // The listener is set again on each bind, so a recycled view reports the group it was
            // bound to last.
            binding.addButton.apply {
                setBackgroundResource(R.drawable.selectable_pill_background_add)
                setOnClickListener {
                    addProductClicked?.invoke(
                        groupId,
                        groupName
                    )
                }
            }
        }
    }

    class ProductViewHolder(
        private val binding: ViewSelectablePillBinding,
        private val localizationRepository: LocalizationRepository
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            isSelected: Boolean,
            showDeleteButton: Boolean,
            productItem: ProductItemInfo,
            deleteProductClicked: ((ProductItemInfo) -> Unit)?,
            productItemSelected: ((ProductItemInfo, Boolean) -> Unit)?,
        ) {
            // The delete button appears only for custom products while delete mode is on.
            binding.deleteButton.visibility = if (showDeleteButton && productItem.isCustom) View.VISIBLE else View.GONE
            binding.deleteButton.setOnClickListener { deleteProductClicked?.invoke(productItem) }

            // Custom products get their own background and text colors, so the distinction
            // survives recycling.
            binding.toggleButton.setBackgroundResource(if (productItem.isCustom) R.drawable.selectable_pill_background_product_usage_custom else R.drawable.selectable_pill_background_product_usage)
            binding.toggleButton.setTextColor(
                if (productItem.isCustom) ContextCompat.getColorStateList(itemView.context, R.color.selectable_pill_textcolor_product_custom)
                else ContextCompat.getColorStateList(itemView.context, R.color.selectable_pill_textcolor_product))

            // The displayed text is the product's name looked up through localizationRepository.
            val name = localizationRepository.getString(productItem.name)
            binding.toggleButton.run {
                // The listener is cleared first, so setting isChecked on a recycled view does not
                // fire the callback of the product it showed before.
                setOnCheckedChangeListener(null)

                text = name
                // textOn and textOff are set too, so the pill shows the same name whether checked
                // or not.
                textOn = name
                textOff = name

                isChecked = isSelected

                // Pills cannot be toggled while delete mode is on.
                isEnabled = !showDeleteButton

                setOnCheckedChangeListener { _, isChecked -> productItemSelected?.invoke(productItem, isChecked) }
            }
        }
    }

    /**
     * Compares the lists before and after an update; positions include the add pill, so indexes on
     * the side that shows it are shifted down by one.
     */
    class DiffCallback(
        private val currentList: List<Pair<ProductItemInfo, Boolean>>,
        private val newList: List<Pair<ProductItemInfo, Boolean>>,
        private val currentShowsDeleteButton: Boolean,
        private val newShowsDeleteButton: Boolean,
        private val hasCustomProductsFeature: Boolean
    ) : DiffUtil.Callback() {
        private val oldHasAddButton = !currentShowsDeleteButton && hasCustomProductsFeature
        private val newHasAddButton = !newShowsDeleteButton && hasCustomProductsFeature

        override fun getOldListSize(): Int = currentList.size + (if (oldHasAddButton) 1 else 0)

        override fun getNewListSize(): Int = newList.size + (if (newHasAddButton) 1 else 0)

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The add pill matches only itself, and products are matched by name, so a renamed
            // product counts as one removal and one insertion.
            return if (oldItemPosition == 0 && oldHasAddButton && newItemPosition == 0 && newHasAddButton) {
                true
            } else if ((oldItemPosition == 0 && oldHasAddButton) || (newItemPosition == 0 && newHasAddButton)) {
                false
            } else {
                val oldItem = currentList[oldItemPosition - if (oldHasAddButton) 1 else 0]
                val newItem = newList[newItemPosition - if (newHasAddButton) 1 else 0]

                return oldItem.first.name == newItem.first.name
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val changedDeletableState = currentShowsDeleteButton != newShowsDeleteButton

            return if (oldItemPosition == 0 && oldHasAddButton && newItemPosition == 0 && newHasAddButton) {
                true
            } else if ((oldItemPosition == 0 && oldHasAddButton) || (newItemPosition == 0 && newHasAddButton)) {
                false
            } else {
                val oldItem = currentList[oldItemPosition - if (oldHasAddButton) 1 else 0]
                val newItem = newList[newItemPosition - if (newHasAddButton) 1 else 0]

                // If delete mode differs between the two sides, custom products count as changed
                // because their delete button visibility changes; otherwise only unequal pairs are
                // redrawn.
                return oldItem == newItem && (!changedDeletableState || !newItem.first.isCustom)
            }
        }
    }
}
