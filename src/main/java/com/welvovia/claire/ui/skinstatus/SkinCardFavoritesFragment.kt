/*
 * Lets the user choose which favorite cards to highlight. The view model's LiveData drives the
 * progress bar, error snackbars, the adapter's list and leaving the screen, and each switch toggle
 * goes back to the view model as modifyParameter. The dismiss button, the save button and the
 * hardware back key all call saveParameters. The screen closes only after isSaveCompleted emits
 * true. In onViewCreated, the observers and the adapter are set up before fetchParameters starts
 * loading.
 */
package com.welvovia.claire.ui.skinstatus

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.presentGenericSnackbarError
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.skinstatus.models.SkinCardFavorites
import com.welvovia.claire.databinding.FragmentSkincardFavoritesBinding
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SkinCardFavoritesFragment : Hilt_SkinCardFavoritesFragment(R.layout.fragment_skincard_favorites) {

    @Inject
    lateinit var localizationRepository: LocalizationRepository
    /**
     * Assigned in onViewCreated. LiveData delivers to the observers registered there only once the
     * view lifecycle has started, which is after this assignment.
     */
    private lateinit var skinCardFavoritesAdapter: SkinCardFavoritesAdapter
    private val viewModel by viewModels<SkinCardFavoritesViewModel>()
    private val binding by viewBinding(FragmentSkincardFavoritesBinding::bind)

    private val isBusyObserver = Observer<Boolean> { isBusy ->
        binding.progressBar.visibility = if (isBusy) View.VISIBLE else View.GONE
    }

    /**
     * A null value means there is no error, and nothing is shown.
     */
    private val errorStateObserver = Observer<Throwable?> {
        if (it != null)
            requireActivity().presentGenericSnackbarError(it)
    }

    private val parametersObserver = Observer<List<SkinCardFavorites.FavoriteCard>> {
        // Replaces the adapter's list each time, which also recomputes the three-switch limit
        // after every modifyParameter.
        skinCardFavoritesAdapter.setData(it)
    }

    /**
     * A false value is ignored, so the screen stays open until a save finishes.
     */
    private val isSaveCompletedObserver = Observer<Boolean> {
        if (it) {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarInclude.fragmentToolbarTitle.text = getString(R.string.skin_card_highlights_title)
        // The back arrow is hidden; the dismiss button saves instead of discarding changes.
        binding.toolbarInclude.fragmentToolbarBackButton.visibility = View.GONE
        binding.toolbarInclude.fragmentToolbarDismissButton.setOnClickListener {
            viewModel.saveParameters()
        }
        binding.saveButton.setOnClickListener {
            viewModel.saveParameters()
        }
        viewModel.isBusy.observe(viewLifecycleOwner, isBusyObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)
        viewModel.favoriteParameters.observe(viewLifecycleOwner, parametersObserver)
        viewModel.isSaveCompleted.observe(viewLifecycleOwner, isSaveCompletedObserver)
        skinCardFavoritesAdapter = SkinCardFavoritesAdapter(::onToggleParameter, localizationRepository)
        binding.favoritesRecyclerView.adapter = skinCardFavoritesAdapter
        viewModel.fetchParameters()
    }

    override fun onResume() {
        super.onResume()

        // The root view must be focusable and focused to receive key events through the listener
        // below. This is redone on every resume.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                viewModel.saveParameters()
                true
            } else {
                false
            }
        }
    }

    /**
     * The position is the adapter row index, passed unchanged to the view model.
     */
    private fun onToggleParameter(position: Int, isEnabled: Boolean) {
        viewModel.modifyParameter(position, isEnabled)
    }
}
