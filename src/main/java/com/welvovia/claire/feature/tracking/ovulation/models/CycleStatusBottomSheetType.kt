/*
 * Lists the kinds of bottom sheet shown while tracking the cycle and maps each kind to its layout:
 * whether yes/no buttons appear, which title string it uses, and an optional body text. The three
 * question kinds get buttons and no body text, while the two info kinds get a body text and no
 * buttons.
 */
package com.welvovia.claire.feature.tracking.ovulation.models

import com.welvovia.claire.feature.tracking.ovulation.R

enum class CycleStatusBottomSheetType {

    ASK_START_OF_PERIOD,
    ASK_END_OF_PERIOD,
    CONFIRM_LONG_PERIOD,
    INFO_SPOTTING,
    INFO_MENOPAUSE;

    /**
     * This when has no else branch, so a new constant will not compile until it is placed in one
     * group.
     */
    val showYesNoButtons: Boolean
        get() =
            when (this) {
                ASK_START_OF_PERIOD, ASK_END_OF_PERIOD, CONFIRM_LONG_PERIOD -> {
                    true
                }
                INFO_SPOTTING, INFO_MENOPAUSE -> {
                    false
                }
            }

    val titleResId: Int
        get() =
            when (this) {
                ASK_START_OF_PERIOD -> {
                    R.string.period_start_title
                }
                ASK_END_OF_PERIOD -> {
                    R.string.period_stop_title
                }
                CONFIRM_LONG_PERIOD -> {
                    R.string.period_confirmation
                }
                INFO_SPOTTING -> {
                    R.string.spotting_info_title
                }
                INFO_MENOPAUSE -> {
                    R.string.menopause_info_title
                }
            }

    /**
     * Null means the sheet shows only a title; every asking or confirming kind falls through to
     * else.
     */
    val messageResId: Int?
        get() =
            when (this) {
                INFO_SPOTTING -> {
                    R.string.spotting_info_text
                }
                INFO_MENOPAUSE -> {
                    R.string.menopause_info_text
                }
                else -> {
                    null
                }
            }
}
