/*
 * Holds the two mutable flags that saveSettings sends as its request body.
 */
package com.welvovia.claire.data.dermatitis

class DermatitisSettings(
    var isEnabled: Boolean,
    var withSkinMeasures: Boolean,
)
