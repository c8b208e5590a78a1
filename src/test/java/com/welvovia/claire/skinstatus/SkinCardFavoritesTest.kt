package com.welvovia.claire.skinstatus

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.skinstatus.SkinCardFavoritesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkinCardFavoritesTest {

    private fun open(home: NavHostFragment): SkinCardFavoritesViewModel {
        home.navController.navigate(R.id.action_homeFragment_to_skinCardFavoritesFragment)
        TestUser.waitFor { home.childFragmentManager.primaryNavigationFragment is SkinCardFavoritesFragment }
        return ViewModelProvider(home.childFragmentManager.primaryNavigationFragment!!)[SkinCardFavoritesViewModel::class.java]
    }

    /** E4: a highlight switched on from home and saved reaches the backend, and comes back enabled. */
    @Test
    fun savedFavouriteReachesTheBackend() {
        TestUser.signedIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestUser.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_home) != null }
        val home = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_home) as NavHostFragment
        val viewModel = open(home)
        val fragment = home.childFragmentManager.primaryNavigationFragment!!
        TestUser.waitFor { viewModel.favoriteParameters.value!!.size == 16 }
        assertEquals(4, viewModel.favoriteParameters.value!!.count { it.isEnabled }) // the backend's default
        viewModel.modifyParameter(6, true)
        fragment.requireView().findViewById<android.view.View>(R.id.saveButton).performClick()
        TestUser.waitFor { home.childFragmentManager.primaryNavigationFragment !is SkinCardFavoritesFragment } // saved: back home
        val reopened = open(home)
        TestUser.waitFor { reopened.favoriteParameters.value!!.size == 16 }
        assertTrue(reopened.favoriteParameters.value!![6].isEnabled)
        assertEquals(5, reopened.favoriteParameters.value!!.count { it.isEnabled })
    }
}
