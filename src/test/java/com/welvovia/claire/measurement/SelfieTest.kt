/*
 * Tests the selfie step of a measurement and the background upload of stored selfies. The first
 * test starts a measurement from the main screen with a study that requires a selfie and builds
 * MeasurementActivity from the recorded intent. It hands CreateSelfieViewModel a captured JPEG as
 * the camera callback would and accepts it on the confirmation screen. It then waits until the
 * backend's selfie record holds a procedure id and the upload directory is empty. The second test
 * writes a valid JPEG named with a procedure id and a file of ten zero bytes into the upload
 * directory, starts LaunchActivity, and checks that only the valid one is uploaded and removed.
 */
package com.welvovia.claire.measurement

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.core.android.extensions.getJpgBytes
import com.welvovia.claire.core.android.extensions.selfieTempDir
import com.welvovia.claire.core.android.extensions.selfieUploadDir
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.feature.main.MainScreenViewModel
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.measurement.selfie.CreateSelfieFragment
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.time.OffsetDateTime
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The selfie a study asks for before measuring, taken, confirmed and uploaded with the measurement's
 * procedure id; selfies left for upload go out when the app comes to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class SelfieTest {
    // drives MainActivity's Compose animations (the measure button's connecting one) by the test clock
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = ClaireApplication.getInstance()
    /**
     * One wait round: advances the main looper's clock by 100 ms and runs whatever falls due.
     */
    private val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /** A JPEG frame as CameraX hands a capture to OnImageCapturedCallback.onCaptureSuccess. */
    private class Capture(jpeg: ByteArray) : ImageProxy {
        /**
         * ByteBuffer.wrap shares the JPEG array without copying, and the single plane below
         * returns this same buffer on each call.
         */
        private val frame = ByteBuffer.wrap(jpeg)
        /**
         * A JPEG Image with one plane holding the compressed bytes; both strides are zero, as for
         * any JPEG plane.
         */
        private val media = object : Image() {
            override fun getFormat() = ImageFormat.JPEG
            override fun getWidth() = 640
            override fun getHeight() = 480
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = 0
                override fun getPixelStride() = 0
                override fun getBuffer(): ByteBuffer = frame
            })
            override fun close() {}
        }
        override fun close() {}
        /**
         * The crop covers the whole 640x480 frame, matching the sizes the Image and the proxy
         * report.
         */
        override fun getCropRect() = Rect(0, 0, 640, 480)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = 480
        override fun getWidth() = 640
        /**
         * The proxy lists no planes of its own, so the JPEG bytes are reachable only through
         * getImage().
         */
        override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
        override fun getImage(): Image = media
        override fun getImageInfo() = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    /**
     * A 640x480 bitmap of one solid colour, encoded with the app's getJpgBytes extension, so its
     * size matches what Capture reports.
     */
    private fun jpeg(): ByteArray = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(224, 172, 150)) }.getJpgBytes()

    /**
     * Reads the backend's record of this participant's selfies as text; the tests look for
     * procedure ids in it.
     */
    private fun selfies() = java.net.URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/selfies").readText()

    @Test
    fun aSelfieTakenBeforeMeasuringIsUploadedWithTheMeasurement() {
        val home = Home.openWithDevice()
        val main = home.get()
        ViewModelProvider(main)[MainScreenViewModel::class.java].startMeasurement()
        val network = TestNetwork.connectWifi(app)
        // Waits until MainActivity has started an activity for result, announcing the network and
        // idling the looper each round.
        TestUser.waitFor(20, eachRound = { TestNetwork.announce(app, network); idle() }) { shadowOf(main).peekNextStartedActivityForResult() != null }
        home.pause().stop()
        // a study that asks for a selfie, in the backend's flow without instructions
        val study = app.appPreferences.getObject<StudyConfiguration>("STUDY_CONFIGURATION", StudyConfiguration::class.java)!!
        // Only selfieRequired changes, and the study is stored back before the activity is built,
        // so the activity reads the new value.
        app.appPreferences.setObject("STUDY_CONFIGURATION", study.copy(selfieRequired = true))
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED
        val activity = Robolectric.buildActivity(MeasurementActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        TestUser.waitFor { nav.childFragmentManager.primaryNavigationFragment?.view != null }
        // With a selfie required and the flow without instructions, the first screen is the camera
        // one.
        val camera = nav.childFragmentManager.primaryNavigationFragment as CreateSelfieFragment
        // Reads the current fragment's toolbar title; when there is none, the nullable text
        // becomes the string "null", so the waits below simply keep polling.
        val step = { nav.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.fragmentToolbar_title)?.text.toString() }
        assertEquals("1/5", step()) // the selfie counts as the first of the study's steps

        // the front camera's capture, handed on as the fragment's capture callback hands it on
        ViewModelProvider(camera)[CreateSelfieViewModel::class.java].recordImage(Capture(jpeg()), camera.cameraSensorRotation, activity)
        // The confirmation destination is waited for together with its accept button, which can
        // appear after the destination changes.
        TestUser.waitFor { nav.navController.currentDestination?.id == R.id.selfieConfirmationFragment && activity.findViewById<View>(R.id.acceptButton) != null }
        activity.findViewById<View>(R.id.acceptButton).performClick()

        // measuring: the device's procedure id names the selfie, which goes to the backend at once
        TestUser.waitFor { nav.navController.currentDestination?.id == R.id.measuringFragment && step() == "2/5" }
        // the upload file is deleted once the backend has answered
        TestUser.waitFor(20, eachRound = idle) { selfies().contains("\"procedureId\"") && selfieUploadDir(app).list()!!.isEmpty() }
        // After accepting, the temporary selfie file is gone as well.
        assertTrue(!File(activity.selfieTempDir(), CreateSelfieViewModel.TEMP_SELFIE_FILE_NAME).exists())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedSelfiesAreUploadedInTheBackgroundAndAFailedOneIsKept() {
        TestUser.signedIn()
        val dir = selfieUploadDir(app)
        // Named from a time two hours ago and with procedure id proc-9, the id the upload is
        // checked for below.
        val good = File(dir, DateHelper.getSelfieFileNameByDate(OffsetDateTime.now().minusHours(2), "proc-9")).apply { writeBytes(jpeg()) }
        // Ten zero bytes that no decoder reads as an image, named from an hour ago without a
        // procedure id.
        val broken = File(dir, DateHelper.getSelfieFileNameByDate(OffsetDateTime.now().minusHours(1))).apply { writeBytes(ByteArray(10)) }

        // Starting LaunchActivity brings the app to the foreground, which is when stored selfies
        // are sent.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The valid file is deleted only after the backend has answered for it.
        TestUser.waitFor { !good.exists() }
        assertTrue(selfies().contains("\"procedureId\":\"proc-9\""))
        // the stand-in refuses what is no image: that file stays for the next try
        assertEquals(listOf(broken.name), dir.list()!!.toList())
        broken.delete()
    }
}
