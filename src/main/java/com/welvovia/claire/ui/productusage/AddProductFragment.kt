/*
 * Drives a screen where the user names a product, may attach a photo and submits it. The group id
 * is read from the hosting AddProductActivity and handed to an activity-scoped
 * AddProductSharedViewModel together with every name edit, and the view model is then asked to
 * look up the product by barcode. The view model's LiveData streams drive the UI through the
 * observer fields: they toggle the loading and saving views, show name errors and the photo or
 * group image, and enable the submit button. The finished stream ends the activity with a result
 * intent. A keyboard height provider scrolls the name field above the soft keyboard; it is bound
 * in onResume and unbound in onPause.
 */
package com.welvovia.claire.ui.productusage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.AddProductActivity
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.core.android.extensions.centerError
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.presentGenericSnackbarError
import com.welvovia.claire.core.android.extensions.showKeyboard
import com.welvovia.claire.core.android.ui.KeyboardHeightProvider
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentAddProductBinding
import com.welvovia.claire.feature.tracking.productusage.AddProductFinishedState
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel
import com.welvovia.claire.feature.tracking.productusage.AddProductViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddProductFragment : Hilt_AddProductFragment(R.layout.fragment_add_product), OnBackPressed {
    /**
     * Created in onViewCreated, which runs before onResume and onPause touch it, so the lateinit
     * is set by the time it is used.
     */
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    /**
     * Scoped to the activity, so the photo fragment reached from this screen shares the same
     * state.
     */
    private val sharedViewModel: AddProductSharedViewModel by activityViewModels<AddProductSharedViewModel>()
    private val binding by viewBinding(FragmentAddProductBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val addProductActivity = activity as AddProductActivity

        binding.toolbarAddProduct.fragmentToolbarTitle.text = getString(R.string.barcode_result_title)
        binding.toolbarAddProduct.fragmentToolbarBackButton.visibility = View.VISIBLE
        binding.toolbarAddProduct.fragmentToolbarBackButton.setOnClickListener { navigateBack() }
        binding.toolbarAddProduct.fragmentToolbarDismissButton.setOnClickListener { showDismissConfirmationDialog() }

        // A missing group id makes the screen fail at once instead of running with no group.
        val groupId = addProductActivity.groupId ?: throw IllegalArgumentException("GroupId is missing")
        sharedViewModel.setProductGroupId(groupId)

        binding.productNameEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Two filters apply: surrogate characters are rejected, and the name is capped at 30
        // characters, the same limit the counter text shows.
        binding.productNameEditText.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(30))

        // Every edit goes to the view model, which reports back through productViewState; the
        // observer then skips setText when the text already matches.
        binding.productNameEditText.afterTextChanged { text ->
            sharedViewModel.updateProductName(text)
        }

        // Only action id 6 is consumed, by dropping focus and hiding the keyboard; any other
        // action returns false so default handling goes on.
        binding.productNameEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == 6) {
                v.clearFocus()
                v.hideKeyboard()
                true
            } else {
                false
            }
        }

        // The hint shows only when the field is empty and unfocused, and visibility is written
        // only when it actually changes.
        binding.productNameEditText.setOnFocusChangeListener { _, hasFocus ->
            val shouldHintBeVisible = binding.productNameEditText.text?.isEmpty() == true && !hasFocus
            if ((binding.hintTextView.visibility == View.VISIBLE) != shouldHintBeVisible) {
                binding.hintTextView.visibility = if (shouldHintBeVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        binding.productNameTextLayout.centerError()

        // Removes the stored photo; the view state observer then switches back to the add-photo
        // image.
        binding.deletePhotoButton.setOnClickListener {
            sharedViewModel.deleteProductPhoto(requireContext())
        }

        binding.customizeProductNameButton.setOnClickListener { focusOnProductNameEditText() }

        binding.submitButton.setOnClickListener {
            it.hideKeyboard()
            // The activity is passed in, and the outcome arrives later through the finished, error
            // and isSaving streams.
            sharedViewModel.addProduct(addProductActivity)
        }

        // The provider watches the scroll view's layout and reports keyboard height changes to the
        // listener below.
        keyboardHeightProvider = KeyboardHeightProvider(
            requireContext(),
            requireActivity().windowManager,
            binding.scrollView,
            object : KeyboardHeightProvider.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean) {
                // Scrolls only when the keyboard is open and the name field has focus, so other
                // layout changes leave the scroll position alone.
                if (keyboardOpen && binding.productNameEditText.hasFocus()) {
                    // keyboard opened and the edit text field for custom product names is focused
                    val buffer = getContext()?.getPixelValue(72f) ?: 0
                    // The target puts the layout's bottom plus the buffer at the top edge of the
                    // keyboard. For example, a bottom of 900, a buffer of 200, a scroll view
                    // height of 1600 and a keyboard of 800 give 900 + 200 - 800 = 300. With no
                    // context the buffer is 0.
                    val scrollRange = binding.productNameTextLayout.bottom + buffer - (
                            binding.scrollView.height - keyboardHeight
                            )
                    binding.scrollView.smoothScrollTo(0, scrollRange)
                }
            }
        })

        // Observe
        sharedViewModel.loading.observe(viewLifecycleOwner, isLoadingObserver)
        sharedViewModel.productViewState.observe(viewLifecycleOwner, productViewStateObserver)
        sharedViewModel.productNameHint.observe(viewLifecycleOwner, productNameHintObserver)
        sharedViewModel.productNameIsValid.observe(viewLifecycleOwner, productNameIsValidObserver)
        sharedViewModel.finished.observe(viewLifecycleOwner, finishedObserver)
        sharedViewModel.error.observe(viewLifecycleOwner, errorObserver)
        sharedViewModel.isSaving.observe(viewLifecycleOwner, isSavingObserver)

        // Runs after every observer is attached, so the view states that result from the lookup
        // reach this UI.
        sharedViewModel.getProductByBarcode(requireActivity())
    }

    override fun onDestroy() {
        // The photo is deleted whenever the fragment is destroyed, including after a successful
        // submit finishes the activity.
        sharedViewModel.deleteProductPhoto(requireContext())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the photo fragment refreshes whether a photo
        // exists.
        sharedViewModel.updatePhotoTaken(requireContext())
        keyboardHeightProvider.bindGlobalLayoutListener()
    }

    override fun onPause() {
        // unregister the global layout listener of the keyboard height provider when fragment leaves the foreground
        keyboardHeightProvider.unbindGlobalLayoutListener()
        super.onPause()
    }

    private fun navigateBack() {
        view?.hideKeyboard()
        // Pops only this fragment's back stack entry; the activity stays open.
        findNavController().popBackStack()
    }

    /**
     * Automatically focuses and opens keyboard for the product name edit text
     */
    private fun focusOnProductNameEditText() {
        binding.productNameEditText.requestFocus()
        binding.productNameEditText.showKeyboard()
    }

    /**
     * Always returns true after navigating back, so the press counts as handled here.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    private fun showDismissConfirmationDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.barcode_result_leave_popup_title))
        builder.setMessage(getString(R.string.barcode_result_leave_popup_description))
        // Leaving logs the abort and finishes the whole activity without setting a result.
        builder.setPositiveButton(getString(R.string.barcode_result_leave_popup_leave_button)) { _, _ ->
            sharedViewModel.logAbortCustomProduct()
            requireActivity().finish()
            requireView().hideKeyboard()
        }
        builder.setNegativeButton(getString(R.string.barcode_result_leave_popup_stay_button)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create()
        builder.show()
    }

    /**
     * If any character in the inserted range is a surrogate, the whole insertion is replaced with
     * an empty string. Returning null keeps the input unchanged, so only characters outside the
     * basic multilingual plane, such as many emoji, are blocked.
     */
    private val emojiFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt()) {
                return@InputFilter ""
            }
        }
        null
    }

    /**
     * The name layout becomes INVISIBLE rather than GONE so its space stays reserved while
     * loading; the other views collapse.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.imageButtonProductGroup.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.counterTextView.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.productNameTextLayout.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.customizeProductNameButton.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.productNameEditText.clearFocus()
    }

    /**
     * Only ALREADY_KNOWN shows an error; every other hint clears it.
     */
    private val productNameHintObserver = Observer<AddProductSharedViewModel.ProductNameHint> { productNameHint ->
        when (productNameHint) {
            AddProductSharedViewModel.ProductNameHint.ALREADY_KNOWN ->
                binding.productNameTextLayout.error = getString(R.string.product_usage_error_product_name_exists)
            else ->
                binding.productNameTextLayout.error = null
        }
    }

    /**
     * This and the view state observer both set the submit button's enabled state, and whichever
     * fires last wins.
     */
    private val productNameIsValidObserver = Observer<Boolean> { isValid ->
        binding.submitButton.isEnabled = isValid
    }

    /**
     * When photoRequired is set, the barcode text says whether a barcode exists and the image
     * button shows either the photo or the add-photo prompt. Otherwise the barcode is shown and
     * the image comes from the group id.
     */
    private val productViewStateObserver = Observer<AddProductViewState> { state ->
        if (state.photoRequired) {
            binding.textViewBarcode.text = resources.getString(
                if (state.barcode == null) {
                    R.string.barcode_result_no_barcode
                } else {
                    R.string.barcode_result_unknown_product_description
                }
            )

            if (state.hasTakenPhoto) {
                // hasTakenPhoto can be true while no bitmap is found; that case falls back to the
                // add-photo image and its navigation.
                val photo = sharedViewModel.getProductPhoto(requireContext())
                if (photo != null) {
                    binding.imageButtonProductGroup.setImageBitmap(photo)
                    // Clicks are cleared once a photo is shown, so it can only be replaced after
                    // using the delete button.
                    binding.imageButtonProductGroup.setOnClickListener(null)
                } else {
                    binding.imageButtonProductGroup.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.addphoto
                        )
                    )
                    binding.imageButtonProductGroup.setOnClickListener {
                        findNavController().navigateSafely(
                            AddProductFragmentDirections.actionAddProductFragmentToAddProductPhotoFragment()
                        )
                    }
                }
            } else {
                binding.imageButtonProductGroup.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.addphoto))
                binding.imageButtonProductGroup.setOnClickListener {
                    findNavController().navigateSafely(
                        AddProductFragmentDirections.actionAddProductFragmentToAddProductPhotoFragment()
                    )
                }
            }

            binding.deletePhotoButton.visibility = if (state.hasTakenPhoto) View.VISIBLE else View.GONE
        } else {
            // toString on a null barcode gives the text "null".
            binding.textViewBarcode.text = state.barcode.toString()
            binding.imageButtonProductGroup.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    productImageForGroupId(sharedViewModel.groupId)
                )
            )
            binding.deletePhotoButton.visibility = View.GONE
        }

        binding.counterTextView.visibility = View.VISIBLE
        // Produces counter text from the current length and the fixed limit of 30, for example 12
        // and 30 for a twelve-character name.
        binding.counterTextView.text = getString(
            R.string.barcode_result_character_counter,
            state.productName.length,
            30
        )

        // Writing only differing text avoids resetting the cursor and re-triggering
        // afterTextChanged in a loop; the cursor is then moved to the end.
        if (state.productName != binding.productNameEditText.text.toString()) {
            binding.productNameEditText.setText(state.productName)
            binding.productNameEditText.setSelection(state.productName.length)
        }

        binding.hintTextView.visibility = if (state.productName.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.customizeProductNameButton.isEnabled = true

        // Submit needs a non-empty name and, when photoRequired is set, a taken photo. For
        // example, photoRequired with no photo gives false whatever the name.
        binding.submitButton.isEnabled = (
            !state.photoRequired || state.photoRequired && state.hasTakenPhoto
            ) &&
            state.productName.isNotEmpty()
    }

    private val finishedObserver = Observer<AddProductFinishedState> { result ->
        if (result is AddProductFinishedState.Success && result.name.isEmpty()) {
            return@Observer
        }

        keyboardHeightProvider.unbindGlobalLayoutListener()
        view?.hideKeyboard()

        if (result is AddProductFinishedState.Success) {
            // Returns the name, scanned barcode and group id to the caller with RESULT_OK.
            val mIntent: Intent = Intent()
            mIntent.putExtra("product_name", result.name)
            mIntent.putExtra("product_barcode", sharedViewModel.scannedBarcode)
            mIntent.putExtra("product_group_id", sharedViewModel.groupId)

            requireActivity().setResult(Activity.RESULT_OK, mIntent)
            requireActivity().finish()
        } else if (result is AddProductFinishedState.Failed) {
            val mIntent = Intent()

            // Each of the three Failed cases maps to its own message string, which is returned
            // under the failure_message extra with result code 10.
            val failureMessage = when (result) {
                AddProductFinishedState.Failed.ServiceNotAvailable -> R.string.general_service_not_available
                AddProductFinishedState.Failed.ProductExists -> R.string.product_usage_error_product_exists
                AddProductFinishedState.Failed.UploadFailed -> R.string.barcode_result_error_photo_upload
            }.let { getString(it) }
            mIntent.putExtra("failure_message", failureMessage)

            requireActivity().setResult(10, mIntent)
            requireActivity().finish()
        }
    }

    private val errorObserver = Observer<Exception> {
        val activity = requireActivity()
        activity.presentGenericSnackbarError(it)
    }

    /**
     * Mirrors the loading observer. The delete button is visible only when not saving and the
     * current state both requires a photo and has one; a null state hides it.
     */
    private val isSavingObserver = Observer<Boolean> { isSaving ->
        binding.progressView.visibility = if (isSaving) View.VISIBLE else View.GONE
        binding.imageButtonProductGroup.visibility = if (isSaving) View.GONE else View.VISIBLE
        binding.deletePhotoButton.visibility = if (!isSaving && sharedViewModel.productViewState.value?.let { it.photoRequired && it.hasTakenPhoto } == true) View.VISIBLE else View.GONE
        binding.counterTextView.visibility = if (isSaving) View.GONE else View.VISIBLE
        binding.productNameTextLayout.visibility = if (isSaving) View.INVISIBLE else View.VISIBLE
        binding.customizeProductNameButton.visibility = if (isSaving) View.GONE else View.VISIBLE
        binding.productNameEditText.clearFocus()
    }

    /**
     * Maps group ids 1 to 8 to their drawables; any other id, including 0 or a negative value,
     * falls back to the default product image.
     */
    private fun productImageForGroupId(groupId: Int): Int {
        return when (groupId) {
            1 -> R.drawable.facial_cleansing
            2 -> R.drawable.facial_care
            3 -> R.drawable.night_care
            4 -> R.drawable.body_care
            5 -> R.drawable.sun_care
            6 -> R.drawable.serum
            7 -> R.drawable.make_up_remover
            8 -> R.drawable.day_and_night_care
            else -> R.drawable.default_product
        }
    }
}
