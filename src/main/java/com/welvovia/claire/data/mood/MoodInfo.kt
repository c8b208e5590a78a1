/*
 * Holds one mood entry's quality and whether the user was sick.
 */
package com.welvovia.claire.data.mood

class MoodInfo(
    var quality: MoodQuality,
    var isSick: Boolean
)
