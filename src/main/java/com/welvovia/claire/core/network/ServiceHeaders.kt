/*
 * Holds header prefixes that already end in a colon and space, so only the value needs appending.
 */
package com.welvovia.claire.core.network

class ServiceHeaders {
    companion object {
        const val IfNoneMatch = "If-None-Match: "
        const val Authorization = "Authorization: "
    }
}
