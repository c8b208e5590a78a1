package com.welvovia.claire.core.views

import android.widget.NumberPicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import kotlin.Pair

@Composable
fun NumberPickerComp(
    modifier: Modifier = Modifier,
    displayValues: List<Pair<Int, String>>,
    wrapSelectorWheel: Boolean,
    selectedIndex: Int,
    onIndexSelected: (Int) -> Unit
) {
    // The factory builds the picker once; the update block applies later changes to displayValues,
    // selectedIndex and the callback.
    AndroidView(factory = {
        NumberPicker(it).apply {
            // minValue stays 0, so the picker value equals the list index; NumberPicker rejects
            // the -1 an empty list gives.
            maxValue = displayValues.size - 1
            displayedValues = displayValues.map { it.second }.toTypedArray()
            setOnValueChangedListener { picker, oldVal, newVal ->
                onIndexSelected(newVal)
            }
            this.wrapSelectorWheel = wrapSelectorWheel
            value = selectedIndex
        }
    }, modifier = modifier, update = { picker ->
        // Only a changed list is applied, so a scroll's own updates leave the wheel alone. Clear the
        // labels first so a shorter list does not conflict with the old range.
        val labels = displayValues.map { it.second }.toTypedArray()
        if (!labels.contentEquals(picker.displayedValues)) {
            picker.displayedValues = null
            picker.maxValue = displayValues.size - 1
            picker.displayedValues = labels
        }
        picker.setOnValueChangedListener { _, _, newVal ->
            onIndexSelected(newVal)
        }
        picker.wrapSelectorWheel = wrapSelectorWheel
        if (picker.value != selectedIndex) {
            picker.value = selectedIndex
        }
    })
}
