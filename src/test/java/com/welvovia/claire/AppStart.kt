package com.welvovia.claire

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend and device stand-ins, launches the app from LaunchActivity as
 * a new user meets it, follows each activity it starts, and writes what each screen shows to
 * target/screens/NN-Activity.png. Run with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        StandIns.backend
        StandIns.device
        TestNetwork.connectWifi(ClaireApplication.getInstance())
        follow(Intent(ClaireApplication.getInstance(), LaunchActivity::class.java))
    }

    /** Starts the activity of the intent, shows it, then follows the activity it starts in turn. */
    private fun follow(intent: Intent) {
        var next: Intent? = intent
        while (next != null) {
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            capture(activity)
            next = shadowOf(activity).nextStartedActivity
        }
    }

    private fun capture(activity: Activity) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
