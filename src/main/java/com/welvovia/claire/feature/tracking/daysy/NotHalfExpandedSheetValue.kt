package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.material.ModalBottomSheetValue

// Keeps the bottom sheet from settling in the half-expanded state.
internal object NotHalfExpandedSheetValue : (ModalBottomSheetValue) -> Boolean {
    /**
     * Returns false only for HalfExpanded and true for every other value.
     */
    override fun invoke(value: ModalBottomSheetValue) = value != ModalBottomSheetValue.HalfExpanded
}
