/*
 * Turns a classified connection failure into the illustration and texts for the connection error
 * view. Each constant selects a fixed set of resources, and the caller supplies the FAQ link
 * resource.
 */
package com.welvovia.claire.feature.home.models

import com.welvovia.claire.core.views.connectionerror.ConnectionErrorInformation
import com.welvovia.claire.feature.home.R

enum class FailureInfo {
    DEVICE_NO_AUTH_TOKEN,
    NO_WIFI,
    OTHER,
    ;

    /**
     * uriFaqResId is passed through unchanged as url in every case, so all three variants link to
     * the FAQ resource the caller chose.
     */
    fun getConnectionErrorInformation(uriFaqResId: Int): ConnectionErrorInformation {
        return when (this) {
            DEVICE_NO_AUTH_TOKEN -> ConnectionErrorInformation(
                imageResId = R.drawable.claire_unavailable_image,
                titleResId = R.string.device_no_auth_token_title,
                subtitleResId = R.string.device_no_auth_token_subtitle,
                bodyResId = R.string.device_no_auth_token_body,
                uriFaqResId = uriFaqResId
            )

            // NO_WIFI reuses the device-not-found body text.
            NO_WIFI -> ConnectionErrorInformation(
                imageResId = R.drawable.wi_fi_symbol,
                titleResId = R.string.not_connected_to_wifi_title,
                subtitleResId = R.string.not_connected_to_wifi_subline,
                bodyResId = R.string.device_not_found_body,
                uriFaqResId = uriFaqResId
            )

            // OTHER is the only case without a body text, so the view must accept a null
            // bodyResId.
            OTHER -> ConnectionErrorInformation(
                imageResId = R.drawable.wi_fi_symbol,
                titleResId = R.string.device_not_found_title,
                subtitleResId = R.string.device_not_found_subtitle,
                bodyResId = null,
                uriFaqResId = uriFaqResId
            )
        }
    }
}
