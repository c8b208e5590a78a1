/*
 * Adapts five stored no-argument callbacks into one handler that takes a full screen field.
 */
package com.welvovia.claire.feature.settings.profiledata

// Forwards a full screen field click together with the screen's five navigation callbacks.
class FullScreenFieldClickLambda(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
    val thirdAction: () -> Unit,
    val fourthAction: () -> Unit,
    val fifthAction: () -> Unit,
) : (ProfileDataField.FullScreenField) -> Unit {

    override fun invoke(field: ProfileDataField.FullScreenField) {
        // The callbacks go to handleFullScreenFieldClick in constructor order, followed by the
        // field, so reordering constructor arguments changes each slot.
        handleFullScreenFieldClick(firstAction, secondAction, thirdAction, fourthAction, fifthAction, field)
    }
}

// The callbacks in the order the profile data screen checks the field types.
private fun handleFullScreenFieldClick(
    onAllergies: () -> Unit,
    onBirthday: () -> Unit,
    onFemaleHealth: () -> Unit,
    onHeight: () -> Unit,
    onWeight: () -> Unit,
    field: ProfileDataField.FullScreenField,
) = when (field) {
    is AllergiesField -> onAllergies()
    is BirthDayField -> onBirthday()
    is FemaleHealthField -> onFemaleHealth()
    is HeightField -> onHeight()
    is WeightField -> onWeight()
}
