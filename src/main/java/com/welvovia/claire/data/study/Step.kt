/*
 * Pairs a step's index with the area that step covers.
 */
package com.welvovia.claire.data.study

data class Step(
        val index: Int,
        val area: Area
)
