package com.welvovia.claire.testing

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the phone's fused location provider (Google Play services is not there under Robolectric):
 * LocationServices hands the app a client that keeps the location callbacks the app registers, so a test can
 * deliver a fix where the app receives one (callbacks.first().onLocationResult(...)). Registered for every test
 * in robolectric.properties (one sandbox for all, so the stand-ins start once per JVM).
 */
@Implements(LocationServices::class)
class FusedLocationProvider {
    companion object {
        val callbacks = mutableListOf<LocationCallback>()

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                when (method.name) {
                    "requestLocationUpdates" -> callbacks.add(args[1] as LocationCallback)
                    "removeLocationUpdates" -> callbacks.remove(args[0])
                }
                Tasks.forResult(null)
            } as FusedLocationProviderClient
    }
}
