/*
 * Shows the landing screen as Compose content inside a Hilt-injected fragment. onCreateView
 * returns a ComposeView that puts LandingPageScreen inside SkinlyTheme. In the same content it
 * subscribes to the view model's event stream through OnEvent and branches on the LandingPageEvent
 * type. The view model comes from viewModels(), so it is scoped to this fragment. onResume passes
 * each resume on to that view model.
 */
package com.welvovia.claire.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.home.LandingPageEvent
import com.welvovia.claire.feature.home.LandingPageScreen
import com.welvovia.claire.feature.home.LandingPageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LandingPageFragment : Hilt_LandingPageFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences
    /**
     * Created lazily on first access and kept across configuration changes, so the Compose content
     * and onResume share one instance.
     */
    internal val viewModel: LandingPageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built in code rather than inflated, so container and savedInstanceState are
        // not used; the returned ComposeView becomes the fragment's view.
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    LandingPageScreen(viewModel = viewModel)
                    // The object cases are matched by equality and the cases that carry data are
                    // matched with is.
                    OnEvent(viewModel.event) { event ->
                        when (event) {
                            is LandingPageEvent.FavoriteCardSelected -> {
                                Log.d("TEST", "id: ${event.id}")
                            }

                            LandingPageEvent.NavigateToExplorationMode -> {
                                Log.d("TEST", "NavigateToFavorites")
                            }

                            LandingPageEvent.NavigateToFavorites -> {
                                Log.d("TEST", "NavigateToFavorites")
                            }

                            is LandingPageEvent.DeviceConnectionFailure -> {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after super.onResume, so the view model is told each time the fragment comes
        // back to the foreground, not only on first creation.
        viewModel.onResume()
    }
}
