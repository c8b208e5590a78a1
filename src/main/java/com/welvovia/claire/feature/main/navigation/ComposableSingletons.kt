/*
 * Holds three composable lambdas as singletons, so each is built once and reused: an empty 24 dp
 * box, a small title text and a badge drawn in a box scope.
 */
package com.welvovia.claire.feature.main.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.R
import com.welvovia.claire.core.views.TextSize

object ComposableSingletons {
    object BottomNavigationBarKt {
        /**
         * Draws nothing but takes up a 24 dp square.
         */
        internal val lambda1: @Composable () -> Unit = {
            Box(Modifier.size(24.dp))
        }
        /**
         * The title is read from resources each time this composes.
         */
        internal val lambda2: @Composable () -> Unit = {
            DefaultRegularText(
                text = stringResource(id = R.string.tabbar_measure_title),
                textSize = TextSize.SMALL.sp,
            )
        }
        internal val lambda3: @Composable BoxScope.() -> Unit = {
            Badge()
        }
    }
}
