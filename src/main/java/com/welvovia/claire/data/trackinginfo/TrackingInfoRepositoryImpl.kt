/*
 * Fetches one day's tracking data over the network and wraps the outcome in a GenericResult, so
 * callers get a value instead of an exception from this layer.
 */
package com.welvovia.claire.data.trackinginfo

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.trackinginfo.models.TrackingInfo
import java.time.LocalDate
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class TrackingInfoRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    private val authenticator: Authenticator
) : TrackingInfoRepository {

    /**
     * Built on first use, then reused for every later request made through this repository
     * instance.
     */
    private val trackingInfoService by lazy {
        TrackingInfoService.create(networkConfig, networkChecker, authenticator)
    }

    override suspend fun getTrackingInfo(date: LocalDate): GenericResult<TrackingInfo> {
        // The service expects the date as a string path segment in the shared date format.
        val formattedDate = date.format(DateTimeFormat.DATE_FORMATTER)
        return try {
            val result = trackingInfoService.getTrackingInfo(formattedDate)
            GenericResult.Success(result)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            return GenericResult.Failure(ex)
        }
    }
}
