/*
 * Maps each connection-failure reason to the resource IDs its error screen shows, with the FAQ
 * link supplied by the caller.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.R

enum class FailureInfo {
    DEVICE_NO_AUTH_TOKEN, NO_WIFI, OTHER;

    /**
     * The when is exhaustive over the three constants, so adding one forces a new branch here.
     */
    fun getConnectionErrorInformation(uriFaqResId: Int): ConnectionErrorInformation {
        return when (this) {
            DEVICE_NO_AUTH_TOKEN -> {
                ConnectionErrorInformation(
                    R.string.device_no_auth_token_title,
                    R.string.device_no_auth_token_subtitle,
                    R.drawable.claire_unavailable_image,
                    R.string.device_no_auth_token_body,
                    uriFaqResId
                )
            }
            NO_WIFI -> {
                ConnectionErrorInformation(
                    R.string.not_connected_to_wifi_title,
                    R.string.not_connected_to_wifi_subline,
                    R.drawable.wi_fi_symbol,
                    R.string.device_not_found_body,
                    uriFaqResId
                )
            }
            // The generic case reuses the no-Wi-Fi subline and image but sets no body, so the
            // screen must handle a null body.
            OTHER -> {
                ConnectionErrorInformation(
                    R.string.device_not_found_title,
                    R.string.not_connected_to_wifi_subline,
                    R.drawable.wi_fi_symbol,
                    bodyResId = null,
                    uriFaqResId
                )
            }
        }
    }
}
