/*
 * Holds one shared composable lambda that draws SegmentedControl over three fixed labels, with
 * selectedIndex set to 2, grey-brown for unselected items and the primary color for the selected
 * one.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown

object `ComposableSingletons$SegmentedControlKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1488412757, false) @Composable {
        // onItemSelection discards its argument and selectedIndex is a constant, so this lambda
        // never updates which item it passes as selected.
        SegmentedControl(
            items = listOf("Option1", "Option 2", "Option 3"),
            selectedIndex = 2,
            unselectedColor = color_greyish_brown,
            selectedColor = color_colorPrimary,
            onItemSelection = {},
        )
    } as Function2<Composer, Int, Unit>
}
