/*
 * Adds a TextView property that renders markdown with Markwon, or clears and hides the view when
 * set to null.
 */
package com.welvovia.claire.utilities.extensions

import android.view.View
import android.widget.TextView

import com.welvovia.claire.ClaireApplication

import io.noties.markwon.Markwon

var TextView.markdown: String?
    get() = text.toString()
    set(value) {
        value?.let {
            // Creates a new Markwon instance on each assignment.
            val markwon = Markwon.create(ClaireApplication.context)
            markwon.setMarkdown(this, it)

            visibility = View.VISIBLE
        } ?: run {
            text = null

            visibility = View.GONE
        }
    }
