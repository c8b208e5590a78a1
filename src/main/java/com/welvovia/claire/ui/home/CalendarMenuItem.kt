/*
 * Menu and MenuItem lookups for the calendar action item and the ImageButton in its action view,
 * which is null when the item has no action view.
 */
package com.welvovia.claire.ui.home

import android.view.Menu
import android.view.MenuItem
import android.widget.ImageButton
import com.welvovia.claire.R

val Menu.calendarItem: MenuItem
    get() = findItem(R.id.calendarAction)

val MenuItem.button: ImageButton?
    get() = actionView?.findViewById(R.id.button)
