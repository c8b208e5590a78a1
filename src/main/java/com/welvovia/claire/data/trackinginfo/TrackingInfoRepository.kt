/*
 * Declares the suspending contract for loading all tracking data recorded for one calendar day.
 */
package com.welvovia.claire.data.trackinginfo

import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.trackinginfo.models.TrackingInfo
import java.time.LocalDate

interface TrackingInfoRepository {

    suspend fun getTrackingInfo(date: LocalDate): GenericResult<TrackingInfo>
}
