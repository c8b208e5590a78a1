/*
 * Contract for loading the signed-in user's feature details, which reports success or failure
 * through GenericResult instead of throwing.
 */
package com.welvovia.claire.data.features

import com.welvovia.claire.core.utils.GenericResult

interface FeaturesRepository {

    /**
     * Fetch features details for signed in user.
     * @return success with feature details instance, or failed with error
     */
    suspend fun getDetails(): GenericResult<FeatureDetails>
}
