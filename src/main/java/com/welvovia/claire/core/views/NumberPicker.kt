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
    // The factory builds the picker once, so later changes to displayValues or selectedIndex are
    // not applied.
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
    }, modifier = modifier)
}
