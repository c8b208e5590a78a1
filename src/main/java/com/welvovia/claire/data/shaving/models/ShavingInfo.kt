/*
 * Answers recorded for one shaving entry, each serialized under its own name. Only shavingMoment
 * is required; way, skin reaction and skin tension stay nullable, so they can be left unanswered.
 */
package com.welvovia.claire.data.shaving.models

import com.google.gson.annotations.SerializedName

class ShavingInfo(

    shavingMoment: ShavingMoment,

    shavingWay: ShavingWay?,

    shavingSkinReaction: ShavingSkinReaction?,

    shavingSkinTension: ShavingSkinTension?
) {

    @SerializedName("shavingMoment")
    var shavingMoment = shavingMoment

    @SerializedName("shavingWay")
    var shavingWay = shavingWay

    @SerializedName("shavingSkinReaction")
    var shavingSkinReaction = shavingSkinReaction

    @SerializedName("shavingSkinTension")
    var shavingSkinTension = shavingSkinTension
}
