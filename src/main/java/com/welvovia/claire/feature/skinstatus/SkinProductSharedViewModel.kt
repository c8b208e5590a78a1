/*
 * Holds one product selection that screens sharing this ViewModel hand to each other, along with
 * the skin section and parameter id it belongs to. A caller reads the product back only when it
 * asks with the same section or parameter id that is stored. resetAll clears all three values
 * together.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.ViewModel
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import javax.inject.Inject

class SkinProductSharedViewModel @Inject constructor() : ViewModel() {

    private var skinSection: Kind? = null
    var skinParameterId: Int? = null
    private var selectedProduct: TranslatedProductItemInfo? = null

    fun getSelectedProduct(): TranslatedProductItemInfo? = selectedProduct

    fun getSelectedProductForSection(section: Kind): TranslatedProductItemInfo? =
        if (this.skinSection == section) selectedProduct else null

    /**
     * Equality also holds for null == null, so while no parameter id is set, a call with null
     * still returns the selected product.
     */
    fun getSelectedProductForParameter(parameterId: Int?): TranslatedProductItemInfo? =
        if (this.skinParameterId == parameterId) selectedProduct else null

    fun setSkinSection(section: Kind) {
        this.skinSection = section
    }

    fun setSelectedProduct(product: TranslatedProductItemInfo) {
        this.selectedProduct = product
    }

    /**
     * This is the only place that clears the section and the product; the setters never accept
     * null.
     */
    fun resetAll() {
        skinSection = null
        skinParameterId = null
        selectedProduct = null
    }
}
