/*
 * Events of the study consent screen, of which only Dismiss exists.
 */
package com.welvovia.claire.feature.home.studyconsent

import com.welvovia.claire.core.android.Event

sealed interface StudyConsentEvent : Event {
    data object Dismiss : StudyConsentEvent
}
