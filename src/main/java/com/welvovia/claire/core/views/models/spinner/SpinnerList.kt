/*
 * Spinner state with an id, a selected index, and integer-keyed items.
 */
package com.welvovia.claire.core.views.models.spinner

data class SpinnerList(
    val id:String,
    val indexSelected:Int,
    val listItems: List<Pair<Int, SpinnerListItem>> = emptyList()
)
