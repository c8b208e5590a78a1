/*
 * Data class holding toolbar settings; dark and visibility default to true and View.VISIBLE.
 */
package com.welvovia.claire.core.android.ui

import android.view.View

data class ModalToolbar(
    val dark: Boolean = true,
    val title: String,
    val showHamburger: Boolean,
    val showDismissButton: Boolean,
    val showCustomBackButton: Boolean,
    val visibility: Int = View.VISIBLE
)
