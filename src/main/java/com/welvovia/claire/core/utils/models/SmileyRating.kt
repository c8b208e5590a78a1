/*
 * Contract for a rating with a text resource, an id and an image resource that depends on whether
 * it is active.
 */
package com.welvovia.claire.core.utils.models

interface SmileyRating {

    val textResource: Int
    val id: Int

    fun getImageResource(isActive: Boolean): Int
}
