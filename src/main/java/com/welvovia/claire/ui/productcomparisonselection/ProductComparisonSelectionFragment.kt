/*
 * Shows a product picker in which products are grouped into one section per category, and all
 * selection state is kept in the activity-scoped shared view model. onViewCreated wires the
 * toolbar and buttons, subscribes three observers, then asks the view model to load products. The
 * observers toggle the loading UI, show errors in a snackbar, and reconcile the section views
 * against the category map: stale sections are removed, existing ones are updated by tag, and new
 * ones are built. Product taps go back to the view model, while the select button posts a fragment
 * result and navigates up.
 */
package com.welvovia.claire.ui.productcomparisonselection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.android.utilities.FragmentResultRequestKey
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.productusage.ProductCategory
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.databinding.FragmentProductComparisonSelectionBinding
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel
import com.welvovia.claire.ui.productusage.ProductUsageAdapter
import com.welvovia.claire.ui.productusage.ProductUsageSection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductComparisonSelectionFragment : Hilt_ProductComparisonSelectionFragment(R.layout.fragment_product_comparison_selection) {

    @Inject
    lateinit var localizationRepository: LocalizationRepository

    /**
     * Activity-scoped, so selections made here outlive this fragment and are shared with other
     * fragments of the same activity.
     */
    private val sharedViewModel: SharedSkinStatusViewModel by activityViewModels()
    private val binding by viewBinding(FragmentProductComparisonSelectionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarProductSelection.fragmentToolbarTitle.text = getString(R.string.product_usage_title)
        binding.toolbarProductSelection.fragmentToolbarBackButton.isVisible = false
        binding.toolbarProductSelection.fragmentToolbarDismissButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.selectButton.setOnClickListener {
            // The bundle is empty and carries no product data. It is posted on the activity's
            // fragment manager, so a listener must be registered there under the same key to
            // receive it.
            requireActivity().supportFragmentManager.setFragmentResult(FragmentResultRequestKey.SKIN_REPORT_PRODUCT_SELECTED.value,
                Bundle()
            )
            findNavController().navigateUp()
        }
        binding.cancelButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again each time the view is recreated.
        bindObservables()

        sharedViewModel.loadProducts()
    }

    private fun bindObservables() {
        sharedViewModel.isLoadingProducts.observe(viewLifecycleOwner, isLoadingProductsObserver)
        sharedViewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)
        sharedViewModel.availableProducts.observe(viewLifecycleOwner, availableProductsObserver)
    }

    /**
     * While loading is true, selection is disabled, the progress view shows, and sections are
     * hidden but keep their layout space.
     */
    private val isLoadingProductsObserver = Observer<Boolean> {
        binding.selectButton.isEnabled = !it
        binding.loadingProgressView.isInvisible = !it
        binding.productSectionsLayout.isInvisible = it
    }

    private val errorStateObserver = Observer<Throwable?> {
        // A null error means there is nothing to report, so no snackbar is shown.
        if (it == null) return@Observer

        requireActivity().getContentView().snackBar(it).show()
    }

    private val availableProductsObserver = Observer<Map<ProductCategory, List<Pair<ProductItemInfo, Boolean>>>> {
        // The view can already be gone when a value arrives; in that case the update is skipped.
        val context = view?.context ?: return@Observer

        // Category names are compared with section tags, which createGroupSectionView sets to the
        // same name.
        val categories = it.map { item -> item.key.name }

        // Drop sections whose category is no longer available
        binding.productSectionsLayout.children.filter {
            // For example, if the sections are tagged A, B and C and the map has keys A and C,
            // only B is removed. The toList call copies the matches before any removal, so
            // children are not changed while they are being iterated.
            !categories.contains(it.tag)
        }.toList().forEach {
            binding.productSectionsLayout.removeView(it)
        }

        for (item in it) {
            val category = item.key
            val items = item.value

            // An existing section is found by tag and reused, so its position in the layout is
            // kept.
            val section = binding.productSectionsLayout.children.firstOrNull{ it.tag == category.name } as? ProductUsageSection
            if (section != null) {
                // The update is queued on the main dispatcher rather than run inline within the
                // observer callback.
                lifecycleScope.launch(Dispatchers.Main) {
                    section.updateProducts(items)
                }
            } else {
                // The custom-products feature is off here, and a null isStudyGroup counts as
                // false.
                val sectionView = createGroupSectionView(
                    context,
                    false,
                    category.name,
                    category.isStudyGroup == true,
                    items
                )
                // New sections are appended in the map's iteration order.
                binding.productSectionsLayout.addView(sectionView)
            }
        }
    }

    //region Product Sections
    private fun createGroupSectionView(
        context: Context,
        hasCustomProductsFeature: Boolean,
        groupSysName: String,
        isStudyGroup: Boolean,
        items: List<Pair<ProductItemInfo, Boolean>>,
    ): ProductUsageSection {
        val section = ProductUsageSection(context)
        // Editing is forced off and no add or delete callbacks are passed, so sections only allow
        // products to be selected.
        section.forceDisableEditing = true
        // The tag is the key the products observer uses to match or drop this section.
        section.tag = groupSysName
        section.title = localizationRepository.getString(groupSysName)
        section.studyGroup = isStudyGroup
        section.separatorVisible = false
        section.adapter = ProductUsageAdapter(
            coroutineScope = lifecycleScope,
            products = items
            , hasCustomProductsFeature = hasCustomProductsFeature,
            itemSelected = ::onProductSelected,
            addProductClicked = null,
            deleteProductClicked = null,
            localizationRepository = localizationRepository
        )
        return section
    }

    /**
     * Only forwards the call; the shared view model owns the selected state.
     */
    private fun onProductSelected(item: ProductItemInfo, isSelected: Boolean = true) {
        sharedViewModel.onProductSelected(item, isSelected)
    }

    //endregion
}
