/*
 * Stateless top-level extension helpers used across the Android app for time formatting, context
 * lookup, cache folders, bitmap handling, Wi-Fi checks, snackbars, keyboard and permission checks,
 * chart styling and image loading. The functions share no state, and most are independent
 * one-liners. toReadableTimeFormat chains hoursToSeconds into secondsToDigitalClock to turn
 * fractional hours into an "H:MM" string. The two error paths map the same exception types to
 * messages: snackBar(Throwable) only builds the snackbar, while presentGenericSnackbarError shows
 * it on the activity's content view. Both Wi-Fi checks first require the active network to use the
 * Wi-Fi transport and then consult WifiManager.
 */
package com.welvovia.claire.core.android.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import com.welvovia.claire.core.android.R as CoreR

/**
 * Seconds are truncated, not rounded: 3725 gives hours 1 and minutes 62 % 60 = 2, so "1:02"; 125
 * gives "0:02"; anything under 60 seconds falls to "0:00".
 */
fun Long.secondsToDigitalClock(): String {
    val hours = TimeUnit.SECONDS.toHours(this).toInt()
    val minutes = TimeUnit.SECONDS.toMinutes(this).toInt() % 60

    return when {
        hours > 0 -> String.format("%d:%02d", hours, minutes)
        minutes > 0 -> String.format("0:%02d", minutes)
        else -> "0:00"
    }
}

/**
 * For example, 1.5 hours becomes 5400 seconds and then "1:30".
 */
fun Double.toReadableTimeFormat() = this.hoursToSeconds().secondsToDigitalClock()

/**
 * Follows the baseContext chain of ContextWrapper instances until it hits a non-wrapper, where the
 * sequence ends, and returns the first FragmentActivity found or null.
 */
fun Context.getActivity(): FragmentActivity? = generateSequence(this) {
    if (it is ContextWrapper) it.baseContext else null
}.firstOrNull { it is FragmentActivity } as FragmentActivity?

fun Context.selfieTempDir(): File =
    File(cacheDir, "selfie/temp").apply { if (!exists()) mkdirs() }

/**
 * Like the temp folders, the directory is created on demand, so callers can write into the
 * returned path straight away.
 */
fun selfieUploadDir(context: Context): File =
    File(context.cacheDir, "selfie/upload").apply { if (!exists()) mkdirs() }

fun Context.productPhotoTempDir(): String =
    File(cacheDir, "product/temp").apply { if (!exists()) mkdirs() }.absolutePath

/**
 * Decodes only the first plane, so the image must hold encoded bytes such as JPEG that
 * BitmapFactory can read. rewind() makes the copy start at position 0 even if the buffer was
 * already read.
 */
fun Image.toBitmap(): Bitmap = with(planes[0].buffer) {
    rewind()
    val data = ByteArray(capacity())
    get(data)
    BitmapFactory.decodeByteArray(data, 0, data.size)
}

/**
 * Returns a new bitmap whose size fits the rotated bounds, and the original is left untouched;
 * passing true enables bilinear filtering.
 */
fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

/**
 * Quality 100 keeps the most detail at the cost of a larger byte array.
 */
fun Bitmap.getJpgBytes(): ByteArray = ByteArrayOutputStream().use { stream ->
    compress(Bitmap.CompressFormat.JPEG, 100, stream)
    stream.toByteArray()
}

fun Activity.getContentView(): View = findViewById(android.R.id.content)

/**
 * Returns null when the active network is not Wi-Fi, when Wi-Fi is disabled, or when the reported
 * SSID is blank. Otherwise, for example, a reported "\"Home\"" becomes Home.
 */
fun Context.getSsid(): String? {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) return null

    val wm = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    if (!wm.isWifiEnabled) return null

    // The SSID is reported wrapped in double quotes when it is valid UTF-8
    return wm.connectionInfo.ssid!!.takeIf { it.isNotBlank() }
        ?.let { if (it.startsWith('"') && it.endsWith('"')) it.substring(1, it.length - 1) else it }
}

fun View.snackBar(
    message: String,
    length: Int = Snackbar.LENGTH_LONG,
    maxLines: Int = 2,
    f: Snackbar.() -> Unit
): Snackbar {
    val snackbar = Snackbar.make(this, message, length)
    if (maxLines > 2) {
        val snackBarView = snackbar.view
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 5
    }
    snackbar.f()
    snackbar.show()
    return snackbar
}

/**
 * The snackbar is built but not shown, so the caller must call show(). Throwables outside the
 * listed types are rethrown instead of mapped to a message.
 */
fun View.snackBar(t: Throwable): Snackbar {
    val message = when (t) {
        is ServiceResponseException -> t.responseMessage.errors!!
        is ServiceException -> t.message!!
        is NoConnectivityException -> context.getString(CoreR.string.no_internet_connection)
        is IOException, is HttpException -> context.getString(CoreR.string.general_service_not_available)
        else -> throw t
    }
    return Snackbar.make(this, message, Snackbar.LENGTH_LONG)
}

/**
 * The listener receives the clicked view. The action text colour is changed only when a colour is
 * given.
 */
fun Snackbar.action(action: String, color: Int? = null, listener: (View) -> Unit) {
    setAction(action) { listener(it) }
    color?.let { setActionTextColor(it) }
}

