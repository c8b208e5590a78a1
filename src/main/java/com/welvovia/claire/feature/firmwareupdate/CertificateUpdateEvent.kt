/*
 * Events the certificate update flow can emit; only a failure carrying its error exists, and being
 * sealed lets a when over them be exhaustive.
 */
package com.welvovia.claire.feature.firmwareupdate

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.device.models.CertificateUpdateError

sealed interface CertificateUpdateEvent : Event {

    data class UpdateFailed(val error: CertificateUpdateError) : CertificateUpdateEvent
}
