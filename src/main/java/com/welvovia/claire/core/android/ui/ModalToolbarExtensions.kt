package com.welvovia.claire.core.android.ui

import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvovia.claire.core.android.R

/**
 * Applies [toolbar] to the toolbar the fragment's layout includes (view_toolbar_fragment): its
 * title, which buttons show, its visibility and, for a dark toolbar, dark text and icons on the
 * light bar. Does nothing while the fragment has no view or no such toolbar.
 */
fun Fragment.setModalToolbar(toolbar: ModalToolbar) {
    val layout = view?.findViewById<View>(R.id.toolbarLayout) ?: return
    layout.tag = toolbar
    layout.visibility = toolbar.visibility
    val contentColor = if (toolbar.dark) ContextCompat.getColor(layout.context, R.color.greyish_brown) else Color.WHITE
    layout.findViewById<TextView>(R.id.fragmentToolbar_title)?.apply {
        text = toolbar.title
        setTextColor(contentColor)
    }
    layout.findViewById<ImageButton>(R.id.fragmentToolbar_back_button)?.apply {
        visibility = if (toolbar.showCustomBackButton) View.VISIBLE else View.GONE
        setColorFilter(contentColor)
    }
    layout.findViewById<ImageButton>(R.id.fragmentToolbar_dismiss_button)?.apply {
        visibility = if (toolbar.showDismissButton) View.VISIBLE else View.GONE
        setColorFilter(contentColor)
    }
}

/**
 * The toolbar last applied with [setModalToolbar]; setting it applies it.
 */
var Fragment.modalToolbar: ModalToolbar?
    get() = view?.findViewById<View>(R.id.toolbarLayout)?.tag as? ModalToolbar
    @JvmName("applyModalToolbar")
    set(value) {
        value?.let { setModalToolbar(it) }
    }