/**
 * Only the after-change callback is forwarded, with the whole current text as a String. The other
 * two TextWatcher methods are intentionally empty.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

/**
 * A VPN on top of Wi-Fi makes this false only when acceptsVpn is false. The final check treats a
 * blank SSID as not connected.
 */
fun Context.connectedToWifi(acceptsVpn: Boolean): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) return false
    val usingVpn = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    if (!acceptsVpn && usingVpn) return false

    val wm = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    if (!wm.isWifiEnabled) return false

    return wm.connectionInfo.ssid.isNotBlank()
}

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * True only if the permission is denied, the rationale prompt is not offered, and the preferences
 * record an earlier request. Android also returns false for the rationale before the first
 * request, so the recorded request separates "never asked" from "asked and blocked".
 */
fun Activity.isPermissionBlockedFromAsking(permission: String, permissionPreferences: PermissionPreferences) =
    ContextCompat.checkSelfPermission(
        this,
        permission
    ) != PackageManager.PERMISSION_GRANTED &&
            !this.shouldShowRequestPermissionRationale(permission) &&
            permissionPreferences.userRequestedPermissionAccess(permission)

/**
 * Unlike snackBar(Throwable), unknown exceptions do not rethrow. They fall back to their own
 * message, or the generic service text when that is null.
 */
fun Activity.presentGenericSnackbarError(exception: Throwable) {
    val message = when (exception) {
        is ServiceResponseException -> exception.responseMessage.errors!!
        is ServiceException -> exception.message!!
        is NoConnectivityException -> this.getString(CoreR.string.no_internet_connection)
        is IOException, is HttpException -> this.getString(CoreR.string.general_service_not_available)
        else -> exception.message ?: this.getString(CoreR.string.general_service_not_available)
    }
    Snackbar.make(this.getContentView(), message, Snackbar.LENGTH_LONG).show()
}

/**
 * Lets callers pass an optional resource id, and a null id yields null instead of a lookup.
 */
infix fun Fragment.getString(@StringRes resId: Int?): String? =
    if (resId == null) null else getString(resId)

/**
 * The pixel value is truncated, so 10 dp at density 2.625 gives 26.25, which becomes 26.
 */
fun Context.getPixelValue(dp: Float): Int {
    val metrics = resources.displayMetrics
    val fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    return fpixels.toInt()
}

/**
 * The containsKey check is needed because getByte returns 0 for a missing key, which would look
 * like a stored zero.
 */
fun Bundle.getByteOrNull(key: String) = if (containsKey(key)) getByte(key) else null

/**
 * Hides axes, legend and description and disables touch, leaving only the plotted line.
 */
fun LineChart.applySimpleStyling() {
    axisLeft.isEnabled = false
    axisRight.isEnabled = false
    xAxis.isEnabled = false
    legend.isEnabled = false
    axisRight.setLabelCount(7, true)
    axisRight.granularity = .1f
    description.isEnabled = false
    isTouchEnabled = false
}

/**
 * Horizontal bezier smooths the line between points. Only the vertical highlight line is drawn.
 */
fun LineDataSet.applySimpleStyling() {
    setDrawValues(false)
    setDrawCircles(false)
    lineWidth = 2f
    setDrawVerticalHighlightIndicator(true)
    setDrawHorizontalHighlightIndicator(false)
    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
}

/**
 * Touch stays on so bars can still be tapped or highlighted, while pinch scaling is off.
 */
fun BarChart.applySimpleStyling() {
    axisLeft.isEnabled = false
    axisRight.isEnabled = false
    xAxis.isEnabled = false
    legend.isEnabled = false
    description.isEnabled = false
    isTouchEnabled = true
    isScaleEnabled = false
}

fun BarDataSet.applyStyling() {
    setDrawValues(false)
    barBorderWidth = 0f
}

fun CombinedChart.applySimpleStyling() {
    axisLeft.isEnabled = false
    axisRight.isEnabled = false
    xAxis.isEnabled = false
    legend.isEnabled = false
    description.isEnabled = false
    // Later entries draw on top, so bars are painted over the line.
    drawOrder = arrayOf(CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BAR)
    isTouchEnabled = false
}

/**
 * Wider periods get thicker borders: 0.2 for WEEK, 0.6 for MONTH, and 1.0 for SEASON and YEAR.
 * Border and fill use the same colour, so the border widens the visible bar.
 */
fun BarDataSet.applySimpleStyling(context: Context, selectedPeriod: HistoryGraphPeriod) {
    val borderWidth =
        when (selectedPeriod) {
            HistoryGraphPeriod.WEEK -> 0.2f
            HistoryGraphPeriod.MONTH -> 0.6f
            HistoryGraphPeriod.SEASON -> 1.0f
            HistoryGraphPeriod.YEAR -> 1.0f
        }

    setDrawValues(false)
    barBorderWidth = borderWidth
    barBorderColor = ContextCompat.getColor(context, CoreR.color.warm_grey_trans)
    color = ContextCompat.getColor(context, CoreR.color.warm_grey_trans)
}

/**
 * Loading is asynchronous through the shared Coil loader, and the returned Disposable can cancel
 * the request.
 */
fun loadImage(url: String, imageView: ImageView): Disposable =
    Coil.imageLoader(imageView.context).enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
    )

/**
 * The result is truncated toward zero by toLong, so 0.0001 hours is 0.36 seconds and becomes 0.
 */
fun Double.hoursToSeconds() = (this * 60 * 60).toLong()
