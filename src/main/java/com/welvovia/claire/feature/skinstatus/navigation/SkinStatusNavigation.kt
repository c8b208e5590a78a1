/*
 * Defines the route strings for the skin status screens. Each object holds a base path that
 * identifies its screen, and some objects also build query-string destinations from the keys in
 * SkinStatusArgs. Callers navigate to the built destination.
 */
package com.welvovia.claire.feature.skinstatus.navigation

import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusArgs.SKIN_PARAMETERS_KIND_ARG
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusArgs.SKIN_PARAMETERS_ORIGIN_ARG
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusArgs.SKIN_PARAMETER_ID_ARG
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusArgs.SKIN_STATUS_KIND_ARG

sealed class SkinStatusNavigation(val route: String) {
    data object Root : SkinStatusNavigation("skin_status")

    data object Main : SkinStatusNavigation("skin_status/main") {
        /**
         * The kind is inserted through its string form, giving "skin_status/main?kind=" followed
         * by that text.
         */
        fun destination(kind: Kind) = "$route?$SKIN_STATUS_KIND_ARG=$kind"
    }

    data object SkinParameters : SkinStatusNavigation("skin_status/skin_parameters") {
        /**
         * The origin enum appears by its name. For example, parameterId 3 from HOME gives
         * "skin_status/skin_parameters?parameterId=3&origin=HOME&kind=" followed by the kind text.
         * Values are inserted as they are, with no URL encoding.
         */
        fun destination(
            parameterId: Int,
            origin: SkinParametersOrigin,
            kind: Kind
        ) = "$route?$SKIN_PARAMETER_ID_ARG=$parameterId&$SKIN_PARAMETERS_ORIGIN_ARG=$origin&$SKIN_PARAMETERS_KIND_ARG=$kind"
    }
    data object CompareProductSelection : SkinStatusNavigation("skin_status/product_selection")
    data object Settings : SkinStatusNavigation("skin_status/settings")
}
