/*
 * Base activity that installs the layout's toolbar as the support action bar with its built-in
 * title hidden. It offers helpers that restyle custom toolbar views: the back button, the dismiss
 * button and the title text and colour. Each helper looks the view up by id and does nothing when
 * the current layout lacks it.
 */
package com.welvovia.claire.activities

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.welvovia.claire.R

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is looked up here, so it is only found if the content view holding
        // R.id.toolbar is already set when this runs.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            // The built-in title is hidden; text is shown through the toolbar_title view instead,
            // via setToolbarTitle.
            setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Lightens action bar icon, use this in dark background
     */
    fun setLightToolbarHomeIcon() =
        findViewById<ImageButton>(R.id.toolbar_custom_backbutton)?.setImageResource(R.drawable.ic_back_light)

    /**
     * Darkens action bar icon, use this in white background
     */
    fun setDarkToolbarHomeIcon() =
        findViewById<ImageButton>(R.id.toolbar_custom_backbutton)?.setImageResource(R.drawable.ic_back)

    /**
     * Lighten close icon, use this in dark background
     */
    fun setLightToolbarIcon() =
        findViewById<ImageButton>(R.id.toolbar_dismiss_button)?.setImageResource(R.drawable.ic_cross_light)

    /**
     * Close icon, use this in white background
     */
    fun setDarkToolbarIcon() =
        findViewById<ImageButton>(R.id.toolbar_dismiss_button)?.setImageResource(R.drawable.ic_cross_dark)

    /**
     * Does nothing if the layout has no toolbar_title view.
     */
    fun setToolbarTitle(title: String) {
        findViewById<TextView>(R.id.toolbar_title)?.text = title
    }

    /**
     * The colour comes from the greyish_brown resource.
     */
    fun setToolbarDarkTitle() =
        findViewById<TextView>(R.id.toolbar_title)?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.greyish_brown
            )
        )

    /**
     * The colour comes from the white resource.
     */
    fun setToolbarLightTitle() =
        findViewById<TextView>(R.id.toolbar_title)?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )

}
