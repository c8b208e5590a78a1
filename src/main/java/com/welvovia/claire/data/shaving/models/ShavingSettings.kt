/*
 * Mutable settings body posted by saveSettings; with no SerializedName annotations, Gson keys
 * follow the property names.
 */
package com.welvovia.claire.data.shaving.models

import com.welvovia.claire.core.utils.models.BeardStyle

class ShavingSettings(

    isEnabled: Boolean,

    withSkinMeasures: Boolean,

    beardStyle: BeardStyle
) {

    var isEnabled = isEnabled

    var withSkinMeasures = withSkinMeasures

    var beardStyle = beardStyle
}
