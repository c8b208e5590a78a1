/*
 * Holds one reusable composable for use inside a Row. It draws the delete-photo drawable with a
 * fixed content description for accessibility.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welvovia.claire.feature.tracking.productusage.R

object ComposableSingletonsCustomProductDetailsScreen {
    val `lambda-1`: @Composable (RowScope.() -> Unit) = @Composable {
        Image(
            painter = painterResource(id = R.drawable.deletephoto),
            contentDescription = "Delete photo",
        )
    }
}
