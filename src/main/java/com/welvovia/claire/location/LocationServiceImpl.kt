/*
 * Asks the fused location provider for updates and delivers the first fix that is less than 24
 * hours old as a GpsLocation, then removes the callback. The isActive flag keeps calls from
 * overlapping: it is set atomically before registering and cleared only once a usable fix arrives,
 * so further calls return early until then. A fix's age is read from the elapsed-realtime clock
 * and turned into a wall-clock timestamp by subtracting that age from now.
 */
package com.welvovia.claire.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.welvovia.claire.core.android.LocationPermission
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.location.GpsLocation
import com.welvovia.claire.data.location.LocationService
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import java.time.LocalDateTime

import java.util.concurrent.atomic.AtomicBoolean

class LocationServiceImpl(private val context: Context) : LocationService {
    private val isActive = AtomicBoolean(false)

    override fun startLocationRequest(onResult: (GpsLocation) -> Unit) {
        if(!LocationPermission.isGranted(context)) return
        // compareAndSet checks and sets the flag in one step, so two concurrent callers cannot
        // both register a callback.
        if(!isActive.compareAndSet(false, true)) return
        // The interval is in milliseconds, so updates are requested every 20 seconds.
        val locationRequest = LocationRequest.Builder(20_000L).build()
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { location ->
                    if (location.ageInHours() < 24) {
                        // Updates are removed before the flag is cleared, so a new request cannot
                        // start while this callback is still registered.
                        fusedLocationClient.removeLocationUpdates(this)
                        isActive.set(false)
                        Log.info("NEW LOCATION!")
                        onResult(
                            GpsLocation(
                                timestamp = LocalDateTime.now().minusSeconds(location.ageInSeconds()),
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        )
                    }
                }
            }
        }

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Results arrive on the main looper, so onResult runs on the main thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        } else {
            Log.debug("ACCESS_FINE_LOCATION permission was NOT granted")
        }
    }

    private fun Location.ageInSeconds(): Long {
        // Both values come from the same boot-relative clock, which keeps the age correct even if
        // the wall clock changes; integer division truncates, so 1.9 seconds counts as 1.
        val elapsedNanos = SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos
        return elapsedNanos / 1_000_000_000
    }

    private fun Location.ageInHours(): Long {
        return ageInSeconds() / 3600
    }
}
