package com.welvovia.claire.tracking

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.AddProductActivity
import com.welvovia.claire.core.android.extensions.productPhotoTempDir
import com.welvovia.claire.feature.tracking.productusage.AddProductFinishedState
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import com.welvovia.claire.ui.barcodescanner.BarcodeScannerFragment
import com.welvovia.claire.ui.productusage.AddProductFragment
import com.welvovia.claire.ui.productusage.AddProductPhotoFragment
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A custom product added in AddProductActivity, found by its scanned barcode or entered with a photo. */
@RunWith(RobolectricTestRunner::class)
class AddProductTest {
    private val app get() = ClaireApplication.getInstance()

    /** With the PRODUCT_PHOTO feature (study 4711) the flow starts at the product form, else (study 4713) at the scanner. */
    private fun start(photoFeature: Boolean): AddProductActivity {
        TestUser.signedIn(if (photoFeature) "4711" else "4713")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Group 1 comes with 4005808123456 as a barcode it already tracks, so scanning that code
        // again leaves the scanner open instead of moving to the form.
        val intent = AddProductActivity.newIntent(app).putExtra(AddProductActivity.ARG_GROUP_ID, 1)
            .putExtra(AddProductActivity.ARG_GROUP_BARCODES, longArrayOf(4005808123456))
        return Robolectric.buildActivity(AddProductActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the fragment the nav host currently shows, or null while it shows none.
     */
    private fun AddProductActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Hands a decoded code to the scanner fragment's callback, where the camera decoder delivers it. */
    private fun BarcodeScannerFragment.scan(code: Long) {
        // Reflection on the private field named "callback" throws NoSuchFieldException if that
        // field is renamed or removed.
        val field = BarcodeScannerFragment::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(this) as BarcodeCallback).barcodeResult(BarcodeResult(Result("$code", null, null, BarcodeFormat.EAN_13), null))
    }

    /**
     * Loads the products through TestUser.await so the main looper keeps running. single fails if
     * group 1 is missing or listed twice, and a null product list becomes empty.
     */
    private fun groupGtins() = TestUser.await { app.productUsageRepository.getProducts() }!!
        .single { it.id == 1 }.products.orEmpty()

    /**
     * The empty rule launches no activity itself; it finds Compose nodes in the activities the
     * tests build with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** A participant of study 4713, which lacks the PRODUCT_PHOTO feature, taps a section's add button in product usage and meets the scanner. */
    @Test
    fun studyWithoutPhotoFeatureOffersTheScanner() {
        TestUser.signedIn("4713")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val usage = TrackingHost.open(R.id.productUsageFragment, signIn = false)
        // the add button is the only button that shows neither a text nor a description
        val addButtons = compose.onAllNodes(SemanticsMatcher("add product") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        })
        // Polls for up to 10 000 ms until at least one button matches, and fails otherwise.
        compose.waitUntil(10_000) { addButtons.fetchSemanticsNodes().isNotEmpty() }
        addButtons.onFirst().performClick()
        compose.waitForIdle()
        // The add button starts AddProductActivity for a result from the host activity.
        // Robolectric only records that intent, so the test builds the activity from it.
        val started = shadowOf(usage.requireActivity()).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(AddProductActivity::class.java, started).setup().get()
        assertTrue(activity.current() is BarcodeScannerFragment)
    }

    @Test
    fun scannedBarcodeIsLookedUpAndAdded() {
        val activity = start(photoFeature = false)
        val scanner = activity.current() as BarcodeScannerFragment
        scanner.scan(4005808123456) // already tracked in the group: the scanner stays
        // With a condition that is already true, waitFor skips its loop and just idles the main
        // looper once before the assertion.
        TestUser.waitFor { true }
        assertTrue(activity.current() is BarcodeScannerFragment)
        scanner.scan(4006000111222)
        // 4006000111222 is not among the group's barcodes, so the flow moves on to the product
        // form.
        TestUser.waitFor { activity.current() is AddProductFragment }
        val shared = ViewModelProvider(activity)[AddProductSharedViewModel::class.java]
        // No name is typed in this test, so a valid name can only come from the scanned code;
        // submit only after the shared model reports it valid.
        TestUser.waitFor { shared.productNameIsValid.value == true }
        activity.findViewById<Button>(R.id.submitButton).performClick()
        TestUser.waitFor { shared.finished.value is AddProductFinishedState.Success }
        // The scanned code must come back from the backend as a custom product of group 1.
        assertTrue(groupGtins().any { it.isCustom && it.gtin == 4006000111222 })
    }

    @Test
    fun withoutBarcodeAPhotoIsRequired() {
        val activity = start(photoFeature = true)
        assertTrue(activity.current() is AddProductFragment)
        val shared = ViewModelProvider(activity)[AddProductSharedViewModel::class.java]
        shared.updateProductName("My night cream")
        activity.findViewById<Button>(R.id.submitButton).performClick()
        TestUser.waitFor { shared.finished.value != null }
        // With neither a barcode nor a photo, submitting ends in UploadFailed and not in Success.
        assertEquals(AddProductFinishedState.Failed.UploadFailed, shared.finished.value)

        // The photo screen opens its camera (under Robolectric there is none, so binding it posts an error) and goes back to the form.
        activity.findViewById<View>(R.id.imageButtonProductGroup).performClick()
        TestUser.waitFor { (activity.current() as? AddProductPhotoFragment)?.model<AddProductPhotoViewModel>()?.errorState?.value != null }
        activity.findViewById<View>(R.id.backButton).performClick()
        TestUser.waitFor { activity.current() is AddProductFragment }

        // A 40×40 bitmap compressed at quality 90 gives real JPEG bytes to stand for the camera's
        // photo.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Stores the photo where the photo screen saves its shot, and only then tells the shared
        // model a photo was taken. Reversing these two steps would report a photo before any file
        // exists.
        app.productUsageRepository.storeCustomProductPhoto(activity.productPhotoTempDir(), jpeg)
        shared.updatePhotoTaken(activity)
        activity.findViewById<Button>(R.id.submitButton).performClick()
        TestUser.waitFor { shared.finished.value is AddProductFinishedState.Success }
        assertTrue(groupGtins().any { it.isCustom && it.name == "My night cream" })
    }
}
