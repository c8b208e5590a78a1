/*
 * Adapts a String callback to onMultipleChoiceItemSelected, ignoring the string and passing
 * item.first.
 */
package com.welvovia.claire.feature.settings

class MultipleChoiceItemClick(
    private val onMultipleChoiceItemSelected: (Int) -> Unit,
    private val item: Pair<Int, Int>,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        onMultipleChoiceItemSelected.invoke(item.first)
    }
}
