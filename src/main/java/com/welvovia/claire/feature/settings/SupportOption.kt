package com.welvovia.claire.feature.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Represents an available support option.
 *
 * @property imageResId The resource Id of the image to display to the left.
 * @property titleResId The resource Id of the string to display as the title.
 * @property urlResId The resource Id of the [WebIntent] url to launch when the item is selected or null if there is
 * no url.
 */
data class SupportOption(@DrawableRes val imageResId: Int, @StringRes val titleResId: Int, @StringRes val urlResId: Int?)
