package com.welvovia.claire.ui.main.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.R
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize

// Shared composable lambdas used by the bottom navigation bar
internal object `ComposableSingletons$BottomNavigationBarKt` {

    // Empty 24dp placeholder icon
    internal val `lambda-1`: @Composable () -> Unit = {
        Box(Modifier.size(24.dp))
    }

    // Label of the measure tab
    internal val `lambda-2`: @Composable () -> Unit = {
        DefaultRegularText(
            text = stringResource(R.string.tabbar_measure_title),
            fontSize = TextSize.SMALL.sp,
            softWrap = false,
        )
    }

    // Badge shown on a tab icon
    internal val `lambda-3`: @Composable BoxScope.() -> Unit = {
        Badge()
    }
}
