package com.welvovia.claire.testing

import com.welvovia.claire.BuildConfig
import com.welvovia.claire.stub.backend.BackendStub
import com.welvovia.claire.stub.device.DeviceSimulator
import java.net.URI

/**
 * The stand-ins of stubs/ for tests and the start command: one backend and one device per JVM, on the
 * loopback address and ports that BuildConfig names (-Dclaire.standin.host=127.0.0.N runs several JVMs side by side).
 */
object StandIns {
    const val DEVICE_ID = "AB12CD34"

    val backend: BackendStub by lazy { BackendStub.start(BuildConfig.STAND_IN_HOST, URI(BuildConfig.API_BASE_URL).port) }

    val device: DeviceSimulator by lazy {
        DeviceSimulator.start(BuildConfig.STAND_IN_HOST, DEVICE_ID, BuildConfig.DEVICE_PORT, DISCOVERY_PORT, backend.url())
    }

    private const val DISCOVERY_PORT = 39531
}
