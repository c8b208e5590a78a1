/*
 * Account-deletion steps, whose ordinals follow the declared order INTRO, CONFIRM, FINAL.
 */
package com.welvovia.claire.feature.deleteaccount.models

enum class DeleteAccountStep {
    INTRO,
    CONFIRM,
    FINAL
}
