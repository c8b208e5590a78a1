/*
 * Sole event of the delete-account flow, sent from its final step.
 */
package com.welvovia.claire.feature.deleteaccount

import com.welvovia.claire.core.android.Event

sealed interface DeleteAccountEvent : Event {
    object DeleteAccountFinished : DeleteAccountEvent
}
