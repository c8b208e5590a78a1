/*
 * Holds the query parameter keys used to build and read skin status routes. Both kind keys are the
 * same "kind" text.
 */
package com.welvovia.claire.feature.skinstatus.navigation

object SkinStatusArgs {
    const val SKIN_STATUS_KIND_ARG = "kind"

    const val SKIN_PARAMETER_ID_ARG = "parameterId"
    const val SKIN_PARAMETERS_ORIGIN_ARG = "origin"
    const val SKIN_PARAMETERS_KIND_ARG = "kind"
}
