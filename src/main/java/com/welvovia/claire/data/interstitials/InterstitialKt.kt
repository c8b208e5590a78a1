/*
 * Adds String extensions that turn raw text into a URL or a button screen, giving null instead of
 * failing.
 */
@file:JvmName("InterstitialKt")

package com.welvovia.claire.data.interstitials

import java.net.MalformedURLException
import java.net.URL

val String.url: URL?
    get() =
        try {
            URL(this)
        } catch (error: MalformedURLException) {
            null
        }

val String.screen: Interstitial.ButtonAction.Screen?
    get() =
        Interstitial.ButtonAction.Screen
            .values()
            .firstOrNull {
                // The match is exact and case-sensitive on the enum constant name, and text with
                // no match yields null.
                this == it.name
            }
