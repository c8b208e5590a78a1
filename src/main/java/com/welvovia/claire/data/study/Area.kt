/*
 * Holds an area's numeric id together with its string ccsId.
 */
package com.welvovia.claire.data.study

data class Area(
        val id: Int,
        val ccsId: String,
)
