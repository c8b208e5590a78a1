package com.welvovia.claire.testing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import org.robolectric.Robolectric

/** Opens a destination of the home graph (res/navigation/main.xml, or [open]'s graphId) in MainActivity, as the home tab does. */
object TrackingHost {
    /** Signs a participant in first unless [signIn] is false (reopening the same day). */
    fun open(destination: Int, args: Bundle? = null, signIn: Boolean = true, graphId: Int = R.navigation.main): Fragment {
        if (signIn) TestUser.signedIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(graphId)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    inline fun <reified VM : ViewModel> Fragment.model(): VM = ViewModelProvider(this)[VM::class.java]
}
