/*
 * Describes an achievement with its translated title and descriptions; all fields are var, so
 * instances can be changed after creation.
 */
package com.welvovia.claire.data.achievements

data class TranslatedAchievement(
    var id: String,
    var imageUrl: String,
    var isShown: Boolean,
    var measurements: Int?,
    var translatedDescription: String,
    var translatedShortDescription: String,
    var translatedTitle: String,
    var dateAccomplishedString: String?
)
