/*
 * Finds every generated view binding class of the app on the test classpath and calls its static
 * inflate method, turning each layout that throws into one line of text. The activity gets
 * AppTheme before create, so inflation resolves the app's theme attributes. All failures are
 * reported together in one assertion instead of stopping at the first.
 */
package com.welvovia.claire.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Inflates every layout of the app through its generated binding class, in a Hilt activity themed AppTheme. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val controller = Robolectric.buildActivity(LaunchActivity::class.java)
        // The theme is set on the not yet created activity, so it is in place before create and
        // before the inflater is taken from the activity.
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.create()
        val inflater = LayoutInflater.from(activity)
        // Climbs from R.class four levels, one for the file and one per package segment of
        // com.welvovia.claire, to the classpath root that is walked below.
        val root = File(R::class.java.getResource("R.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        val bindings = root.walkTopDown()
            .filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { it.startsWith("com.welvovia.claire.") }
            .sorted().toList()
        // Guards the walk: a wrong root would otherwise find no bindings and pass with nothing
        // checked.
        assertTrue(bindings.size > 100)

        val failures = bindings.mapNotNull { name ->
            val type = Class.forName(name)
            val parent = FrameLayout(activity)
            try {
                // Bindings of ordinary layouts have inflate(inflater, parent, attachToParent); a
                // layout whose root is a merge tag only has inflate(inflater, parent), which
                // always attaches, so that form is the fallback.
                val attaching = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (attaching != null) attaching.invoke(null, inflater, parent, false)
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                var cause: Throwable = e.targetException
                // Follows the cause chain to the root throwable, stopping at one whose cause is
                // itself.
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "$name: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
