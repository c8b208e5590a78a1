package com.welvovia.claire.ui.productusage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.AddProductActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.getByteOrNull
import com.welvovia.claire.core.android.extensions.isPermissionBlockedFromAsking
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasurementNavigationTarget
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.tracking.productusage.ProductUsageScreen
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductUsageFragment : Hilt_ProductUsageFragment() {

    private val viewModel: ProductUsageViewModel by viewModels()

    private var sharedMeasuringViewModel: MeasuringViewModel? = null

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    private val addProductResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val groupId = result.data?.getIntExtra(ADD_PRODUCT_GROUP_ID, -1) ?: -1
                val barcode = result.data?.getLongExtra(ADD_PRODUCT_BARCODE, -1L) ?: -1L
                val productName = result.data?.getStringExtra(ADD_PRODUCT_NAME).orEmpty()
                viewModel.addCustomProduct(groupId, barcode, productName)
            }
            RESULT_ERROR -> {
                result.data?.getStringExtra(ADD_PRODUCT_FAILURE_MESSAGE)?.let { text ->
                    Snackbar.make(requireActivity().contentView, text, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    private var snackBar: Snackbar? = null

    private fun isInMeasurementFlow() = activity is MeasurementActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                ProductUsageScreen(viewModel,
                    onAddProductClicked = { navigateToAddProductFragment(it) },
                    onCancelButtonClicked = { findNavController().navigateUp() })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments?.containsKey(DATE_ARG) == true) {
            viewModel.setDate(LocalDate.ofEpochDay(requireArguments().getLong(DATE_ARG)))
        }

        sharedMeasuringViewModel = if (isInMeasurementFlow()) {
            ViewModelProvider(requireActivity())[MeasuringViewModel::class.java]
        } else {
            null
        }

        val trackingOrigin = TrackingOrigin.from(arguments?.getInt(ORIGIN) ?: 0)
        viewModel.sendEventTrackingStarted(trackingOrigin)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.isFinished.collect { isFinished ->
                        handleFinished(isFinished)
                    }
                }
            }
        }

        viewModel.setIsInMeasurementFlow(isInMeasurementFlow())
    }

    override fun onPause() {
        super.onPause()
        snackBar?.dismiss()
    }

    private fun handleFinished(isFinished: Boolean) {
        if (!isFinished) return

        val targetToNavigate = sharedMeasuringViewModel?.completionNavigationTargets
        if (targetToNavigate == null) {
            val date = viewModel.date.value
            val bundle =
                bundleOf(DATE_ARG to date?.toEpochDay())
            parentFragmentManager.setFragmentResult(ADD_PRODUCT_RESULT_KEY, bundle)
            findNavController().navigateUp()
        } else {
            val destinationId: Int = when {
                targetToNavigate.contains(MeasurementNavigationTarget.CYCLE_TRACKING) ->
                    R.id.action_global_flowIntensityFragment2

                targetToNavigate.contains(MeasurementNavigationTarget.DAYSY_TRACKING) ->
                    R.id.action_global_daysyTrackingFragment2

                targetToNavigate.contains(MeasurementNavigationTarget.NUTRITION_TRACKING) ->
                    R.id.action_global_nutritionFragment2

                targetToNavigate.contains(MeasurementNavigationTarget.SLEEP_TRACKING) ->
                    R.id.action_global_sleepTrackingFragment3

                targetToNavigate.contains(MeasurementNavigationTarget.ALLERGY_TRACKING) ->
                    R.id.action_global_allergyTrackingFragment2

                targetToNavigate.contains(MeasurementNavigationTarget.MOOD_TRACKING) ->
                    R.id.action_global_moodTrackingFragment2

                targetToNavigate.contains(MeasurementNavigationTarget.SHAVING_TRACKING) ->
                    R.id.action_global_shavingTrackingFragment2

                else ->
                    R.id.action_productUsageFragment3_to_guidedMeasurementCompletedFragment
            }

            val args = Bundle().apply {
                putString(
                    "customTitleArg",
                    getString(R.string.measurement_done_including_cycle_title)
                )
                putString(
                    "customBodyTextArg",
                    getString(R.string.measurement_done_including_cycle_text)
                )
                arguments?.getByteOrNull("batteryStateArg")?.let { batteryState ->
                putByte("batteryStateArg", batteryState)
            }
            }

            findNavController().navigateSafely(destinationId, args)
        }
    }

    private fun navigateToAddProductFragment(groupId: Int) {
        val productGroupBarcodes = if (requireActivity().isPermissionBlockedFromAsking(Manifest.permission.CAMERA, permissionPreferences)) {
            snackBar = Snackbar.make(
                requireActivity().contentView,
                getString(R.string.allow_camera_access),
                Snackbar.LENGTH_LONG
            ).apply {
                (view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView).maxLines = 5
                action(getString(R.string.general_settings_link)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                show()
            }
            return
        } else {
            viewModel.getBarcodesInGroup(groupId)
        }

        Intent(requireActivity(), AddProductActivity::class.java).apply {
            putExtra("groupId", groupId)
            putExtra("barcodes", productGroupBarcodes)
            addProductResultLauncher.launch(this)
        }
    }

    companion object {
        const val DATE_ARG = "product_usage_date"
        const val ORIGIN = "trackingOrigin"
        const val ADD_PRODUCT_RESULT_KEY = "add_product_result_key"
        const val RESULT_ERROR = 10
        const val ADD_PRODUCT_NAME = "product_name"
        const val ADD_PRODUCT_BARCODE = "product_barcode"
        const val ADD_PRODUCT_GROUP_ID = "product_group_id"
        const val ADD_PRODUCT_FAILURE_MESSAGE = "failure_message"
    }

}
