/*
 * Contract for the backend's own information (its version and environment).
 */
package com.welvovia.claire.data.util

import com.welvovia.claire.data.util.models.BackendVersion

interface UtilRepository {

    /**
     * @throws Exception when the request fails.
     */
    suspend fun getVersion(): BackendVersion
}
