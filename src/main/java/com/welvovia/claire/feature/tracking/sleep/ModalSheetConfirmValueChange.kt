package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

// Keeps the modal sheet from settling in the half-expanded state.
@OptIn(ExperimentalMaterialApi::class)
internal object ModalSheetConfirmValueChange : (ModalBottomSheetValue) -> Boolean {
    /**
     * Returning false rejects the move, so only Hidden and Expanded transitions are accepted.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean =
        it != ModalBottomSheetValue.HalfExpanded
}
